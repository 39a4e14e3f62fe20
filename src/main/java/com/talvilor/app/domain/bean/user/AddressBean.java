package com.talvilor.app.domain.bean.user;

public class AddressBean {
    private UserAddressBean userAddress;

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public static class UserAddressBean {
        private int addressId;
        private String province;
        private String city;
        private String county;
        private String address;
        private String contactName;
        private String contactPhone;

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
    }
}
