/*
 * Holds one page of orders as a reply: a code, a message and a list of order rows. Each row
 * combines the order's ids, its pay and order status codes, amount, any refund data and mediation
 * status, and a display name and picture. Nothing here assigns the fields, so values stay at Java
 * defaults unless filled from outside.
 */
package com.talvilor.app.domain.bean.order;

import java.util.List;

public class OrderListBean {
    private int code;
    private String msg;
    private List<UserOrderItemsBean> userOrderItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the list itself, not a copy. It is null if never filled.
     */
    public List<UserOrderItemsBean> getUserOrderItems() {
        return userOrderItems;
    }

    /**
     * One order row. It includes both shopId and userId, so the same row type can describe either
     * side of a trade.
     */
    public static class UserOrderItemsBean {
        private int orderId;
        private String orderNo;
        private int shopId;
        private int userId;
        private int payStatus;
        private int status;
        private double orderAmount;
        /**
         * refundFee and refundId stay at 0.0 and 0 when never filled. A caller cannot tell "no
         * refund" apart from a zero value using only these fields.
         */
        private double refundFee;
        private int refundId;
        /**
         * Mediation state as an int, separate from status and payStatus. This class gives none of
         * the three codes a meaning.
         */
        private int orderRefundMediateStatus;
        private String products;
        private String remark;
        private String nickName;
        /**
         * userFace is a string as held, shown alongside nickName. It is not checked or resolved
         * here.
         */
        private String userFace;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getShopId() {
            return shopId;
        }

        public int getUserId() {
            return userId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getStatus() {
            return status;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public double getRefundFee() {
            return refundFee;
        }

        public int getRefundId() {
            return refundId;
        }

        public int getOrderRefundMediateStatus() {
            return orderRefundMediateStatus;
        }

        public String getProducts() {
            return products;
        }

        public String getRemark() {
            return remark;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserFace() {
            return userFace;
        }
    }
}
