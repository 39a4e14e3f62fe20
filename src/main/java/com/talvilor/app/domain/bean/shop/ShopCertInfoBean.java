/*
 * Holds a reply carrying a shop's certification record: a code, a message, and one nested record.
 * Every value is read-only and stays at its default unless filled from outside.
 */
package com.talvilor.app.domain.bean.shop;

public class ShopCertInfoBean {
    private int code;
    private String msg;
    private ShopCertBean shopCert;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null if the reply carried no certification record, so check it before reading any field.
     */
    public ShopCertBean getShopCert() {
        return shopCert;
    }

    /**
     * The certification record: an int status, the location as province, city, county and street
     * address, the shop title, and identity and licence details.
     */
    public static class ShopCertBean {
        /**
         * A bare int whose codes are not defined in this class.
         */
        private int status;
        private String province;
        private String city;
        private String county;
        private String shopAddress;
        private String shopTitle;
        /**
         * Identity number and legal name are held as plain strings with no masking here.
         */
        private String idCard;
        private String legal;
        /**
         * businessLicense, picUrl, idFront and idBack are all strings. Nothing here checks whether
         * they hold links, ids or text.
         */
        private String businessLicense;
        private String picUrl;
        private String idFront;
        private String idBack;

        public int getStatus() {
            return status;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getLegal() {
            return legal;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getIdFront() {
            return idFront;
        }

        public String getIdBack() {
            return idBack;
        }
    }
}
