package com.talvilor.app.domain.bean.contact;

import com.talvilor.app.domain.bean.order.UserPartnerItemBean;

import java.util.List;

public class ContactListBean {
    private int code;
    private String msg;
    private List<UserPartnerItemsBean> userPartnerItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<UserPartnerItemsBean> getUserPartnerItems() {
        return userPartnerItems;
    }

    /** A contact as api/userPartner/getList gives it: the same item as the trade contact list's. */
    public static class UserPartnerItemsBean extends UserPartnerItemBean {
    }
}
