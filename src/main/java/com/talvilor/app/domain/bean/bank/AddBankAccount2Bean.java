/*
 * Reply read by Gson with code and msg plus validDate, txSNBinding and cvn2; a key missing from
 * the reply leaves 0 or null.
 */
package com.talvilor.app.domain.bean.bank;

public class AddBankAccount2Bean {
    private int code;
    private String msg;
    private String validDate;
    private String txSNBinding;
    private String cvn2;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public String getCvn2() {
        return cvn2;
    }
}
