package com.talvilor.app.domain.bean.user;

public class DefaultAddressBean {
    private int code;
    private String msg;
    private UserAddressBean userAddress;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    /** The default address: the same item as the address list's. */
    public static class UserAddressBean extends ReceiptAddressBean.UserAddressItemsBean {
    }
}
