/*
 * Holds a reply listing the user's delivery addresses. Each item has an id, a location split into
 * province, city and county, a street address, a contact name and phone, an owner id and a default
 * flag.
 */
package com.talvilor.app.domain.bean.user;

import java.io.Serializable;
import java.util.List;

public class ReceiptAddressBean {
    private int code;
    private String msg;
    private List<UserAddressItemsBean> userAddressItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself, which is null if never filled.
     */
    public List<UserAddressItemsBean> getUserAddressItems() {
        return userAddressItems;
    }

    /**
     * Serializable, so one address can be passed on by itself. The outer reply is not
     * Serializable.
     */
    public static class UserAddressItemsBean implements Serializable {
        private int addressId;
        private String province;
        private String city;
        private String county;
        private String address;
        private String contactName;
        private String contactPhone;
        private int userId;
        /**
         * The default marker is a String, not a boolean, so callers must compare its value as
         * text.
         */
        private String isDefault;

        public int getAddressId() {
            return addressId;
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

        public String getAddress() {
            return address;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public int getUserId() {
            return userId;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
