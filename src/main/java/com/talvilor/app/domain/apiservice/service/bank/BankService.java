/*
 * Implements IBankService by sending each bank-card, bill and withdrawal request through
 * ApiService.getBankApi() with FYContants.ACCESS_TOKEN. getUserWithdrawDetail is the exception: it
 * puts the token inside the URL instead of passing it separately. Every call runs on the io
 * scheduler and delivers its result on the Android main thread. Each call subscribes an
 * RxSubscribe built on the stored Context, so a loading dialog shows while the request runs, and
 * network or server errors arrive as one display message. In _onNext, a body code of 1 sends the
 * whole bean to rsp.onSuccess and any other code sends the body's msg to rsp.onFailure;
 * getBankInfo also accepts 50001. The methods return at once, and results come back only through
 * the FYRsp callback.
 */
package com.talvilor.app.domain.apiservice.service.bank;

import android.content.Context;

import com.talvilor.app.base.FYContants;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.BankParam;
import com.talvilor.app.domain.apiservice.param.UserWithDrawAddParam;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.ApiService;
import com.talvilor.app.domain.bean.bank.AddBankAccount2Bean;
import com.talvilor.app.domain.bean.bank.BankBaseBean;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.domain.bean.bank.UserBillListBean;
import com.talvilor.app.domain.bean.bank.WithDrawBean;
import com.talvilor.app.domain.bean.bank.WithdrawAmountBean;
import com.talvilor.app.domain.bean.bank.WithdrawBankListBean;
import com.talvilor.app.domain.bean.bank.WithdrawDetailBean;
import com.talvilor.app.domain.bean.system.BaseBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankService implements IBankService {


    /**
     * Kept for the life of this object and passed to every RxSubscribe, which builds its loading
     * dialog and checks connectivity from it.
     */
    private Context context;

    public BankService(Context context) {
        this.context = context;
    }

    @Override
    public void getBankAccountList(String accType, int userId, final FYRsp<BankListBean> rsp) {
        // subscribeOn affects the source wherever it sits in the chain, so the request runs on io
        // while observeOn moves onNext and onError to the main thread.
        ApiService.getBankApi().getBankAccountList(FYContants.ACCESS_TOKEN, accType, userId).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BankListBean>(context) {
                    @Override
                    protected void _onNext(BankListBean bankListBean) {
                        // Only code 1 counts as success. For example, a body with code 0 and msg
                        // "x" ends as rsp.onFailure("x"), and the bean itself is not passed on.
                        if (bankListBean.getCode() == 1) {
                            rsp.onSuccess(bankListBean);
                        } else {
                            rsp.onFailure(bankListBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The message was already chosen by RxSubscribe.onError: the no-network
                        // text, a ServerException message, or the generic retry text.
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void addBankAccount(String accType, String bankAccNo, String bankId, String bankName, String idCard, String
            province, String trueName, int userId, String userMobile, final FYRsp<BaseBean> rsp) {
        // Only the nine card and user fields are set. cvn2, validDate, city, branchName, the SMS
        // code and txSNBinding stay unset on this BankParam.
        BankParam param = new BankParam();
        param.setUserId(userId);
        param.setAccType(accType);
        param.setBankAccNo(bankAccNo);
        param.setBankId(bankId);
        param.setIdCard(idCard);
        param.setBankName(bankName);
        param.setProvince(province);
        param.setTrueName(trueName);
        param.setUserMobile(userMobile);
        // The token goes as its own argument beside the body, not inside BankParam.
        ApiService.getBankApi().addBankAccount(FYContants.ACCESS_TOKEN, param).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void addBankAccount2(String accType, String bankAccNo, String bankId, String bankName, String idCard, String
            province, String trueName, int userId, String userMobile, String cvn2, String validDate, String city,
                                String
            branchName, final FYRsp<AddBankAccount2Bean> rsp) {
        BankParam param = new BankParam();
        param.setUserId(userId);
        param.setAccType(accType);
        param.setBankAccNo(bankAccNo);
        param.setBankId(bankId);
        param.setIdCard(idCard);
        param.setBankName(bankName);
        param.setProvince(province);
        param.setTrueName(trueName);
        param.setUserMobile(userMobile);
        // addBankAccount3 resends these same fields, so callers need to keep them until the second
        // step is done.
        param.setValidDate(validDate);
        param.setCity(city);
        param.setBranchName(branchName);
        param.setCvn2(cvn2);
        ApiService.getBankApi().addBankAccount2(FYContants.ACCESS_TOKEN, param).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<AddBankAccount2Bean>(context) {
                    @Override
                    protected void _onNext(AddBankAccount2Bean baseBean) {
                        if (baseBean.getCode() == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void addBankAccount3(String accType, String bankAccNo, String bankId, String bankName, String idCard, String
            province, String trueName, int userId, String userMobile, String smsValidationCode, String cvn2, String
            txSNBinding, String validDate, String city, String branchName, final FYRsp<BaseBean> rsp) {
        BankParam param = new BankParam();
        param.setUserId(userId);
        param.setAccType(accType);
        param.setBankAccNo(bankAccNo);
        param.setBankId(bankId);
        param.setIdCard(idCard);
        param.setBankName(bankName);
        param.setProvince(province);
        param.setTrueName(trueName);
        param.setUserMobile(userMobile);
        param.setSmsValidationCode(smsValidationCode);
        param.setTxSNBinding(txSNBinding);
        param.setCvn2(cvn2);
        param.setValidDate(validDate);
        param.setCity(city);
        param.setBranchName(branchName);
        ApiService.getBankApi().addBankAccount3(FYContants.ACCESS_TOKEN, param).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void getBillList(String billType, int page, int pageSize, int userId, final FYRsp<UserBillListBean> rsp) {
        // page and pageSize are forwarded unchecked. billType is passed as a string exactly as
        // received.
        ApiService.getBankApi().getUserBillList(FYContants.ACCESS_TOKEN, billType, page, pageSize, userId).observeOn
                (AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new RxSubscribe<UserBillListBean>
                (context) {
            @Override
            protected void _onNext(UserBillListBean userBillListBean) {
                if (userBillListBean.getCode() == 1) {
                    rsp.onSuccess(userBillListBean);
                } else {
                    rsp.onFailure(userBillListBean.getMsg());
                }
            }

            @Override
            protected void _onError(String message) {
                rsp.onFailure(message);
            }
        });
    }

    @Override
    public void getWithDrawAmount(int userId, final FYRsp<WithdrawAmountBean> rsp) {
        // Fetches the amount available for withdrawal for userId. It shares the same success-code
        // rule as the other calls.
        ApiService.getBankApi().getWithDrawAmount(FYContants.ACCESS_TOKEN, userId).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<WithdrawAmountBean>(context) {
                    @Override
                    protected void _onNext(WithdrawAmountBean withdrawAmountBean) {
                        if (withdrawAmountBean.getCode() == 1) {
                            rsp.onSuccess(withdrawAmountBean);
                        } else {
                            rsp.onFailure(withdrawAmountBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void userWithdrawAdd(double amount, int bankAccId, int userId, String accType, String bankAccNo, String
            bankName, String payPwd, final FYRsp<WithDrawBean> rsp) {
        // bankAccId and bankAccNo are both sent. Nothing here checks that they refer to the same
        // card.
        UserWithDrawAddParam param = new UserWithDrawAddParam();
        param.setAmount(amount);
        param.setBankAccId(bankAccId);
        param.setUserId(userId);
        param.setAccType(accType);
        param.setBankAccNo(bankAccNo);
        param.setBankName(bankName);
        param.setPayPwd(payPwd);
        ApiService.getBankApi().userWithdrawAdd(FYContants.ACCESS_TOKEN, param).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<WithDrawBean>(context) {
                    @Override
                    protected void _onNext(WithDrawBean baseBean) {
                        if (1 == baseBean.getCode()) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void getBankInfo(String bankAccNo, int userId, final FYRsp<BankBaseBean> rsp) {
        ApiService.getBankApi().getBankInfo(FYContants.ACCESS_TOKEN, bankAccNo, userId).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BankBaseBean>(context) {
                    @Override
                    protected void _onNext(BankBaseBean bankBaseBean) {

                        // Both 1 and 50001 go to onSuccess, so the caller must read getCode() on
                        // the bean to tell them apart. For example, a body with code 50001 reaches
                        // onSuccess and its msg is never reported as a failure.
                        if (1 == bankBaseBean.getCode() || 50001 == bankBaseBean.getCode()) {
                            rsp.onSuccess(bankBaseBean);
                        } else {
                            rsp.onFailure(bankBaseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void getWithdrawBankAccounts(int userId, final FYRsp<BankListBean> rsp) {
        // Returns the same BankListBean type as getBankAccountList but calls a separate endpoint
        // that takes only userId.
        ApiService.getBankApi().getWithdrawBankAccounts(FYContants.ACCESS_TOKEN, userId).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<BankListBean>(context) {
                    @Override
                    protected void _onNext(BankListBean bankListBean) {

                        if (1 == bankListBean.getCode()) {
                            rsp.onSuccess(bankListBean);
                        } else {
                            rsp.onFailure(bankListBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void getWithdrawBankList(final FYRsp<WithdrawBankListBean> rsp) {
        // The only call here with no user id; just the token is sent.
        ApiService.getBankApi().getWithdrawBankList(FYContants.ACCESS_TOKEN).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<WithdrawBankListBean>(context) {
                    @Override
                    protected void _onNext(WithdrawBankListBean withdrawBankListBean) {

                        if (1 == withdrawBankListBean.getCode()) {
                            rsp.onSuccess(withdrawBankListBean);
                        } else {
                            rsp.onFailure(withdrawBankListBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void getUserWithdrawDetail(String url, final FYRsp<WithdrawDetailBean> rsp) {

        // url is appended after "&" without encoding, so it must already be key=value pairs. For
        // example, url "a=1&b=2" gives "api/userWithdraw/getDetail?token=<token>&a=1&b=2". An
        // empty url leaves a trailing "&".
        String requestParam = "api/userWithdraw/getDetail?token=" + FYContants.ACCESS_TOKEN + "&" + url;

        // Only this method passes a prebuilt relative path, with no separate token argument.
        ApiService.getBankApi().getUserWithdrawDetail(requestParam).observeOn(AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RxSubscribe<WithdrawDetailBean>(context) {
                    @Override
                    protected void _onNext(WithdrawDetailBean withdrawDetailBean) {

                        if (1 == withdrawDetailBean.getCode()) {
                            rsp.onSuccess(withdrawDetailBean);
                        } else {
                            rsp.onFailure(withdrawDetailBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

    @Override
    public void delBankCard(String bankAccNo, String payPwd, int userId, final FYRsp<BaseBean> rsp) {
        // Only bankAccNo, payPwd and userId are set; the other BankParam fields stay unset.
        final BankParam bankParam = new BankParam();
        bankParam.setBankAccNo(bankAccNo);
        bankParam.setPayPwd(payPwd);
        bankParam.setUserId(userId);

        // subscribeOn comes before observeOn here, the reverse of the other methods. The threads
        // are the same: the request runs on io and the callbacks run on the main thread.
        ApiService.getBankApi().delBankCard(FYContants.ACCESS_TOKEN, bankParam).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(context) {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        if (1 == baseBean.getCode()) {
                            rsp.onSuccess(baseBean);
                        } else {
                            rsp.onFailure(baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        rsp.onFailure(message);
                    }
                });
    }

}
