/*
 * Delivery details for an order held in setter-only fields; the three ids and isDeliver are int
 * and so go out as 0 if never set.
 */
package com.talvilor.app.domain.apiservice.param;

public class OrderAddDeliverParam {
    private String deliverCompany;
    private String deliverNo;
    private String deliverPhone;
    private String deliverPic;
    private int isDeliver;
    private String deliverNum;
    private int shopId;
    private int userId;
    private int orderId;

    public void setDeliverCompany(String deliverCompany) {
        this.deliverCompany = deliverCompany;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public void setDeliverPic(String deliverPic) {
        this.deliverPic = deliverPic;
    }

    /**
     * isDeliver takes an int, not a boolean, so its allowed values are set by the caller and the
     * server, not by this class.
     */
    public void setIsDeliver(int isDeliver) {
        this.isDeliver = isDeliver;
    }

    public void setDeliverNum(String deliverNum) {
        this.deliverNum = deliverNum;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
