/*
 * Pay password setup contract: read or clear the entry, react to input finish, report success,
 * show messages.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IPayPwdManageView extends IBaseView
{
    void clearPwd();

    String getPayPwd();

    void payPwdSetSuccess(boolean isSucc);

    /**密码输入结束*/
    void pwdInoutFinish();

    void showPointDialog(String msg);
}
