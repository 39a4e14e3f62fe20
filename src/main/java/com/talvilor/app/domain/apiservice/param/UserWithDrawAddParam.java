/*
 * Withdrawal request: amount is a double and bankAccId an int, matching BankListBean's item type,
 * while accType, bankAccNo and bankName are copied as Strings.
 */
package com.talvilor.app.domain.apiservice.param;

public class UserWithDrawAddParam {
    /**
     * No range check here; e.g. 0 or a value above WithdrawAmountBean's allowAmount passes through
     * unchanged.
     */
    private double amount;
    private int bankAccId;
    private int userId;
    private String accType;
    private String bankAccNo;
    private String bankName;
    private String payPwd;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankAccId(int bankAccId) {
        this.bankAccId = bankAccId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
