package com.talvilor.app.domain.apiservice.service.bank;

/**
 * 银行卡账户类型
 */
public interface AccType {

    /** 储蓄卡 */
    String DEBIT = "10";

    /** 信用卡 */
    String CREDIT = "20";
    /** 全部 */
    String ALL = "00";
}
