/*
 * Withdrawal reply: code, msg and the withdrawId, 0 if the reply omits it.
 */
package com.talvilor.app.domain.bean.bank;

public class WithDrawBean {
    private int code;
    private String msg;
    private int withdrawId;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getWithdrawId() {
        return withdrawId;
    }
}
