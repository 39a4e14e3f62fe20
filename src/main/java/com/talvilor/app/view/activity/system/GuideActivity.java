/*
 * Shows a swipeable guide built from one GuideFragment per image in resId, with a round-dot
 * indicator attached to the pager. All setup happens in initView. There is no bar title, and the
 * data, back and click hooks are left empty.
 */
package com.talvilor.app.view.activity.system;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.view.adapter.system.FYPagerAdapter;
import com.talvilor.app.view.fragment.GuideFragment;
import com.talvilor.app.widget.BezierRoundView;
import com.talvilor.app.widget.BezierViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends RxBaseActivity {
    @Bind(R.id.vp_guide)
    BezierViewPager vpGuide;
    @Bind(R.id.round_view)
    BezierRoundView roundView;

    private List<GuideFragment> fragments = new ArrayList<>();
    /**
     * Each entry becomes one page, so adding an image here adds a page with no other change.
     */
    private int[] resId = new int[]{R.mipmap.ic_feiyin_launcher1, R.mipmap.ic_feiyin_launcher2};


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public String getBarTitle() {
        return null;
    }

    @Override
    public void initView() {
        for (int i = 0; i < resId.length; i++) {
            // Each fragment gets its page index along with its image.
            fragments.add(GuideFragment.newInstance(i, resId[i]));
        }
        FragmentManager fm = getSupportFragmentManager();
        FYPagerAdapter<GuideFragment> pagerAdapter = new FYPagerAdapter<>(fm, fragments);
        vpGuide.setAdapter(pagerAdapter);
        roundView.setBezRoundColor(getResources().getColor(R.color.color_white));
        roundView.setStrokeColor(getResources().getColor(R.color.color_007cdc));
        // The indicator radius is 5 dp, converted to pixels for this device's density.
        roundView.setRadius(DipUtil.dip2px(context, 5.0F));
        // Called last, after the pager has its adapter and the indicator has its colors and
        // radius.
        roundView.attach2ViewPage(vpGuide);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onKeyBack() {

    }

    @Override
    public void doBack() {

    }

    @Override
    public void barRightAction() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
