/*
 * Serializable holder for payment data and its result: card account number, bank name, valid date,
 * cvn2, payment number, address id and a code/msg pair. All fields are declared after their
 * accessors and are read and written only through plain getters and setters.
 */
package com.talvilor.app.domain.bean.order;

import java.io.Serializable;

public class Pay2Bean implements Serializable {

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Primitive int, so an unset address id reads 0.
     */
    private int addressId;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getCvn2() {
        return cvn2;
    }

    public void setCvn2(String cvn2) {
        this.cvn2 = cvn2;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    /**
     * cvn2 and validDate are strings, so leading zeros such as "012" are kept exactly as set.
     */
    private String cvn2;
    private String paymentNo;

    private String bankAccNo;
    private String bankName;
    private int code;
    private String msg;
    private String validDate;


}
