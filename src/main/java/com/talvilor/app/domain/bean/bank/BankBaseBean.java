/*
 * Serializable data holder that pairs a bank account's identity (account number, bank id and name,
 * holder name, ID card, account type) with debit and credit per-transaction and per-day limits and
 * a code/msg pair. Each field is reached only through its plain getter and setter. Nothing is
 * validated or derived, so values come back exactly as they were set.
 */
package com.talvilor.app.domain.bean.bank;

import java.io.Serializable;

public class BankBaseBean implements Serializable {
    private String bankAccNo;
    private String bankId;
    private String bankName;
    /**
     * All four limit fields are strings, so callers must parse them before comparing or summing
     * them. An unset limit reads null, not zero.
     */
    private String ccDayTransactionLimit;
    private String ccPerTransactionLimit;
    /**
     * Primitive int, so it reads 0 until setCode is called, while the String fields read null.
     */
    private int code;
    private String dcDayTransactionLimit;
    private String dcPerTransactionLimit;
    /**
     * Kept as a String, so leading zeros or letters in the value survive unchanged.
     */
    private String idCard;
    private String msg;
    private String trueName;

    public String getDcPerTransactionLimit() {
        return dcPerTransactionLimit;
    }

    public void setDcPerTransactionLimit(String dcPerTransactionLimit) {
        this.dcPerTransactionLimit = dcPerTransactionLimit;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCcDayTransactionLimit() {
        return ccDayTransactionLimit;
    }

    public void setCcDayTransactionLimit(String ccDayTransactionLimit) {
        this.ccDayTransactionLimit = ccDayTransactionLimit;
    }

    /**
     * Declared among the accessors. Where a Java field sits in the class changes nothing.
     */
    private String accType;

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCcPerTransactionLimit() {
        return ccPerTransactionLimit;
    }

    public void setCcPerTransactionLimit(String ccPerTransactionLimit) {
        this.ccPerTransactionLimit = ccPerTransactionLimit;
    }

    public String getDcDayTransactionLimit() {
        return dcDayTransactionLimit;
    }

    public void setDcDayTransactionLimit(String dcDayTransactionLimit) {
        this.dcDayTransactionLimit = dcDayTransactionLimit;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
