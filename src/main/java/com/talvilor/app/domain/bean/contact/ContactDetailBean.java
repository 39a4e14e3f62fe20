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

    public UserPartnerItemBean getUserPartnerItem() {
        return userPartnerItem;
    }

    public static class UserPartnerItemBean {
        private int partnerId;
        private String nickName;
        private String userMobile;
        private String userFace;
        private String company;
        private String mainBussiness;
        private String userAddress;
        private String remark;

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
