/*
 * Holds the state of binding a card, with read-write properties for the account type, bank id and
 * name, CVN2, the binding serial and the valid date. It also offers one phone check used before a
 * request is sent.
 */
package com.talvilor.app.model.bank;

import com.dlit.tool.util.bossonz.validate.Validator;
import com.talvilor.app.model.BaseMd;

/**
 * Card binding state. accType is "10" for a bank card and "20" for a credit card; cvn2,
 * txSNBinding and validDate hold what the server returned for the code request.
 */
public class BindBankCardMd extends BaseMd {

    private String accType;

    private String bankId;

    private String bankName;

    /**
     * cvn2 and validDate stay null for a type that does not use them. Callers must not assume they
     * are set.
     */
    private String cvn2;

    private String txSNBinding;

    private String validDate;

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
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

    public String getCvn2() {
        return cvn2;
    }

    public void setCvn2(String cvn2) {
        this.cvn2 = cvn2;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * The && short-circuits, so a null phone returns false without calling Validator.checkMobile.
     * Any other string gets whatever checkMobile reports.
     */
    public boolean isPhoneValid(String phone) {
        return phone != null && Validator.checkMobile(phone);
    }
}
