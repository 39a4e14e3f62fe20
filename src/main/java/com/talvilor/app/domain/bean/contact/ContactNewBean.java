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

    public static class UserPartnerItemsBean {
        private int partnerId;
        private String nickName;
        private String userMobile;
        private String userFace;

        public int getPartnerId() {
            return partnerId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserFace() {
            return userFace;
        }
    }
}
