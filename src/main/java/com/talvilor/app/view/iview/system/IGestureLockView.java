/*
 * Gesture lock view contract whose one callback receives a UserBaseBean.
 */
package com.talvilor.app.view.iview.system;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.user.UserBaseBean;

public interface IGestureLockView extends IBaseView
{
    void setBaseUserInfo(UserBaseBean baseBean);
}
