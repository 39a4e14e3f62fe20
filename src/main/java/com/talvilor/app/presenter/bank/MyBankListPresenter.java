/*
 * Loads bank accounts for the stored user and hands them to the list view, and a failed request
 * only shows its message. Two queries feed the same view method: accounts filtered by account
 * type, and accounts usable for withdrawal. If both are issued, whichever response arrives last
 * fills the list.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IMyBankListView;

public class MyBankListPresenter {

    private Context context;
    private IMyBankListView view;
    private IBankService service;
    /**
     * Read once from shared preferences at construction, not on each request.
     */
    private final int userId;

    public MyBankListPresenter(Context context, IMyBankListView view,String jumpFrom) {
        this.context = context;
        this.view = view;
        service = new BankService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");


    }

    /**
     * The account type is passed unchanged to the service as the list filter; a success replaces
     * the whole list in the view.
     */
    public void getBankList(String accType) {
        service.getBankAccountList(accType,userId,new FYRsp<BankListBean>(){
            @Override
            public void onSuccess(BankListBean baseBean) {
                view.setBankCardList(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });

    }

    public void getWithdrawBankAccounts() {
        service.getWithdrawBankAccounts(userId,new FYRsp<BankListBean>(){
            @Override
            public void onSuccess(BankListBean baseBean) {
                view.setBankCardList(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });

    }
}
