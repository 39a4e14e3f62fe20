package com.talvilor.app.domain.apiservice.api;

import com.talvilor.app.domain.apiservice.param.BankParam;
import com.talvilor.app.domain.apiservice.param.UserWithDrawAddParam;
import com.talvilor.app.domain.bean.bank.AddBankAccount2Bean;
import com.talvilor.app.domain.bean.bank.BankBaseBean;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.domain.bean.bank.BankNameListBean;
import com.talvilor.app.domain.bean.bank.UserBillListBean;
import com.talvilor.app.domain.bean.bank.WithDrawBean;
import com.talvilor.app.domain.bean.bank.WithdrawAmountBean;
import com.talvilor.app.domain.bean.bank.WithdrawBankListBean;
import com.talvilor.app.domain.bean.bank.WithdrawDetailBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 银行相关接口
 */

public interface BankApi {

    /**
     * 获取银行列表
     */
    @GET(" api/bankAccount/getBankList")
    Observable<BankNameListBean> getBankList(@Query("token") String token, @Query("userId") int userId);

    /**
     * 根据银行号查询银行信息
     */
    @GET("api/bankAccount/getBank")
    Observable<BankBaseBean> getBankInfo(@Query("token") String token, @Query("bankAccNo") String bankAccNo, @Query("userId") int userId);

    /**
     * 添加银行卡
     */
    @POST("api/bankAccount/addBankAccount")
    Observable<BaseBean> addBankAccount(@Query("token") String token, @Body BankParam param);

    /**
     * 添加银行卡（提现时）
     */
    @POST("api/bankAccount/addBankAccount2")
    Observable<AddBankAccount2Bean> addBankAccount2(@Query("token") String token, @Body BankParam param);

    /**
     * 添加银行卡（账户账）
     */
    @POST("api/bankAccount/addBankAccount3")
    Observable<BaseBean> addBankAccount3(@Query("token") String token, @Body BankParam param);

    /**
     * 删除银行卡
     */
    @POST("api/bankAccount/del")
    Observable<BaseBean> delBankCard(@Query("token") String token, @Body BankParam param);

    /**
     * 获取里账本列表
     */
    @GET("api/bankAccount/getBankAccountList")
    Observable<BankListBean> getBankAccountList(@Query("token") String token, @Query("accType") String accType, @Query("userId") int userId);

    /**
     * 获取里账本共享列表
     */
    @GET("api/bankAccount/getWithdrawBankAccount")
    Observable<BankListBean> getWithdrawBankAccounts(@Query("token") String token, @Query("userId") int userId);

    /**
     * 获取提现支持银行
     */
    @GET("api/sysBank/getWithdraw")
    Observable<WithdrawBankListBean> getWithdrawBankList(@Query("token") String token);

    /**
     * 会员提现
     */
    @POST("api/userWithdraw/add")
    Observable<WithDrawBean> userWithdrawAdd(@Query("token") String token, @Body UserWithDrawAddParam param);

    /**
     * 获取账本历史账单
     */
    @GET("api/userBill/getList")
    Observable<UserBillListBean> getUserBillList(@Query("token") String token, @Query("billType") String billType, @Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") int userId);


    /**
     * 获取提现详情
     *
     * @param detailUrl 完整的请求地址
     */
    @GET
    Observable<WithdrawDetailBean> getUserWithdrawDetail(@Url String detailUrl);

    /**
     * 获取可提现金额
     */
    @GET("api/userBase/getAllowAmount")
    Observable<WithdrawAmountBean> getWithDrawAmount(@Query("token") String token, @Query("userId") int userId);
}
