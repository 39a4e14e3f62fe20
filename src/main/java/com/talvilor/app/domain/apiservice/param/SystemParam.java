/*
 * Settings and verification request; isOpen is an int switch and msgId an int, unlike the String
 * msgId in DelSystemMsgParam.
 */
package com.talvilor.app.domain.apiservice.param;

public class SystemParam {
    private String domain;
    private String phone;
    private String checkCode;
    /**
     * isOpen, userId and msgId default to 0 when not set, so Gson always writes them.
     */
    private int isOpen;
    private int userId;
    private int msgId;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
