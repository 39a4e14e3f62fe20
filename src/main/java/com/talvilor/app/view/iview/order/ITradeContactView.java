/*
 * List contract for trade partners. initTradeContacts loads the partner items, and setSelectResult
 * takes a selected partner's id as an int.
 */
package com.talvilor.app.view.iview.order;

import com.talvilor.app.domain.bean.order.UserPartnerItemBean;
import com.talvilor.app.view.iview.base.IListBaseView;

import java.util.List;

public interface ITradeContactView extends IListBaseView<UserPartnerItemBean> {
    void initTradeContacts(List<UserPartnerItemBean> mlist);
    void setSelectResult(int id);
}
