/*
 * Checks a user name and password by calling the user service's login and reports only success or
 * failure to the view.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.user.LoginBean;
import com.talvilor.app.view.iview.user.IForgetSignPwdView;

public class ForgetSignPwdPresenter {

    private Context context;

    private IForgetSignPwdView view;

    private IUserService service;

    public ForgetSignPwdPresenter(Context context, IForgetSignPwdView view){
        this.context = context;
        this.view = view;
        service = new UserService(context);
    }

    public void login(String userName, String pwd){
        // Nothing from the returned LoginBean is saved here, unlike LoginPresenter; success only
        // tells the view to go on.
        service.login(userName, pwd, new FYRsp<LoginBean>() {
            @Override public void onSuccess(LoginBean baseBean) {
                view.verifySuccess();
            }

            @Override public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
