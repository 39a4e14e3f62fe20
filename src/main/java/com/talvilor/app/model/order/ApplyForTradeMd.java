/*
 * Holds order status constants and a check flag and message of its own, since it does not extend
 * BaseMd.
 */
package com.talvilor.app.model.order;

public class ApplyForTradeMd {

    public static final int UN_PAY = 0;  /* 待支付 */

    public static final int ORDER_TYPE = 2;

    /**
     * Shares the value 0 with UN_PAY.
     */
    public static final int BE_TO_SHIP = 0; /* 待发货 */

    private boolean isCeck;

    private String checkMsg;

    public boolean isCeck() {
        return isCeck;
    }

    public void setCeck(boolean ceck) {
        isCeck = ceck;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

}
