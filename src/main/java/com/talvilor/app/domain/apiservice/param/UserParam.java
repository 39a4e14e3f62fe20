/*
 * Profile and password request fields: userId as an int, written as 0 when unset, and nine Strings
 * that default Gson skips when left null.
 */
package com.talvilor.app.domain.apiservice.param;

public class UserParam {
    private int userId;
    private String signpwd;
    private String newPwd;
    /**
     * oldPwd and newPwd are independent; nothing here checks that they differ.
     */
    private String oldPwd;
    private String phone;
    private String nick;
    private String company;
    /**
     * mainBussiness matches the field name that ContactDetailBean's item reads, so the key is the
     * same both ways.
     */
    private String mainBussiness;
    private String userFace;
    private String payPwd;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSignpwd(String signpwd) {
        this.signpwd = signpwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setMainBussiness(String mainBussiness) {
        this.mainBussiness = mainBussiness;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
