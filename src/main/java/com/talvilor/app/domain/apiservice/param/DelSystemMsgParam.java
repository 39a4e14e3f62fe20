/*
 * Message-delete request; msgId is a String and userId a boxed Integer, so either can stay null.
 */
package com.talvilor.app.domain.apiservice.param;

public class DelSystemMsgParam {
    private Integer userId;
    private String msgId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
