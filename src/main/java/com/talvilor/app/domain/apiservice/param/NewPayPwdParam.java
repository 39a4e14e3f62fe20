/*
 * New pay password request; userId is a String here, not an int as in the other params.
 */
package com.talvilor.app.domain.apiservice.param;

public class NewPayPwdParam {
    private String newPwd;
    private String userId;

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
