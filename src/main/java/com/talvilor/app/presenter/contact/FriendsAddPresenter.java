/*
 * Finds a user by phone number and sends them a friend request. Both calls go through a contact
 * service, using the user id read from preferences at construction. searchFriend tells the view
 * about a found user, a missing user or an error. addFriend tells the view of success or shows the
 * failure message.
 */
package com.talvilor.app.presenter.contact;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.contact.ContactService;
import com.talvilor.app.domain.apiservice.service.contact.IContactService;
import com.talvilor.app.domain.bean.contact.ContactAddBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.contact.IFriendsAddView;

/**
 * 添加好友逻辑
 */

public class FriendsAddPresenter {
    private IFriendsAddView view;
    private final int userId;
    private IContactService service;
    private Context context;

    public FriendsAddPresenter(Context context, IFriendsAddView view) {
        this.context = context;
        this.view = view;
        service = new ContactService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
    }

    /**
     * 通过手机号查找用户
     *
     * @param phone
     */
    public void searchFriend(String phone) {
        service.getListByPhone(phone, userId, new FYRsp<ContactAddBean>() {
            @Override
            public void onSuccess(ContactAddBean contactNewBean) {
                // A successful call can still mean no match: the view gets the user only when the
                // code is 1 and a partner item is present, and gets userNotExits otherwise.
                if (1 == contactNewBean.getCode() && contactNewBean.getUserPartnerItem() != null)
                    view.friendInfo(contactNewBean);
                else
                    view.userNotExits();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 添加好友
     *
     * @param partnerId
     */
    public void addFriend(int partnerId) {

        service.contactAdd(userId, partnerId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response body is not inspected; any success callback counts as added.
                view.addSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
