/*
 * Forgot sign password contract with one callback for successful verification.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IForgetSignPwdView extends IBaseView
{
    void verifySuccess();
}
