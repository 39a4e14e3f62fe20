/*
 * Drives the bind-card screen: it validates the form as the user types, requests an SMS code, then
 * submits the binding. The account type given to the constructor decides which extra fields
 * checkParam requires. getAuthCode must succeed before bindBankCard, because its response fills
 * the model with the validity date, security code and binding serial that the bind call sends. The
 * bank id and name also come from the model, through setBankId and setBankName, while the view
 * supplies every other field at call time.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.rx.RxSubscribe;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.bean.bank.AddBankAccount2Bean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.bank.BindBankCardMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IBindBankCardView;

import rx.Observable;
import rx.functions.Func8;

public class BindBankCardPresenter {
    private Context context;
    private IBindBankCardView view;
    private IBankService service;
    /**
     * Shared between calls: it holds the account type, the latest validation result and message,
     * the chosen bank, and the values returned by the code request.
     */
    private BindBankCardMd md;
    /**
     * Read once from shared preferences at construction, so a different user needs a new
     * presenter.
     */
    private final int userId;
    private ISystemService systemService;

    public BindBankCardPresenter(Context context, IBindBankCardView view, String accType) {
        this.context = context;
        this.view = view;
        this.md = new BindBankCardMd();
        md.setAccType(accType);
        service = new BankService(context);
        systemService = new SystemService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
    }

    public void checkParam(Observable<CharSequence> obVerNum, Observable<CharSequence> obBankNum, Observable<CharSequence> obUserName, Observable<CharSequence> obIdNum
            , Observable<CharSequence> obPhone, Observable<CharSequence> obProvice, Observable<CharSequence> obBankCity, Observable<CharSequence> obBranch) {
        // combineLatest emits only after each of the eight streams has emitted at least once, then
        // re-validates whenever any of them changes. The security code and validity date are not
        // among the streams, so they are read from the view only when one of the streams emits.
        Observable.combineLatest(obVerNum, obBankNum, obUserName, obIdNum
                , obPhone, obProvice, obBankCity, obBranch, new Func8<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence verNum, CharSequence bankNum, CharSequence userName, CharSequence idNum, CharSequence phone, CharSequence provice, CharSequence bankCity, CharSequence branch) {
                        // Rules run in a fixed order and the first failure wins: it replaces the
                        // stored message and returns false, so only one prompt is pending at a
                        // time. For example, with name and ID filled but province and phone both
                        // empty, the province prompt is stored.
                        if (TextUtils.isEmpty(userName)) {
                            md.setCheckMsg("请输入持卡人姓名");
                            return false;
                        }

                        if (TextUtils.isEmpty(idNum)) {
                            md.setCheckMsg("请输入身份证号码");
                            return false;
                        }

                        if (TextUtils.isEmpty(provice)) {
                            md.setCheckMsg("请选择开户省份");
                            return false;
                        }

                        // "20" is a credit card account, "10" a bank card account
                        if ("20".equals(md.getAccType()) &&
                                TextUtils.isEmpty(view.getCVN2())) {
                            md.setCheckMsg("请输入信用卡安全码，背面末3位数字");
                            return false;
                        }

                        if ("20".equals(md.getAccType()) &&
                                TextUtils.isEmpty(view.getValidDate())) {
                            md.setCheckMsg("请输入信用卡有效期");
                            return false;
                        }

                        if ("10".equals(md.getAccType()) &&
                                TextUtils.isEmpty(view.getBankCity())) {
                            md.setCheckMsg("请输入开户市");
                            return false;
                        }

                        if ("10".equals(md.getAccType()) &&
                                TextUtils.isEmpty(view.getBranchName())) {
                            md.setCheckMsg("请输入开户分行");
                            return false;
                        }

                        if (TextUtils.isEmpty(phone)) {
                            md.setCheckMsg("请输入预留手机号");
                            return false;
                        }

                        if (TextUtils.isEmpty(verNum)) {
                            md.setCheckMsg("请输入验证码");
                            return false;
                        }

                        // A pass leaves the stored message untouched, so getCheckMsg still returns
                        // the text of the last failure.
                        return true;
                    }
                })
                .subscribe(new RxSubscribe<Boolean>(context) {
                    @Override
                    protected void _onNext(Boolean aBoolean) {
                        // Stored so that isCheck can gate submission without running the rules
                        // again.
                        md.setCheck(aBoolean);
                        view.setNextBtnBg(aBoolean);
                    }

                    // Stream errors are ignored, and the button keeps its last state.
                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected boolean showDialog() {
                        return false;
                    }
                });
    }

    public boolean isCheck() {
        return md.isCheck();
    }

    public String getCheckMsg() {
        return md.getCheckMsg();
    }

    public void bindBankCard() {
        // The security code, validity date and binding serial come from the model as set by the
        // last successful getAuthCode, not from the view's current entries. The SMS code is the
        // one the user typed.
        service.addBankAccount3(view.getCardType(), view.getCardNum(), md.getBankId(), md.getBankName()
                , view.getID(), view.getOpenProvice(), view.getName(), userId, view.getPhone(),
                view.getSmsValidationCode(), md.getCvn2(), md.getTxSNBinding(), md.getValidDate(),
                view.getBankCity(), view.getBranchName(),
                new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        view.showMessage(baseBean.getMsg());
                        // The countdown is stopped before the view is told that the binding has
                        // succeeded.
                        view.cancelCountDown();
                        view.bindBankCardSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    public void getAuthCode() {
        // Card details go straight from the view to request the SMS code.
        service.addBankAccount2(view.getCardType(), view.getCardNum(), md.getBankId(), md.getBankName()
                , view.getID(), view.getOpenProvice(), view.getName(), userId, view.getPhone(),
                view.getCVN2(), view.getValidDate(), view.getBankCity(), view.getBranchName(),
                new FYRsp<AddBankAccount2Bean>() {
                    @Override
                    public void onSuccess(AddBankAccount2Bean baseBean) {
                        // Kept for bindBankCard; a later successful request overwrites all three.
                        md.setValidDate(baseBean.getValidDate());
                        md.setTxSNBinding(baseBean.getTxSNBinding());
                        md.setCvn2(baseBean.getCvn2());
                        view.showMessage(baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    public boolean isPhoneValid(String phone) {
        return md.isPhoneValid(phone);

    }

    public void setBankId(String bankId) {
        md.setBankId(bankId);
    }

    public void setBankName(String bankName) {
        md.setBankName(bankName);

    }
}
