/*
 * Reply holding only code and msg; Gson drops any other keys in it.
 */
package com.talvilor.app.domain.bean.bank;

public class BankNameListBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
