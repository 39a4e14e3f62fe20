/*
 * Address and contact details with refund, order, detail and shop ids; the four ids are ints, 0
 * when unset.
 */
package com.talvilor.app.domain.apiservice.param;

public class SupportRefundParam {
    private int refundId;
    /**
     * tradeType is a free String here, as in OrderParam and OrderRefundParam.
     */
    private String tradeType;
    private String address;
    private int orderId;
    private String city;
    private String contactName;
    private String contactPhone;
    private String county;
    private int detailId;
    /**
     * postCode is a String, so leading zeros are kept.
     */
    private String postCode;
    /**
     * The field is provice, unlike province in BaseAddressParam and ApplyCertParam, so the same
     * value goes out under a different key here.
     */
    private String provice;
    private int shopId;

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
