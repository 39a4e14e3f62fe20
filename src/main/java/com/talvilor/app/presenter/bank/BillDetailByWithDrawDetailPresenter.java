/*
 * Fetches the details of one withdrawal by its id and passes the withdrawal item to the view, or
 * shows the failure text. Nothing loads until getBillDetail is called.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.bean.bank.WithdrawDetailBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IBillDetailByWithDrawView;

public class BillDetailByWithDrawDetailPresenter {

    private Context context;

    private IBillDetailByWithDrawView view;

    private IBankService service;

    private int userId;

    /**
     * Builds its own BankService from the context, so each presenter has a separate service.
     */
    public BillDetailByWithDrawDetailPresenter(Context context,IBillDetailByWithDrawView view){
        this.view = view;
        this.context = context;
        this.service = new BankService(context);
        this.userId = SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id");
    }

    public void getBillDetail(String withDrawId){
        service.getUserWithdrawDetail(withDrawId, new FYRsp<WithdrawDetailBean>() {
            @Override
            public void onSuccess(WithdrawDetailBean withdrawDetailBean) {
                // Only the user withdraw item of the reply reaches the view.
                view.setDetailInfo(withdrawDetailBean.getUserWithdrawItem());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
