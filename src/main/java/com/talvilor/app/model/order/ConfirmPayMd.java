/*
 * Holds the state of paying for one order: ids, the chosen pay type, a fixed trade type, the order
 * amount, the allowed amount and the selected bank account. Everything except tradeType can be
 * set, so a payment screen can fill it step by step before building the request.
 */
package com.talvilor.app.model.order;

import com.talvilor.app.domain.bean.bank.BankListBean;

/**
 * Payment state of one order. payType starts as "APP_Balance", the checked choice of the
 * screen; tradeType is always "APP", as in the other order requests.
 */
public class ConfirmPayMd {

    private int orderId;

    private int shopId;

    private int addressId;

    /**
     * Keeps this initial value until setPayType changes it. A request built without a user choice
     * therefore uses it.
     */
    private String payType = "APP_Balance";

    /**
     * Has no setter, so every instance reports this same value.
     */
    private String tradeType = "APP";

    private double orderAmount;

    /**
     * allowAmount and orderAmount are separate doubles. Nothing here compares them, so any check
     * that the order fits within the allowed amount is up to the caller, with floating-point
     * rounding in mind.
     */
    private double allowAmount;

    /**
     * Null until setBankAccountItemsBean is called. Code that reads the card must handle the case
     * where no account has been picked.
     */
    private BankListBean.BankAccountItemsBean bankAccountItemsBean;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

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
