/*
 * Presenter for the forgotten login-password screen: getVerCode asks the system service to send a
 * code to the phone, and checkVerCode submits the typed code with that phone, both using the
 * "find" type string. A successful check tells the view to go on; failures show the server's
 * message.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.system.VerCodeBean;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.user.IForgetPwdView;

public class ForgetPresenter {

    private Context context;
    private IForgetPwdView view;
    private ISystemService systemService;
    private IUserService service;

    public ForgetPresenter(Context context, IForgetPwdView view){
        this.context = context;
        this.view = view;
        systemService = new SystemService(context);
        service = new UserService(context);
    }

    /**
     * 验证码验证
     * @param verCode 验证码
     * @param phone 手机号
     */
    public void checkVerCode(String verCode, String phone){
        // Uses "find", the same type string getVerCode sends, so the check and the request agree.
        systemService.checkVerCode(verCode, phone, "find", new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {
                view.verifySuccess();
            }

            @Override public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    //获取验证码
    public void getVerCode(String phone){
        // The false flag is passed to the system service unchanged; its meaning lies in that
        // service.
        systemService.getVerCode(phone, "find", false, new FYRsp<VerCodeBean>() {
            @Override public void onSuccess(VerCodeBean verCodeBean) {
                ToastUtil.showMessage(verCodeBean.getMsg());
            }

            @Override public void onFailure(String msg) {
                // After showing the failure, tells the view to cancel its countdown.
                ToastUtil.showMessage(msg);
                view.cancelCountDown();
            }
        });
    }
}
