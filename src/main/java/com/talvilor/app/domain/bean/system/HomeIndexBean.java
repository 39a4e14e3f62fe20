/*
 * Holds the home screen summary: the balance, today's amount, certification flags, a message-tip
 * count, and counts of orders awaiting refund, payment, delivery and receipt. It is Serializable,
 * so the whole summary can be passed on as one object.
 */
package com.talvilor.app.domain.bean.system;

import java.io.Serializable;

public class HomeIndexBean implements Serializable {
    private int code;
    private String msg;
    private double amount;
    private double todayAmount;
    /**
     * isCert is a String while isShopCert is an int. Checks on the two flags need different
     * comparisons: equals for the first, and == for the second.
     */
    private String isCert;
    private int isShopCert;
    private int msgTips;
    /**
     * These four ints are counts as received. Nothing here checks them or keeps them consistent
     * with one another.
     */
    private int refund;
    private int waitingPay;
    private int waitingDeliver;
    private int waitingReceive;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public double getAmount() {
        return amount;
    }

    public double getTodayAmount() {
        return todayAmount;
    }

    public String getIsCert() {
        return isCert;
    }

    public int getIsShopCert() {
        return isShopCert;
    }

    public int getMsgTips() {
        return msgTips;
    }

    public int getRefund() {
        return refund;
    }

    public int getWaitingPay() {
        return waitingPay;
    }

    public int getWaitingDeliver() {
        return waitingDeliver;
    }

    public int getWaitingReceive() {
        return waitingReceive;
    }
}
