/*
 * Contact list screen contract. initContactList takes no arguments, while the partner items
 * themselves are passed to setContactList.
 */
package com.talvilor.app.view.iview.contact;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.contact.ContactListBean;

import java.util.List;

public interface IContactView extends IBaseView {
    void initContactList();
    void setContactList(List<ContactListBean.UserPartnerItemsBean> mList);
}
