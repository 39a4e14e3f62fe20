/*
 * Contract for a contact detail screen, filled from a single partner item of ContactDetailBean.
 */
package com.talvilor.app.view.iview.contact;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.contact.ContactDetailBean;

public interface IContactDetailView extends IBaseView {
    void setContactDetail(ContactDetailBean.UserPartnerItemBean userPartnerItem);
}
