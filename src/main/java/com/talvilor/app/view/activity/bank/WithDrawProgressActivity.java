/*
 * Withdrawal-progress screen that supplies only its layout and title and closes itself from both
 * back paths. Its init, bar-action and click methods do nothing, so the screen shows only the
 * static layout.
 */
package com.talvilor.app.view.activity.bank;

import android.view.View;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;

/**
 * describe:提现进度查询
 */
public class WithDrawProgressActivity extends RxBaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_progress;
    }

    @Override
    public String getBarTitle() {
        return "提现进度";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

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
}
