/*
 * Validates and submits a login-password change for both the normal change screen and the
 * forgotten-password flow. checkParam combines the three text streams like the pay-password form,
 * storing the verdict and first failing message in BaseMd and switching the confirm button, but
 * drops the old-password requirement when jumpFrom names ForgetPwdActivity. modifyPwd picks the
 * server call by type: 0 changes the password using the old one and the stored user id, 1 resets
 * it by the phone number from the view.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.BaseMd;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.user.ForgetPwdActivity;
import com.talvilor.app.view.iview.user.IModifyPwdView;

import rx.Observable;
import rx.functions.Func3;

public class ModifyPwdPresenter {

    private Context context;
    private IModifyPwdView view;
    private BaseMd md;
    private IUserService service;

    public ModifyPwdPresenter(Context context, IModifyPwdView view) {
        this.context = context;
        this.view = view;
        md = new BaseMd();
        service = new UserService(context);
    }

    public void checkParam(String jumpFrom,Observable<CharSequence> OldPwdOb, Observable<CharSequence> newPwdOb, Observable<CharSequence> confirmPwdOb){
        Observable.combineLatest(OldPwdOb, newPwdOb, confirmPwdOb, new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence oldPwd, CharSequence newPwd, CharSequence confirmPwd) {
                boolean isCheck = false;
                // Coming from ForgetPwdActivity the old field may be empty: jumpFrom equal to that
                // class name, old "", new "abc", confirm "abc" passes. A null jumpFrom makes
                // equals false, so the old password is then required.
                if (!ForgetPwdActivity.class.getName().equals(jumpFrom) && TextUtils.isEmpty(oldPwd)) {
                    md.setCheckMsg("密码有误");
                }else if (TextUtils.isEmpty(newPwd)) {
                    md.setCheckMsg("新密码不能为空");
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    md.setCheckMsg("确认密码不能为空");
                } else if (TextUtils.isEmpty(newPwd) || !confirmPwd.toString().equals(newPwd.toString())) {
                    // All fields are non-empty here; confirm must match new exactly as strings.
                    md.setCheckMsg("两次密码不一致");
                } else {
                    isCheck = true;
                }
                return isCheck;
            }
        }).subscribe(new RxSubscribe<Boolean>(context) {
            @Override
            protected void _onNext(Boolean aBoolean) {
                // Kept for isCheck; a false verdict leaves the matching message in md for
                // getCheckMsg.
                md.setCheck(aBoolean);
                view.setConfirmBtnBg(aBoolean);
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

    public String getCheckMsg(){
        return md.getCheckMsg();
    }

    public void modifyPwd(int type){
        // Read on every call, though only the type 0 branch uses it.
        int userId = SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id");
        // Any type other than 0 or 1 sends no request and gives the view no callback.
        if (type == 0) {
            service.setNewPassword(view.getNewPed(), view.getOldPwd(), userId, new FYRsp<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // The change path reports success without showing the server message; the
                    // reset path below shows both.
                    view.modifyPwdSuccess();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showMessage(msg);
                }
            });
        }else if (type == 1){
            // Needs no user id or old password; the account is identified by view.getPhone().
            service.findPwdForNew(view.getNewPed(), view.getPhone(), new FYRsp<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    view.modifyPwdSuccess();
                    ToastUtil.showMessage(baseBean.getMsg());
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showMessage(msg);
                }
            });
        }
    }
}
