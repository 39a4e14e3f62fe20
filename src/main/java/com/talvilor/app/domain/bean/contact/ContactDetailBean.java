/*
 * Reply with code, msg and one partner item extended with company, business, address and remark
 * text; the item is null if the reply has no userPartnerItem key.
 */
package com.talvilor.app.domain.bean.contact;

public class ContactDetailBean {
    private int code;
    private String msg;
    private UserPartnerItemBean userPartnerItem;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The nested class shares its simple name with its parent, so the parent has to be written
     * with its full package name.
     */
    public UserPartnerItemBean getUserPartnerItem() {
        return userPartnerItem;
    }

    /** A partner, as in the contact lists, with what this reply adds. */
    public static class UserPartnerItemBean extends com.talvilor.app.domain.bean.order.UserPartnerItemBean {
        /**
         * All four are Strings, null when missing, since Gson leaves absent keys unset.
         */
        private String company;
        private String mainBussiness;
        private String userAddress;
        private String remark;

        public String getCompany() {
            return company;
        }

        public String getMainBussiness() {
            return mainBussiness;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getRemark() {
            return remark;
        }
    }
}
