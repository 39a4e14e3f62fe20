/*
 * Hosts two tabbed fragment pages of orders awaiting shipment; only the first is built with the
 * user's shop id. initView puts the intent's "title" extra into the bar title view. initData reads
 * pay status, status and partner id from the intent, builds both fragments from them, and connects
 * the pager and tab strip through TobeShipPagerAdapter.
 */
package com.talvilor.app.view.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.view.activity.contact.ContactDetailActivity;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.adapter.order.TobeShipPagerAdapter;
import com.talvilor.app.view.fragment.TobeShipBySalerFragment;
import com.talvilor.app.view.fragment.TobeShipFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 待发货
 */

public class ToBeShipActivity extends RxBaseActivity {


    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.pager_circl)
    ViewPager pagerCircl;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    /**
     * Titles are matched to pages by position, so their order must follow the fragments list, with
     * the seller fragment first.
     */
    private String[] tabTitles = {"我卖出的", "我买到的"};
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_to_be_ship;
    }

    @Override
    public String getBarTitle() {
        return "待发货";
    }

    @Override
    public void initView() {
        tvBarTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        // Each missing extra defaults to -2 and is passed to the fragments unchanged.
        int payStatus = getIntent().getIntExtra("paystatus", -2);
        int status = getIntent().getIntExtra("status", -2);
        int partnerId = getIntent().getIntExtra(ContactDetailActivity.PARTNER_ID, -2);
        // The shop id is read through SpUtil using these file and key names.
        fragments.add(TobeShipBySalerFragment.newInstance(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.shop.id"), payStatus, status, partnerId));
        fragments.add(TobeShipFragment.newInstance(payStatus, status, partnerId));
        FragmentManager fm = getSupportFragmentManager();
        TobeShipPagerAdapter pagerAdapter = new TobeShipPagerAdapter(fm, fragments);
        pagerCircl.setAdapter(pagerAdapter);
        // setViewPager needs the pager's adapter in place, so it comes after setAdapter.
        tabLayout.setViewPager(pagerCircl, tabTitles);
    }

    @Override
    public void onKeyBack() {
        finish();
    }

    @Override
    public void doBack() {
        finish();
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
