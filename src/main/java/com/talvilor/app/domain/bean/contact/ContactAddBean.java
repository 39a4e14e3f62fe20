/*
 * Reply with code, msg and one partner item; Gson fills the inherited partner fields as well as
 * status.
 */
package com.talvilor.app.domain.bean.contact;

public class ContactAddBean {
    private int code;
    private String msg;
    private UserPartnerItemBean userPartnerItem;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserPartnerItemBean getUserPartnerItem() {
        return userPartnerItem;
    }

    /** A partner, as in the contact lists, with what this reply adds. */
    public static class UserPartnerItemBean extends com.talvilor.app.domain.bean.order.UserPartnerItemBean {
        /**
         * status is 0 when the reply omits it.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
