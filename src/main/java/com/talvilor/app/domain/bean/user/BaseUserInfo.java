/*
 * Serializable envelope that wraps one UserBaseBean with a code/msg pair. userBase stays null and
 * code stays 0 until their setters run.
 */
package com.talvilor.app.domain.bean.user;

import java.io.Serializable;

public class BaseUserInfo implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserBaseBean getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBaseBean userBase) {
        this.userBase = userBase;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Declared after the accessors that use it, which is legal for Java fields.
     */
    private UserBaseBean userBase;
    private int code;
}
