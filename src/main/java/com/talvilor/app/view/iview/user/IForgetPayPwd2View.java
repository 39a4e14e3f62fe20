/*
 * Second pay password reset step: new and confirm getters, a confirm toggle, success callback.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IForgetPayPwd2View extends IBaseView
{
    String getNewPwd();

    String getConfirmPwd();

    void setConfirmBtnBg(boolean b);

    void resetPwdSuccess();
}
