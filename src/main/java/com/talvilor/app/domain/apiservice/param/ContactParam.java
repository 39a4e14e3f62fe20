/*
 * Partner request with two int ids that default to 0 when unset, and an optional remark that Gson
 * skips if never set.
 */
package com.talvilor.app.domain.apiservice.param;

public class ContactParam {
    private int userId;
    private int partnerId;
    private String remark;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
