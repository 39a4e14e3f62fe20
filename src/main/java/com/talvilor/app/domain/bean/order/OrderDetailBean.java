/*
 * Holds the full reply for one order, split into five parts: the order itself, the delivery
 * address, shipping details, the refund request, and the refund mediation. Each part is a separate
 * nested object reached through its own getter. A part the reply did not include stays null, so
 * callers must check each one before use. All values are read-only here because no setters exist.
 */
package com.talvilor.app.domain.bean.order;

public class OrderDetailBean {
    private int code;
    private String msg;
    /**
     * The core order record. The other four parts add to it and do not repeat it.
     */
    private UserOrderItemBean userOrderItem;
    private UserOrderAddressItemBean userOrderAddressItem;
    /**
     * Null until shipping data is present. Code reading deliverNo, deliverCompany and the other
     * shipping fields must check it first.
     */
    private UserOrderDeliverItemBean userOrderDeliverItem;
    /**
     * Present only when the reply carries a refund. A null here and a null mediation part are
     * independent of each other.
     */
    private UserOrderRefundItemBean userOrderRefundItem;
    /**
     * The mediation part, separate from the refund part above. Either can be null while the other
     * is set.
     */
    private UserOrderRefundMediateItemBean userOrderRefundMediateItem;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserOrderItemBean getUserOrderItem() {
        return userOrderItem;
    }

    public UserOrderAddressItemBean getUserOrderAddressItem() {
        return userOrderAddressItem;
    }

    public UserOrderDeliverItemBean getUserOrderDeliverItem() {
        return userOrderDeliverItem;
    }

    public UserOrderRefundItemBean getUserOrderRefundItem() {
        return userOrderRefundItem;
    }

    public UserOrderRefundMediateItemBean getUserOrderRefundMediateItem() {
        return userOrderRefundMediateItem;
    }

    /**
     * Order fields for both sides of the trade. The buyer shows as userId, nickName and
     * userMobile. The shop shows as shopId, shopNickName and shopUserMobile.
     */
    public static class UserOrderItemBean {
        private int orderId;
        private int userId;
        private int shopId;
        /**
         * payStatus and status are two separate int codes. Neither is interpreted in this class.
         */
        private int payStatus;
        private int status;
        private String orderNo;
        private String payNo;
        private String createTime;
        /**
         * All times, including this one, are kept as strings. Any comparison, such as currentTime
         * against createTime, needs parsing done by the caller.
         */
        private String currentTime;
        private String payTime;
        private String payType;
        private String bankName;
        /**
         * Bank name and account number are plain strings returned as they are held, with no
         * masking or formatting here.
         */
        private String bankAccNo;
        private String products;
        private String remark;
        private String nickName;
        private String shopNickName;
        private String userMobile;
        private String shopUserMobile;
        /**
         * Stored as double, so exact money arithmetic needs conversion, for example to BigDecimal.
         */
        private double orderAmount;

        public int getOrderId() {
            return orderId;
        }

        public int getUserId() {
            return userId;
        }

        public int getShopId() {
            return shopId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAccNo() {
            return bankAccNo;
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

        public String getShopNickName() {
            return shopNickName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getShopUserMobile() {
            return shopUserMobile;
        }

        public double getOrderAmount() {
            return orderAmount;
        }
    }

    /**
     * Delivery address as one string plus a contact name and phone. There are no separate province
     * or city parts here, unlike the address list item.
     */
    public static class UserOrderAddressItemBean {
        private String deliverAddress;
        private String contactName;
        private String contactPhone;

        public String getDeliverAddress() {
            return deliverAddress;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }

    /**
     * Shipping details, all kept as strings, including the count in deliverNum and the picture
     * reference in deliverPic.
     */
    public static class UserOrderDeliverItemBean {
        private String deliverNo;
        private String deliverTime;
        private String deliverPhone;
        private String deliverNum;
        private String deliverCompany;
        private String deliverPic;

        public String getDeliverNo() {
            return deliverNo;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public String getDeliverNum() {
            return deliverNum;
        }

        public String getDeliverCompany() {
            return deliverCompany;
        }

        public String getDeliverPic() {
            return deliverPic;
        }
    }

    /**
     * Refund request. refundFee is a double, and denyDesc holds the refusal text when there is
     * one.
     */
    public static class UserOrderRefundItemBean {
        private int refundId;
        private String postTime;
        private String refundDesc;
        /**
         * Refund amount in the same double form as the order's orderAmount. Comparing the two
         * exactly is subject to floating-point rounding.
         */
        private double refundFee;
        private String denyDesc;

        public int getRefundId() {
            return refundId;
        }

        public String getPostTime() {
            return postTime;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public double getRefundFee() {
            return refundFee;
        }

        public String getDenyDesc() {
            return denyDesc;
        }
    }

    /**
     * Mediation state, with an int status plus reason and refusal texts. pics is held as one
     * string, and nothing here splits it into separate images.
     */
    public static class UserOrderRefundMediateItemBean {
        private int mediateId;
        private int status;
        private String reasonDesc;
        private String refuseDesc;
        private String pics;

        public int getMediateId() {
            return mediateId;
        }

        public int getStatus() {
            return status;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }

        public String getRefuseDesc() {
            return refuseDesc;
        }

        public String getPics() {
            return pics;
        }
    }
}
