/*
 * Mine view contract: fills the page from a HomeIndexBean and a UserBaseBean, shows a version
 * string, and has initBroastCast.
 */
package com.talvilor.app.view.iview.system;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.domain.bean.user.UserBaseBean;

public interface IMineView extends IBaseView
{
    void setMineIndex(HomeIndexBean indexBean);

    void initBroastCast();

    void setBaseUserInfo(UserBaseBean userData);

    void setVersion(String curretnVerCode);
}
