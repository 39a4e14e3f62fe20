/*
 * Message setting contract: setMsgSetting receives one UserSettingItemBean to show, and
 * successForSetting reports a saved change.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.user.MessageSettingBean;

public interface IMessageSettingView extends IBaseView
{
    /**用户设置赋值*/
    void setMsgSetting(MessageSettingBean.UserSettingItemBean settingItem);

    /**设置成功*/
    void successForSetting();

}
