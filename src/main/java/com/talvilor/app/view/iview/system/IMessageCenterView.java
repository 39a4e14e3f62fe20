/*
 * Message center contract: upMessageList receives a list of SysMessagesBean items plus an
 * isLoadMore flag, and readSuccess reports a read.
 */
package com.talvilor.app.view.iview.system;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.system.SysMsgBean;

import java.util.List;

public interface IMessageCenterView extends IBaseView
{
    void readSuccess();

    void upMessageList(List<SysMsgBean.SysMessagesBean> items, boolean isLoadMore);
}
