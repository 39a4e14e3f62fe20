/*
 * Carries the reply for an order awaiting payment: a code, a message and one order summary with
 * product text, shop nickname, order number and amount. Only the nested summary is Serializable
 * and has setters. It can therefore be written to a serialization stream and edited on its own,
 * while the outer reply stays read-only.
 */
package com.talvilor.app.domain.bean.order;

import java.io.Serializable;

public class OrderConfirmPayBean {
    private int code;
    private String msg;
    private UserOrderItemBean userOrderItem;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserOrderItemBean getUserOrderItem() {
        return userOrderItem;
    }

    /**
     * The outer class does not implement Serializable, so this item is the part that can be
     * serialized. Any field later added here must itself be serializable for that to keep working.
     */
    public static class UserOrderItemBean implements Serializable {
        private String products;
        private String shopNickName;
        private String orderNo;
        /**
         * The amount is a binary double, so sums of several amounts can pick up small rounding
         * errors.
         */
        private double orderAmount;

        public String getProducts() {
            return products;
        }

        public void setProducts(String products) {
            this.products = products;
        }

        public String getShopNickName() {
            return shopNickName;
        }

        public void setShopNickName(String shopNickName) {
            this.shopNickName = shopNickName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
