/*
 * Carries bank-account fields, including card and SMS values, in private fields that only setters
 * write; with Gson each value goes out under its field name, such as txSNBinding or cvn2.
 */
package com.talvilor.app.domain.apiservice.param;

public class BankParam {
    /**
     * The only int here: left unset it is written as 0, while any unset String stays null and
     * default Gson omits it.
     */
    private int userId;
    private String accType;
    private String bankAccNo;
    private String bankId;
    private String idCard;
    private String bankName;
    private String province;
    private String trueName;
    private String userMobile;
    private String validDate;
    private String city;
    private String branchName;
    /**
     * cvn2, validDate and txSNBinding share their names and String type with the fields
     * AddBankAccount2Bean reads, so a value from that reply can be copied straight across.
     */
    private String cvn2;
    /**
     * smsValidationCode is a String, so leading zeros in a code survive.
     */
    private String smsValidationCode;
    private String txSNBinding;
    private String payPwd;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCvn2(String cvn2) {
        this.cvn2 = cvn2;
    }

    public void setSmsValidationCode(String smsValidationCode) {
        this.smsValidationCode = smsValidationCode;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
