/*
 * Shows one guide page as a full background image, with an enter button that leads to the login
 * screen. newInstance puts the page position and image resource into the fragment arguments.
 * initView reads them back to set the image and decide whether the button shows.
 */
package com.talvilor.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseFragment;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.view.activity.user.LoginActivity;

/**
 * 引导页面
 */
public class GuideFragment extends RxBaseFragment {


    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private final static String GUIDE_POSITION = "guide.position";
    private final static String GUIDE_IMG = "guide.img";

    @Bind(R.id.img_guide)
    ImageView imgGuide;
    @Bind(R.id.tv_enter)
    TextView tvEnter;

    /**
     * 获取引导图fragment对象
     */
    public static GuideFragment newInstance(int position, int redId) {
        // Storing the values as arguments lets the framework give them back when it recreates the
        // fragment.
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GUIDE_POSITION, position);
        bundle.putInt(GUIDE_IMG, redId);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initView(View view) {
        // Assumes the fragment came from newInstance; otherwise getArguments returns null.
        int resId = getArguments().getInt(GUIDE_IMG);
        int position = getArguments().getInt(GUIDE_POSITION);

        imgGuide.setBackgroundResource(resId);

        // Only position 1 makes the enter button visible, so newInstance(1, img) shows it. Any
        // other position leaves it as the layout defines it.
        if (position == 1) {
            tvEnter.setVisibility(View.VISIBLE);
        }

        // The listener is set for every page, but only a visible button can be tapped.
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入跳转至登录注册页
                InterfaceJumpUtil.jumpToActivity(getActivity(), LoginActivity.class, null, true);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after inflation sets imgGuide and tvEnter before initView uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
