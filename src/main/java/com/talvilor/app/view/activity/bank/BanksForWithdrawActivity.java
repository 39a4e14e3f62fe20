/*
 * Lists the banks supported for withdrawal in a vertical RecyclerView. initData creates a
 * BanksForWithdrawPresenter with this activity as its view, and the list is built only when
 * initBankList receives the bank items through that view interface. Both the back key and the
 * bar's back action finish the screen, and messages are shown as toasts.
 */
package com.talvilor.app.view.activity.bank;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.WithdrawBankListBean;
import com.talvilor.app.presenter.bank.BanksForWithdrawPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.adapter.bank.BanksForWithdrawAdapter;
import com.talvilor.app.view.iview.bank.IBanksForWithdrawView;
import com.talvilor.app.widget.recyclerview.itemDecoration.OnlyTopSpaceItemDecoration;

import java.util.List;

public class BanksForWithdrawActivity extends RxBaseActivity implements IBanksForWithdrawView {

    @Bind(R.id.rlv_bank)
    RecyclerView rlvBank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_banks_for_withdraw;
    }

    @Override
    public String getBarTitle() {
        return "支持银行卡";
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The presenter is not stored in a field; it holds this activity as its view, and results
        // such as initBankList arrive through that view.
        new BanksForWithdrawPresenter(context, this);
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

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void initBankList(List<WithdrawBankListBean.SysBankItemsBean> bankList) {
        rlvBank.setLayoutManager(new LinearLayoutManager(context));
        OnlyTopSpaceItemDecoration onlyTopSpaceItemDecoration = new OnlyTopSpaceItemDecoration(DipUtil.dip2px(context, 10));
        rlvBank.addItemDecoration(onlyTopSpaceItemDecoration);
        rlvBank.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rlvBank.setAdapter(new BanksForWithdrawAdapter(context, R.layout.banks_for_withdraw_item, bankList));
    }
}
