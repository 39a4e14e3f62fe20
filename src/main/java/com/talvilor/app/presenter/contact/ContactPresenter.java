/*
 * Loads the user's friend list for a list screen. The constructor reads the stored user id once
 * and builds a contact service, and getContctList requests the list for that id. The response's
 * partner items go to the view, and a failure message goes to showMessage.
 */
package com.talvilor.app.presenter.contact;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.contact.ContactService;
import com.talvilor.app.domain.apiservice.service.contact.IContactService;
import com.talvilor.app.domain.bean.contact.ContactListBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.contact.IContactView;

/**
 * 好友列表
 */
public class ContactPresenter {
    private Context context;
    private IContactView view;
    private IContactService service;
    private final int userId;

    public ContactPresenter(Context context, IContactView view) {
        this.context = context;
        this.view = view;
        service = new ContactService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
    }

    /**
     * 获取联系人列表
     */
    public void getContctList() {
        SpUtil.getString(context, "sp.filename.userbase", "sp.key.phone");
        service.getContactList(null, userId, new FYRsp<ContactListBean>() {
            @Override
            public void onSuccess(ContactListBean contactListBean) {
                // The items go to the view as returned, with no filtering or sorting here.
                view.setContactList(contactListBean.getUserPartnerItems());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
