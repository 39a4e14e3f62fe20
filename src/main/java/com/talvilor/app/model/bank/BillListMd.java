/*
 * Adds a bill type to the paged state of BaseMd, which the bill list sends as its filter.
 */
package com.talvilor.app.model.bank;

import com.talvilor.app.model.BaseMd;

public class BillListMd extends BaseMd {


    private String billType;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
