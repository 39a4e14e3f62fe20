/*
 * Order request keyed by userId and orderId, both 0 when unset; the opendId and tradeType strings
 * go out under those exact field names.
 */
package com.talvilor.app.domain.apiservice.param;

public class OrderParam {
    private int userId;
    private int orderId;
    private String opendId;
    private String tradeType;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOpendId(String opendId) {
        this.opendId = opendId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
