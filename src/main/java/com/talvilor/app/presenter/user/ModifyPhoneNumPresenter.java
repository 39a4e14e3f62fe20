/*
 * Drives a phone-number change in three server steps: request an SMS code, verify it, then update
 * the number. getVerCode asks the system service for a code of type "updatePhone", and checkParam
 * does a local check of the phone and code before verification. checkVerCode verifies the code
 * and, on success, chains into updatePhone with the view's new number and the user id read at
 * construction. A successful update writes the new number back into shared preferences before
 * telling the view.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.validate.Validator;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.system.VerCodeBean;
import com.talvilor.app.model.system.RegisterMd;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IModifyPhoneNumView;

public class ModifyPhoneNumPresenter{

    private Context context;
    private IModifyPhoneNumView view;
    private RegisterMd md;
    private ISystemService systemService;
    private IUserService service;
    /**
     * Read once in the constructor, so a later change to the stored id is not seen by this
     * presenter.
     */
    private final int userId;

    public ModifyPhoneNumPresenter(Context context, IModifyPhoneNumView view) {
        this.context = context;
        this.view = view;
        md = new RegisterMd();
        systemService = new SystemService(context);
        service = new UserService(context);
        userId = SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id");
    }

    public void getVerCode(String phone){
        systemService.getVerCode(phone, "updatePhone", false, new FYRsp<VerCodeBean>() {
            @Override
            public void onSuccess(VerCodeBean verCodeBean) {
                ToastUtil.showMessage(verCodeBean.getMsg());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showMessage(msg);
                // Failure stops the view's resend countdown so the user can request a code again
                // at once.
                view.cancelCountDown();
            }
        });
    }


   /**
    * Returns true only when the phone is non-empty and passes Validator.checkMobile and the code
    * is non-empty; the code's length is not checked. On false, getCheckMsg gives the reason.
    */
   public boolean checkParam(String phone,String code){
        boolean isCheck = false;
        if (TextUtils.isEmpty(phone) || !Validator.checkMobile(phone)) {
            md.setCheckMsg("手机号码有误");
        }else if (TextUtils.isEmpty(code)){
            md.setCheckMsg("请输入6位验证码");
        } else {
            isCheck = true;
        }
        return isCheck;
    }

    public String getCheckMsg(){
        return md.getCheckMsg();
    }

    public void checkVerCode(String verCode,String phone){
            // Uses the same "updatePhone" type as getVerCode; the phone verified here is the
            // argument, while the update takes view.getNewPhoneNum() at the time of success.
            systemService.checkVerCode(verCode, phone, "updatePhone", new FYRsp<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // The update only runs after the server accepts the code; a failed check shows
                    // the message and stops the chain.
                    updatePhone(view.getNewPhoneNum(),userId);
                }

                @Override
                public void onFailure(String msg) {
                    view.showMessage(msg);
                }
            });
    }

    public void updatePhone(String newPhone,int userId){
        service.updatePhone(newPhone, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Caches the number read again from the view, not the newPhone argument, so later
                // screens reading preferences see the new value.
                SpUtil.putString(context,"sp.filename.userbase","sp.key.phone",view.getNewPhoneNum());
                view.showMessage(baseBean.getMsg());
                view.updateSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

        });
    }


}
