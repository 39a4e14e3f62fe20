/*
 * New-order fields: the amount as a double, type and status codes as ints, and products packed
 * into one String whose format this class does not define.
 */
package com.talvilor.app.domain.apiservice.param;

public class OrderAddParam {
    /**
     * A double carries binary rounding; e.g. summing 0.1 and 0.2 before setting gives
     * 0.30000000000000004.
     */
    private double orderAmount;
    private int orderType;
    private int payStatus;
    private String products;
    private int shopId;
    private int userId;
    private String remark;
    private int status;

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
