/*
 * Bill list reply; the list is null, not empty, when its key is absent.
 */
package com.talvilor.app.domain.bean.bank;

import java.util.List;

public class UserBillListBean {
    private int code;
    private String msg;
    private List<UserBillItemsBean> userBillItems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<UserBillItemsBean> getUserBillItems() {
        return userBillItems;
    }

    public static class UserBillItemsBean {
        private String title;
        private String postTime;
        /**
         * amount is a String here, unlike the double amounts elsewhere, so the text arrives as
         * sent and must be parsed before any arithmetic.
         */
        private String amount;
        private String billType;
        private String icon;
        /**
         * businessId is a String too, where other replies use int ids.
         */
        private String businessId;

        public String getTitle() {
            return title;
        }

        public String getPostTime() {
            return postTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getBillType() {
            return billType;
        }

        public String getIcon() {
            return icon;
        }

        public String getBusinessId() {
            return businessId;
        }
    }
}
