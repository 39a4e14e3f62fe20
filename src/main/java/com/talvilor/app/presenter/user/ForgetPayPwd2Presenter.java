/*
 * Second step of resetting the payment password: checkParam validates the new password and its
 * confirmation locally, keeping a message for the first failure in a private RegisterMd.
 * setNewPayPassword then sends the view's new password with the user id from shared preferences.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;
import android.text.TextUtils;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.system.RegisterMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IForgetPayPwd2View;

public class ForgetPayPwd2Presenter {

    private Context context;
    private IForgetPayPwd2View view;
    private final RegisterMd md;
    private IUserService service;

    public ForgetPayPwd2Presenter(Context context, IForgetPayPwd2View view){
        this.context = context;
        this.view = view;
        md = new RegisterMd();
        service = new UserService(context);
    }

    /**
     * Returns the message stored by the most recent failed checkParam; a passing check does not
     * clear it.
     */
    public String getCheckMsg(){
        return md.getCheckMsg();
    }

    /**
     * Checks in order: new password empty, confirmation empty, then mismatch. Example: "abc" and
     * "abd" are both non-empty, fail equals, store the mismatch message and return false.
     */
    public boolean checkParam(String pwd, String conPwd){
        boolean isCheck = false;
        if(TextUtils.isEmpty(pwd)){
            md.setCheckMsg("新密码不能为空");
        }else if(TextUtils.isEmpty(conPwd)){
            md.setCheckMsg("确认密码不能为空");
        }else if(!pwd.equals(conPwd)){
            md.setCheckMsg("两次密码不一致");
        }else {
            isCheck = true;
        }
        return isCheck;
    }

    /**
     * 设置新密码
     */
    public void setNewPayPassword(){
        // Sends only the view's new password and user id; the confirmation plays no part here.
        service.changePayPassword(view.getNewPwd(), SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.resetPwdSuccess();
            }

            @Override public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
