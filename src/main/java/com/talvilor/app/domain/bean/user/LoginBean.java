/*
 * Holds the login reply: a code, a message and the user's base record.
 */
package com.talvilor.app.domain.bean.user;

public class LoginBean {
    private int code;
    private String msg;
    /**
     * Null if the reply held no user record, for example when login fails.
     */
    private UserBaseBean userBase;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserBaseBean getUserBase() {
        return userBase;
    }
}
