/*
 * Drives the first step of resetting the payment password. checkParam merges three live text
 * streams (verification code, ID card, phone) and turns them into a valid or invalid flag that
 * sets the submit button's look, storing a message for the first failed check in the shared
 * RegisterMd. getAuthCode asks the system service to send a code to the phone, and payPwdCheck
 * sends code, ID card, phone and the saved user id to the user service, telling the view on
 * success so it can move on.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.system.VerCodeBean;
import com.talvilor.app.model.system.RegisterMd;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IForgetPayPwd1View;

import rx.Observable;
import rx.functions.Func3;

public class ForgetPayPwd1Presenter {

    private RegisterMd md;
    private IForgetPayPwd1View view;
    private Context context;
    private ISystemService sysService;
    private IUserService service;

    public ForgetPayPwd1Presenter(Context context, IForgetPayPwd1View view, RegisterMd md) {
        this.view = view;
        this.md = md;
        this.context = context;
        this.service = new UserService(context);
        this.sysService = new SystemService(context);
    }

    /**
     * combineLatest emits only after each of the three streams has emitted at least once, then
     * again on every change to any of them, re-running all checks each time.
     */
    public void checkParam(Observable<CharSequence> verCodeOb, Observable<CharSequence> idCardOb, Observable<CharSequence> phoneOb) {
        Observable.combineLatest(verCodeOb, idCardOb, phoneOb, new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence verCode, CharSequence idCard, CharSequence phone) {
                Boolean isValid;
                // Checks run in a fixed order (ID card, phone, code), so only the first failure's
                // message is stored; for example, an empty ID card hides a bad phone number.
                if(TextUtils.isEmpty(idCard)) {
                    ForgetPayPwd1Presenter.this.md.setCheckMsg("身份证不能为空");
                    isValid = false;
                } else if(TextUtils.isEmpty(phone) || !ForgetPayPwd1Presenter.this.md.isPhoneValid(phone.toString())) {
                    ForgetPayPwd1Presenter.this.md.setCheckMsg("手机号码有误");
                    isValid = false;
                } else if(TextUtils.isEmpty(verCode)) {
                    ForgetPayPwd1Presenter.this.md.setCheckMsg("验证码不能为空");
                    isValid = false;
                } else {
                    isValid = true;
                }

                return isValid;
            }
        }).subscribe(new RxSubscribe<Boolean>(this.context) {
            @Override
            protected void _onNext(Boolean isValid) {
                // The view receives each new flag and sets the submit button's look from it.
                ForgetPayPwd1Presenter.this.view.setSumBitBtnBg(isValid);
            }

            @Override
            protected boolean showDialog() {
                // Returns false for every keystroke-driven check, which this subclass of
                // RxSubscribe uses instead of its default.
                return false;
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showMessage(message);
            }
        });
    }

    public void getAuthCode(String phone){
        // Sends the "findpay" type string, the same one payPwdCheck later sends with the code; on
        // failure the message goes to cancelCountDown rather than a toast.
        sysService.getVerCode(phone, "findpay", false, new FYRsp<VerCodeBean>() {
            @Override public void onSuccess(VerCodeBean baseBean) {
                ToastUtil.showMessage(baseBean.getMsg());
            }

            @Override public void onFailure(String msg) {
                view.cancelCountDown(msg);
            }
        });
    }


    /**
     * 支付密码验证
     */
    public void payPwdCheck(){
        // Unlike the presenters that cache it, this reads the user id from shared preferences at
        // the moment of the call.
        service.forgetPayPwdCheck(view.getCode(), "findpay", view.getIdCard(), SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), view.getPhone(), new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {
                view.verifyCodeSuccess();
            }

            @Override public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
