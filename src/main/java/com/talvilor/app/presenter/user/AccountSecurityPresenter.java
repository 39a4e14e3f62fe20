/*
 * Presenter for the account-security screen; the constructor stores the context and view and
 * builds a user service from the same context for later calls.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.view.iview.user.IAccountSecurityView;

public class AccountSecurityPresenter {

    private IUserService service;

    private Context context;

    private IAccountSecurityView view;

    public AccountSecurityPresenter(Context context, IAccountSecurityView view){
        this.context = context;
        this.view = view;
        service = new UserService(context);
    }

    /**
     * 是否签收或取消签收
     */
    public void isSignOpen(boolean isOpen){

    }
}
