/*
 * Refund request fields: nine int ids and codes and a double fee that default to 0 when unset,
 * plus strings that default Gson omits when left null.
 */
package com.talvilor.app.domain.apiservice.param;

public class OrderRefundParam {
    private int detailId;
    private int userId;
    private int orderId;
    private String refundDesc;
    private double refundFee;
    private String tradeType;
    private int reasonType;
    /**
     * pics is one String, so several pictures must be packed into it in a format this class does
     * not define.
     */
    private String pics;
    private int refundType;
    /**
     * The field and its setter are both spelled satus, and Gson writes the field name, so the key
     * sent is satus.
     */
    private int satus;
    private int refundId;
    private String denyDesc;
    private int shopId;
    private String reasonDesc;
    /**
     * mediateId defaults to 0 like the other ids, so an unset one cannot be told apart from an id
     * of 0.
     */
    private int mediateId;

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setRefundFee(double refundFee) {
        this.refundFee = refundFee;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setSatus(int satus) {
        this.satus = satus;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public void setDenyDesc(String denyDesc) {
        this.denyDesc = denyDesc;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setMediateId(int mediateId) {
        this.mediateId = mediateId;
    }
}
