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

    public static class UserPartnerItemBean {
        private int partnerId;
        private String nickName;
        private String userMobile;
        private String userFace;
        private int status;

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

        public int getStatus() {
            return status;
        }
    }
}
