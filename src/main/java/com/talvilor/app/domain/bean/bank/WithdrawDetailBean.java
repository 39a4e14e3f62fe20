/*
 * Serializable wrapper that carries a code/msg pair and one nested UserWithdrawItemBean holding
 * the details of a single withdrawal record. The outer object only keeps a reference to the item.
 * userWithdrawItem stays null until setUserWithdrawItem is called, so readers must check it before
 * calling its getters. Both classes are plain getter/setter holders with no validation or
 * conversion.
 */
package com.talvilor.app.domain.bean.bank;

import java.io.Serializable;

public class WithdrawDetailBean implements Serializable {
    private int code;
    private String msg;
    private UserWithdrawItemBean userWithdrawItem;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserWithdrawItemBean getUserWithdrawItem() {
        return userWithdrawItem;
    }

    public void setUserWithdrawItem(UserWithdrawItemBean userWithdrawItem) {
        this.userWithdrawItem = userWithdrawItem;
    }

    /**
     * Static nested class, so an item can be created and serialized without an outer
     * WithdrawDetailBean. It is Serializable itself, which lets the outer object serialize while
     * holding a non-null item.
     */
    public static class UserWithdrawItemBean implements Serializable {

        /**
         * The four time fields are plain strings and no format is parsed or checked, so ordering
         * or comparing them is left to the caller.
         */
        private String accountingTime;
        /**
         * amount and withdrawFee are binary doubles, so a value such as 0.1 is not stored exactly
         * and 0.1 + 0.2 gives 0.30000000000000004. Round before displaying them.
         */
        private double amount;
        private String bankAccNo;
        private String bankIcon;
        private String bankName;
        private String checkTime;
        private String merchOrderId;
        private String postTime;
        /**
         * An int code whose meanings are not defined here; it reads 0 until set.
         */
        private int status;
        private double withdrawFee;
        private String ylOrderId;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAccountingTime() {
            return accountingTime;
        }

        public void setAccountingTime(String accountingTime) {
            this.accountingTime = accountingTime;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getBankAccNo() {
            return bankAccNo;
        }

        public void setBankAccNo(String bankAccNo) {
            this.bankAccNo = bankAccNo;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public void setBankIcon(String bankIcon) {
            this.bankIcon = bankIcon;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getMerchOrderId() {
            return merchOrderId;
        }

        public void setMerchOrderId(String merchOrderId) {
            this.merchOrderId = merchOrderId;
        }

        public String getPostTime() {
            return postTime;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public double getWithdrawFee() {
            return withdrawFee;
        }

        public void setWithdrawFee(double withdrawFee) {
            this.withdrawFee = withdrawFee;
        }

        public String getYlOrderId() {
            return ylOrderId;
        }

        public void setYlOrderId(String ylOrderId) {
            this.ylOrderId = ylOrderId;
        }
    }
}
