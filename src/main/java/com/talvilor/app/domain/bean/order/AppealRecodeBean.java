/*
 * Holds one reply listing refund mediation records: a numeric code, a message, and a list of
 * items. Each item ties a mediation id to an order's id, number, product text, amount, reason and
 * numeric status. No field has a setter, so nothing in these classes assigns them. They keep Java
 * defaults (0, 0.0, null) unless filled from outside the class.
 */
package com.talvilor.app.domain.bean.order;

import java.util.List;

public class AppealRecodeBean {
    private int code;
    private String msg;
    private List<UserOrderRefundMediateItemsBean> userOrderRefundMediateItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller's changes show here. It is null
     * if the list was never filled.
     */
    public List<UserOrderRefundMediateItemsBean> getUserOrderRefundMediateItems() {
        return userOrderRefundMediateItems;
    }

    /**
     * One mediation record. status is a bare int whose meaning is not defined here.
     */
    public static class UserOrderRefundMediateItemsBean {
        private int mediateId;
        private int orderId;
        private String orderNo;
        private String products;
        private double orderAmount;
        private String reasonDesc;
        private int status;

        public int getMediateId() {
            return mediateId;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProducts() {
            return products;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }

        public int getStatus() {
            return status;
        }
    }
}
