package com.talvilor.app.model.order;

/**
 * Filters of the buyer's order list. A null payStatus, status or saleUserId means no filter;
 * orderType 0 and null times ask for every order type and date.
 */
public class ToBeShipMd extends BaseOrderMd {

    private Integer payStatus;

    private Integer status;

    private Integer saleUserId;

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

    public Integer getSaleUserId() {
        return saleUserId;
    }

    public void setSaleUserId(Integer saleUserId) {
        this.saleUserId = saleUserId;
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
