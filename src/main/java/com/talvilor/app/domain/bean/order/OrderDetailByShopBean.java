/*
 * Holds only a code and a message, with read-only getters.
 */
package com.talvilor.app.domain.bean.order;

public class OrderDetailByShopBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
