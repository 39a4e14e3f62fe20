/*
 * Pay password change contract: old, new and confirm getters, a button toggle, success callback.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IModifyPayPwdView extends IBaseView
{
    String getOldPwd();

    String getNewPed();

    String getConfirmPwd();

    void setConfirmBtnBg(boolean b);

    void modifyPwdSuccess();
}
