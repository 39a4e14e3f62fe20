/*
 * Deletes a bank card for the user id stored under SpUtil and reports back to its view, which gets
 * either success or one of two failure displays.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IBankCardDetailView;

public class BankCardDetailPresenter {

    private Context context;

    private IBankCardDetailView view;

    private IBankService service;

    public BankCardDetailPresenter(Context context,IBankCardDetailView view){
        this.context = context;
        this.view = view;
        this.service = new BankService(context);
    }


    public void del(String bankAccId,String bankPwd){
        // The user id is read through SpUtil on each call, not kept from the constructor.
        service.delBankCard(bankAccId,bankPwd,SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id"), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // Shows the reply's message, then tells the view the card is gone.
                view.showMessage(o.getMsg());
                view.delSuccess();
            }

            @Override
            public void onFailure(String msg) {
                // A failure whose text contains the password-error phrase opens the point dialog;
                // other failures only show the text.
                if(msg.contains("密码错误")){
                    view.showPointDialog(msg);
                }else{
                    view.showMessage(msg);
                }
            }
        });
    }
}
