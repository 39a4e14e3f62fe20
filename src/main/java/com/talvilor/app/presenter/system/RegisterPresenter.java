/*
 * Backs the registration screen. It asks the service for a verification code for the phone held in
 * RegisterMd, sends the registration with the RegisterParam stored there, and validates the form
 * live. The md is supplied by the caller, so the phone and the param must be in it before
 * getAuthCode or register is called. checkParam wires five text streams to a check whose result is
 * written to the md and shown on the register button, and isCheck reads that stored result back.
 */
package com.talvilor.app.presenter.system;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.bean.system.VerCodeBean;
import com.talvilor.app.domain.bean.user.BaseUserInfo;
import com.talvilor.app.model.system.RegisterMd;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.system.IRegisteView;

import rx.Observable;
import rx.functions.Func5;

public class RegisterPresenter {
    private Context context;
    private IRegisteView view;
    private SystemService service;
    RegisterMd md;

    public RegisterPresenter(Context context, IRegisteView view, RegisterMd md) {
        this.context = context;
        this.view = view;
        this.md = md;
        this.service = new SystemService(context);
    }

    /**
     * 获取验证码
     */
    public void getAuthCode(){
        service.getVerCode(md.getPhone(), "reg", true, new FYRsp<VerCodeBean>() {
            @Override
            public void onSuccess(VerCodeBean bean) {
                ToastUtil.showMessage(bean.getMsg());
            }

            @Override
            public void onFailure(String error) {
                // The error is handed to cancelCountDown instead of being shown here.
                view.cancelCountDown(error);
            }
        });
    }

    /**
     * 注册
     */
    public void register(){
        service.register(md.getParam(), new FYRsp<BaseUserInfo>() {
            @Override
            public void onSuccess(BaseUserInfo bean) {
                view.registerSuccess();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showMessage(error);
            }
        });
    }

    public void setParam(RegisterParam param){
        md.setParam(param);
    }

    /**
     * 检测输入参数，结果写入md并更新注册按钮
     */
    public void checkParam(Observable<CharSequence> verCodeOb,
                           Observable<CharSequence> verConfirmPwdOb,
                           Observable<CharSequence> inviationCodeOb,
                           Observable<CharSequence> phoneCodeOb,
                           Observable<CharSequence> pwdCodeOb
                           ){
        //判断
        Observable.combineLatest(verCodeOb, verConfirmPwdOb, inviationCodeOb, phoneCodeOb, pwdCodeOb, new Func5<CharSequence, CharSequence, CharSequence
                , CharSequence, CharSequence, Boolean>() {
            // combineLatest emits only after all five inputs have emitted once, then again on
            // every change. invitationCode and phone are not read.
            @Override
            public Boolean call(CharSequence verCode, CharSequence confirmPwd, CharSequence invitationCode, CharSequence phone, CharSequence pwd) {
                boolean ispwd = true;
                // The checks run in order and only the first failure sets the message. With pwd
                // abc and confirmation abd, the result is false with the mismatch text, and the
                // code is never looked at. An empty confirmation fails here too, even when pwd is
                // also empty.
                if (TextUtils.isEmpty(confirmPwd) || !pwd.toString().equals(confirmPwd.toString())){
                    ispwd = false;
                    md.setCheckMsg("两次密码不一致");
                }else if(TextUtils.isEmpty(verCode)){
                    ispwd = false;
                    md.setCheckMsg("验证码不能为空");
                }
                // On a pass the check message is not cleared, so the md may still hold the text
                // from an earlier failure.
                return ispwd;
            }
        }).subscribe(new RxSubscribe<Boolean>(context) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                // Storing the flag lets isCheck answer later without running the check again.
                md.setCheck(aBoolean);
                view.setRegisterBtnBg(aBoolean);
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected boolean showDialog() {
                return false;
            }
        });
    }

    public boolean isCheck(){
        return md.isCheck();
    }
}
