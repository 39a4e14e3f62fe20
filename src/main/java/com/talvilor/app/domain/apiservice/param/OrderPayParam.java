/*
 * Payment request fields held privately with setters only. The int fields addressId, orderId,
 * userId and shopId go out as 0 when left unset, while unset Strings are omitted by default Gson.
 */
package com.talvilor.app.domain.apiservice.param;

public class OrderPayParam {
    private String payType;
    private int addressId;
    private String accType;
    private String bankAccNo;
    /**
     * bankAccId is a String here, while BankListBean's item and UserWithDrawAddParam hold it as an
     * int, so a caller converts it, e.g. String.valueOf(item.getBankAccId()).
     */
    private String bankAccId;
    private String tradeType;
    private int orderId;
    private String payPwd;
    private int userId;
    private int shopId;
    private String bankName;
    private String cvn2;
    private String paymentNo;
    /**
     * validDate, cvn2 and smsValidationCode share their names with the BankParam fields, so the
     * same values can be set on either.
     */
    private String validDate;
    private String smsValidationCode;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setBankAccId(String bankAccId) {
        this.bankAccId = bankAccId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCvn2(String cvn2) {
        this.cvn2 = cvn2;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setSmsValidationCode(String smsValidationCode) {
        this.smsValidationCode = smsValidationCode;
    }
}
