/*
 * Keeps the amount allowed for a withdrawal and the bank account entry chosen for it, on top of
 * the paging and check state of BaseMd.
 */
package com.talvilor.app.model.bank;

import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.model.BaseMd;

public class WithDrawMd extends BaseMd {

    private double allowAmount;

    /**
     * Stays null until a caller sets an account entry.
     */
    private BankListBean.BankAccountItemsBean bankAccountItemsBean;


    public double getAllowAmount() {
        return allowAmount;
    }

    public void setAllowAmount(double allowAmount) {
        this.allowAmount = allowAmount;
    }

    public BankListBean.BankAccountItemsBean getBankAccountItemsBean() {
        return bankAccountItemsBean;
    }

    public void setBankAccountItemsBean(BankListBean.BankAccountItemsBean bankAccountItemsBean) {
        this.bankAccountItemsBean = bankAccountItemsBean;
    }
}
