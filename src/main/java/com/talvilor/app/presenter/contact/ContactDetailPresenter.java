/*
 * Loads one friend's details for a detail screen. The constructor reads the logged-in user id from
 * shared preferences once and builds a contact service. getContactDetail sends that id together
 * with the friend's id, then hands the response's partner item to the view, or the failure message
 * to showMessage.
 */
package com.talvilor.app.presenter.contact;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.contact.ContactService;
import com.talvilor.app.domain.apiservice.service.contact.IContactService;
import com.talvilor.app.domain.bean.contact.ContactDetailBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.contact.IContactDetailView;

/**
 * 好友详情presenter
 */

public class ContactDetailPresenter {
    private final int userId;
    private IContactService service;
    private IContactDetailView view;
    private Context context;

    public ContactDetailPresenter(Context context, IContactDetailView view) {
        this.view = view;
        this.context = context;
        service = new ContactService(context);
        // The id is read once here, so a user id changed in preferences later is not seen by this
        // presenter.
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
    }

    /**
     * 获取好友详情
     *
     * @param partnerId friend id
     */
    public void getContactDetail(int partnerId) {
        service.getContactistDetail(partnerId, userId, new FYRsp<ContactDetailBean>() {
            @Override
            public void onSuccess(ContactDetailBean contactDetailBean) {
                view.setContactDetail(contactDetailBean.getUserPartnerItem());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

}
