/*
 * Contract for a new-friends screen. It shares three methods with IFriendsAddView but receives a
 * list of partner items instead of one result.
 */
package com.talvilor.app.view.iview.contact;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.contact.ContactNewBean;

import java.util.List;

public interface IFriendsNewView extends IBaseView {
    void searchFriend(String content);
    void closeInputMethod();
    void friendsNew(List<ContactNewBean.UserPartnerItemsBean> mlist);
    void addSuccess();
}
