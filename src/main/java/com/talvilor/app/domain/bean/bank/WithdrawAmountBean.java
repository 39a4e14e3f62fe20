/*
 * Reply with code, msg and allowAmount as a double, 0.0 when the key is missing.
 */
package com.talvilor.app.domain.bean.bank;

public class WithdrawAmountBean {
    private int code;
    private String msg;
    private double allowAmount;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public double getAllowAmount() {
        return allowAmount;
    }
}
