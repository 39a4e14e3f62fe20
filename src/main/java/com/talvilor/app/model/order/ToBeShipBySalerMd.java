package com.talvilor.app.model.order;

/**
 * Filters of the seller's order list. A null payStatus, status or buyUserId means no filter;
 * orderType 0 and null times ask for every order type and date.
 */
public class ToBeShipBySalerMd extends BaseOrderMd {

    private Integer payStatus;

    private Integer status;

    private Integer buyUserId;

    private int shopId;

    private int orderType;

    private String startTime;

    private String endTime;

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getBuyUserId() {
        return buyUserId;
    }

    public void setBuyUserId(Integer buyUserId) {
        this.buyUserId = buyUserId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
