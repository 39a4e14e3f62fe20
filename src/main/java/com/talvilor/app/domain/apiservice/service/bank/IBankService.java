/*
 * Callback contract for bank-card binding, bill, balance and withdrawal requests; BankService is
 * the implementation shown. Every method returns void and delivers its outcome later through its
 * FYRsp argument: onSuccess receives the parsed bean and onFailure a message string. Credit-card
 * binding is split into addBankAccount2 and then addBankAccount3, per their doc comments. The
 * second call resends the same card fields with an SMS validation code and txSNBinding added.
 */
package com.talvilor.app.domain.apiservice.service.bank;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.bean.bank.AddBankAccount2Bean;
import com.talvilor.app.domain.bean.bank.BankBaseBean;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.domain.bean.bank.UserBillListBean;
import com.talvilor.app.domain.bean.bank.WithDrawBean;
import com.talvilor.app.domain.bean.bank.WithdrawAmountBean;
import com.talvilor.app.domain.bean.bank.WithdrawBankListBean;
import com.talvilor.app.domain.bean.bank.WithdrawDetailBean;
import com.talvilor.app.domain.bean.system.BaseBean;

public interface IBankService {

    /**
     * 查询用户下绑银行卡列表
     */
    void getBankAccountList(String accType, int userId, FYRsp<BankListBean> rsp);

    /**
     * 添加银行卡
     */
    void addBankAccount(String accType, String bankAccNo, String bankId, String bankName, String idCard, String
            province, String trueName, int userId, String userMobile, FYRsp<BaseBean> rsp);

    /**
     * 签约绑定信用卡
     */
    void addBankAccount2(String accType, String bankAccNo, String bankId, String bankName, String idCard, String
            province, String trueName, int userId, String userMobile, String cvn2, String validDate, String city,
                         String branchName, FYRsp<AddBankAccount2Bean> rsp);

    /**
     * 二次签约绑定信用卡
     */
    void addBankAccount3(String accType, String bankAccNo, String bankId, String bankName, String idCard, String
            province, String trueName, int userId, String userMobile, String smsValidationCode, String cvn2, String
                                 txSNBinding, String validDate, String city, String branchName, FYRsp<BaseBean>
                                 rsp);

    /**
     * 查询用户账户明细
     *
     * @param billType 账户类型
     */
    void getBillList(String billType, int page, int pageSize, int userId, FYRsp<UserBillListBean> rsp);

    /**
     * 查询用户可提现金额
     */
    void getWithDrawAmount(int userId, FYRsp<WithdrawAmountBean> rsp);

    /**
     * 提现
     */
    void userWithdrawAdd(double amount, int bankAccId, int userId, String accType, String bankAccNo, String
            bankName, String
            payPwd, FYRsp<WithDrawBean> rsp);

    /**
     * 校验银行卡类型
     */
    void getBankInfo(String bankAccNo, int userId, FYRsp<BankBaseBean> rsp);

    /**
     * 获取提现银行卡列表
     */
    void getWithdrawBankAccounts(int userId, FYRsp<BankListBean> rsp);


    /**
     * 获取所有可提现的银行列表
     */
    void getWithdrawBankList(FYRsp<WithdrawBankListBean> rsp);

    /**
     * 获取提现进度
     */
    void getUserWithdrawDetail(String url, FYRsp<WithdrawDetailBean> rsp);


    /**
     * Removes the card given by bankAccNo for userId and sends payPwd with it. In BankService,
     * code 1 reaches rsp.onSuccess and any other code sends msg to rsp.onFailure.
     */
    void delBankCard(String bankAccNo, String payPwd, int userId,FYRsp<BaseBean> rsp);
}
