/*
 * Sets or verifies the pay password of the user whose id is kept in shared preferences, using
 * view.getPayPwd() for both. The boolean passed to payPwdSetSuccess tells the view which call
 * succeeded: false after setting, true after a successful check.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IPayPwdManageView;

public class PayPwdManagePresenter {
    private IPayPwdManageView view;
    private Context context;
    private IUserService service;

    public PayPwdManagePresenter(IPayPwdManageView view,Context context){
        this.view = view;
        this.context = context;
        service = new UserService(context);
    }

    public void setNewPayPassword(){
        // The user id is read from preferences on every call, so no state is held between the two
        // operations.
        service.changePayPassword(view.getPayPwd(), SpUtil.getInt(context, "sp.filename.userbase","sp.key.user..id"), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.payPwdSetSuccess(false);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void checkPayPwd(){
        service.checkPayPwd(SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id"), view.getPayPwd(), new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.payPwdSetSuccess(true);
            }

            @Override
            public void onFailure(String msg) {
                // Failures whose message contains this text get a dialog, all others a plain
                // message, so this branch follows the server's wording.
                if (msg.contains("密码错误")){
                    view.showPointDialog(msg);
                }else {
                    view.showMessage(msg);
                }

            }
        });
    }
}
