/*
 * String keys naming bill categories, plus one explanation key.
 */
package com.talvilor.app.view.activity.order;

public interface BillType {
    String ALL = "all";
    String INCOME = "income";
    String WITHDRAW = "withdraw";
    String REFUND = "refund";
    String PAY = "pay";
    String EXPLAIN = "RefundMedia";
}
