/*
 * Holds only a code and a message. Both fields are public, so callers can set them directly.
 */
package com.talvilor.app.domain.bean.system;

public class BaseBean {
    /**
     * Public, unlike the same-named fields in the other reply classes, so it can be written
     * without a setter.
     */
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
