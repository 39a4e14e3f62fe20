/*
 * Carries a check code, domain, ID card number, user id and mobile number, filled only through
 * setters; no getter is declared here.
 */
package com.talvilor.app.domain.apiservice.param;

public class PayPwdCheckParam {
    private String checkCode;
    private String domain;
    private String idCard;
    /**
     * Stays 0 if setUserId is never called, while unset strings stay null.
     */
    private int userId;
    private String userMobile;

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
