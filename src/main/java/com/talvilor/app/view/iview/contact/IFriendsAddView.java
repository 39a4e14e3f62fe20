/*
 * Contract for an add-friend screen. It searches by text, closes the input method, shows a found
 * user or the not-found case, and reports a successful add.
 */
package com.talvilor.app.view.iview.contact;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.contact.ContactAddBean;

public interface IFriendsAddView extends IBaseView {
    void userNotExits();
    void searchFriend(String content);
    void closeInputMethod();
    void friendInfo(ContactAddBean resulets);
    void addSuccess();
}
