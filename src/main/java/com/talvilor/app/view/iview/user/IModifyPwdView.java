/*
 * Login password change contract: phone, old, new and confirm getters, a confirm toggle, success
 * callback.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IModifyPwdView extends IBaseView
{
    String getPhone();

    String getOldPwd();

    String getNewPed();

    String getConfirmPwd();

    void setConfirmBtnBg(boolean b);

    void modifyPwdSuccess();
}
