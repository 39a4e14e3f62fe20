/*
 * Holds a reply listing trade contacts as UserPartnerItemBean items, together with a code and a
 * message.
 */
package com.talvilor.app.domain.bean.order;

import java.util.List;

public class TradeContactBean {
    private int code;
    private String msg;
    private List<UserPartnerItemBean> userPartnerItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself, which is null if never filled.
     */
    public List<UserPartnerItemBean> getUserPartnerItems() {
        return userPartnerItems;
    }
}
