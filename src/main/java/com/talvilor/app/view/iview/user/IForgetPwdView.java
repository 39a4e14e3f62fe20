/*
 * Forgot password contract: phone and code getters, countdown toggle and cancel, and a verify
 * callback.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IForgetPwdView extends IBaseView
{
    String getPhone();

    String getVerCode();

    void setVerCodeBtnBg(boolean isStart);

    void verifySuccess();

    void cancelCountDown();
}
