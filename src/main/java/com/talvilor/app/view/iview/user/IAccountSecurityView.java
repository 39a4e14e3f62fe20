/*
 * Account security contract, not extending IBaseView, covering sign switch dialogs and sign
 * status.
 */
package com.talvilor.app.view.iview.user;

public interface IAccountSecurityView
{
    void isSignOpen();

    void initSignSwitchDialog();

    void jumpToSetSign();

    void updateSignStatus(int status);

    void isCertDialogShow();

    void closeSignDialog();
}
