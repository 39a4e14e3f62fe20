/*
 * Lists pending friend requests and accepts them. The constructor reads the stored user id, builds
 * a contact service and immediately calls getFriendsNew. The request therefore goes out as soon as
 * the presenter is created, and the view must already be able to take friendsNew or showMessage.
 * addFriendNew accepts one request by partner id.
 */
package com.talvilor.app.presenter.contact;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.contact.ContactService;
import com.talvilor.app.domain.apiservice.service.contact.IContactService;
import com.talvilor.app.domain.bean.contact.ContactNewBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.contact.IFriendsNewView;

/**
 * new friendspresenter
 */

public class FriendsNewPresenter {
    private IFriendsNewView view;
    private Context context;
    private IContactService service;
    private final int userId;

    public FriendsNewPresenter(Context context, IFriendsNewView view, String addOrNew) {
        this.context = context;
        this.view = view;
        service = new ContactService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        getFriendsNew(addOrNew);
    }

    /**
     * 获取申请加好页面新朋友
     */
    public void getFriendsNew(String addOrNew) {
        if ("friend.add".equals(addOrNew)) {

        }
        service.getNew(userId, new FYRsp<ContactNewBean>() {
            @Override
            public void onSuccess(ContactNewBean contactNewBean) {
                // The response's partner items go straight to the view; a failure only reaches
                // showMessage.
                view.friendsNew(contactNewBean.getUserPartnerItems());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 通过好友申请
     *
     * @param partnerId
     */
    public void addFriendNew(int partnerId) {
        // The own user id goes first and the applicant's id second; success just notifies the
        // view.
        service.contactAddNew(userId, partnerId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.addSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
