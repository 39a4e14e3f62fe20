/*
 * Loads the banks offered for withdrawal and hands their system bank items to the view, or shows
 * the failure text. The constructor starts this load, so the view must already accept callbacks
 * when the presenter is created.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.bean.bank.WithdrawBankListBean;
import com.talvilor.app.view.iview.bank.IBanksForWithdrawView;

public class BanksForWithdrawPresenter {

    private Context context;

    private IBanksForWithdrawView view;

    private IBankService service;

    public BanksForWithdrawPresenter(Context context, IBanksForWithdrawView view) {
        this.context = context;
        this.view = view;
        this.service = new BankService(context);
        // The request is fired here; results arrive later through the FYRsp callback, and
        // getWithdrawBankList can be called again to reload.
        getWithdrawBankList();
    }

    public void getWithdrawBankList(){
        service.getWithdrawBankList(new FYRsp<WithdrawBankListBean>() {
            @Override
            public void onSuccess(WithdrawBankListBean withdrawBankListBean) {
                view.initBankList(withdrawBankListBean.getSysBankItems());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
