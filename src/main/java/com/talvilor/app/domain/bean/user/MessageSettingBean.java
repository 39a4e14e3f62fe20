/*
 * Serializable envelope with a code/msg pair and one nested UserSettingItemBean that holds three
 * int settings: orderNew, withdraw and pay. The outer object only keeps a reference, so
 * userSettingItem is null until it is set.
 */
package com.talvilor.app.domain.bean.user;

import java.io.Serializable;

/**
 * 消息设置
 */

public class MessageSettingBean implements Serializable {

    private int code;
    private UserSettingItemBean userSettingItem;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UserSettingItemBean getUserSettingItem() {
        return userSettingItem;
    }

    public void setUserSettingItem(UserSettingItemBean userSettingItem) {
        this.userSettingItem = userSettingItem;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    /**
     * Static nested and Serializable on its own, so it can be built and sent without the outer
     * bean. Its ints have no range checks and read 0 until set.
     */
    public static class UserSettingItemBean implements Serializable {

        private int orderNew;

        public int getOrderNew() {
            return orderNew;
        }

        public void setOrderNew(int orderNew) {
            this.orderNew = orderNew;
        }

        public int getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(int withdraw) {
            this.withdraw = withdraw;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        private int withdraw;
        private int pay;


    }
}
