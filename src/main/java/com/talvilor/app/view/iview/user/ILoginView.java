/*
 * Login contract: account and password getters feed the login, and callbacks receive a
 * UserBaseBean, a head image URL and a point message for a dialog.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.user.UserBaseBean;

public interface ILoginView extends IBaseView
{
    String getAccount();

    String getPwd();

    void loginSuccess(UserBaseBean userBean);

    void displayHeadImg(String imgUrl);

    void setUserBaseInfo(UserBaseBean userBean);

    void showPointDialog(String point);
}
