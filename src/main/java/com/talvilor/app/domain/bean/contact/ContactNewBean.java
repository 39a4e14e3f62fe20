package com.talvilor.app.domain.bean.contact;

import java.util.List;

public class ContactNewBean {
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

    /** A partner asking to be added: the same item as the contact lists'. */
    public static class UserPartnerItemsBean extends com.talvilor.app.domain.bean.order.UserPartnerItemBean {
    }
}
