/*
 * Serializable holder of int counters and flags (amount, todayAmount, refund, isCert, msgTips and
 * several waiting counts) plus a code/msg pair. Each is read and written only through its getter
 * and setter, with no checks. Every numeric field is a primitive int, so an unset count reads 0
 * and cannot be told apart from a real zero.
 */
package com.talvilor.app.domain.bean.bank;

import java.io.Serializable;

public class UserBaseIndexBean implements Serializable {

    /**
     * Amounts are whole ints, so fractions cannot be stored and values are limited to the int
     * range.
     */
    private int amount;
    private int code;
    private int isCert;
    private String msg;
    private int msgTips;

    /**
     * Returns waitingDeliver, which is declared further down; Java lets members use fields
     * declared later in the class.
     */
    public int getWaitingDeliver() {
        return waitingDeliver;
    }

    public void setWaitingDeliver(int wasitingDeliver) {
        this.waitingDeliver = wasitingDeliver;
    }

    private int refund;
    private int todayAmount;

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(int todayAmount) {
        this.todayAmount = todayAmount;
    }

    private int waitingCheck;
    private int waitingReceive;
    private int waitingDeliver;

    public int getWaitingCheck() {
        return waitingCheck;
    }

    public void setWaitingCheck(int waitingCheck) {
        this.waitingCheck = waitingCheck;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getWaitingReceive() {
        return waitingReceive;
    }

    public void setWaitingReceive(int waitingReceive) {
        this.waitingReceive = waitingReceive;
    }

    public int getIsCert() {
        return isCert;
    }

    public void setIsCert(int isCert) {
        this.isCert = isCert;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMsgTips() {
        return msgTips;
    }

    public void setMsgTips(int msgTips) {
        this.msgTips = msgTips;
    }

    public int getWaitingPay() {
        return waitingPay;
    }

    public void setWaitingPay(int waitingPay) {
        this.waitingPay = waitingPay;
    }

    private int waitingPay;
}
