/*
 * Runs the withdrawal screen. On construction it fetches the withdrawable limit and the user's
 * withdrawal accounts, which reach the model asynchronously. checkParam validates the typed amount
 * against that limit, and userWithdrawAdd sends it to the account held in the model. That account
 * starts as the first one returned, or the view is asked to prompt for adding a card when there is
 * none; setBankId replaces it. Each request reads the user id from shared preferences at call
 * time, and every failure is reported through the view's message display.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.apiservice.service.system.ISystemService;
import com.talvilor.app.domain.apiservice.service.system.SystemService;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.domain.bean.bank.WithDrawBean;
import com.talvilor.app.domain.bean.bank.WithdrawAmountBean;
import com.talvilor.app.domain.bean.system.HomeIndexBean;
import com.talvilor.app.model.bank.WithDrawMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IWithDrawView;

public class WithDrawPresenter{
    private IWithDrawView view;
    private Context context;
    private IBankService service;
    /**
     * Shared by the async callbacks and the checks: it holds the allowed amount, the selected
     * account and the last validation message.
     */
    private WithDrawMd md;
    private ISystemService systemService;
    public WithDrawPresenter(Context context, IWithDrawView view){
        this.view = view;
        this.context = context;
        service = new BankService(context);
        md = new WithDrawMd();
        // Both fetches start here, so their results arrive after the constructor returns. Until
        // the limit arrives, checkParam compares against whatever the model already holds.
        getWithDrawAmount();
        getWithdrawBankAccounts();
        systemService = new SystemService(context);

    }

    public boolean checkParam() {
        // An empty amount sets both the check message and the on-screen hint. Of the later
        // failures, only exceeding the limit updates the hint.
        if(TextUtils.isEmpty(view.getWithDrawAmount())){
            md.setCheckMsg("请输入提现金额");
            view.setWithDrawPoint("下单完成后24小时即可提现");
            return false;
        }

        try{
            // A non-numeric entry throws from Double.valueOf and is reported as an invalid amount.
            // An amount equal to the limit passes; for example, with a limit of 100.0, "100"
            // passes and "100.01" fails. Zero or less is no amount to withdraw.
            if(Double.valueOf(view.getWithDrawAmount()) <= 0){
                md.setCheckMsg("请输入合法金额");
                return false;
            }
            if(md.getAllowAmount() < Double.valueOf(view.getWithDrawAmount())){
                md.setCheckMsg("金额超过最大可提金额");
                view.setWithDrawPoint("金额超过可提现金额");
                return false;
            }
        }catch (Exception e){
            md.setCheckMsg("请输入合法金额");
            return false;
        }


        return true;
    }

    public void getWithDrawAmount() {
        int userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        service.getWithDrawAmount(userId,new FYRsp<WithdrawAmountBean>(){
            @Override
            public void onSuccess(WithdrawAmountBean withdrawAmountBean) {
                // The view receives the application-wide amount alongside the returned limit,
                // while the model keeps the limit for checkParam.
                view.setAmount(FYApplication.amount,withdrawAmountBean.getAllowAmount());
                md.setAllowAmount(withdrawAmountBean.getAllowAmount());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public String getCheckMsg() {
        return md.getCheckMsg();
    }

    public void userWithdrawAdd() {
        int userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        // The account comes from the model, set by getWithdrawBankAccounts or setBankId, not from
        // what the view displays.
        BankListBean.BankAccountItemsBean itemsBean = md.getBankAccountItemsBean();
        try{
            // The amount is parsed again here, so this method does not rely on checkParam having
            // run. Any exception thrown before the request, such as a parse failure, is caught
            // below, shows the invalid-amount message and sends nothing.
            Double withAmount = Double.valueOf(view.getWithDrawAmount());
            service.userWithdrawAdd(withAmount,itemsBean.getBankAccId(),userId
                    ,itemsBean.getAccType(),itemsBean.getBankAccNo(),itemsBean.getBankName(),null,new FYRsp<WithDrawBean>(){
                        @Override
                        public void onSuccess(WithDrawBean baseBean) {
                            view.showMessage(baseBean.getMsg());
                            // The withdrawal id from the response is handed to the view.
                            view.withDrawAddSuccess(baseBean.getWithdrawId());
                        }

                        @Override
                        public void onFailure(String msg) {
                            view.showMessage(msg);
                        }
                    });
        }catch (Exception e){
            view.showMessage("请输入合法金额");
        }

    }

    public void setWithDrawBankInfo(BankListBean.BankAccountItemsBean bankInfo) {
        // Changes only the display; the account sent with a withdrawal changes only through
        // setBankId.
        view.setWithDrawBankInfo(bankInfo);
    }

    public void setBankId(BankListBean.BankAccountItemsBean itemsBean) {
        md.setBankAccountItemsBean(itemsBean);
    }

    public void getWithdrawBankAccounts() {
        service.getWithdrawBankAccounts(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"),new FYRsp<BankListBean>(){
            @Override
            public void onSuccess(BankListBean baseBean) {
                // The first account is preselected in both the view and the model, so a withdrawal
                // can be sent without an explicit choice. An empty list instead asks the view to
                // prompt for adding a card, and the model keeps its previous account.
                if(CollectsUtil.isNotEmpty(baseBean.getBankAccountItems())){
                    view.setWithDrawBankInfo(baseBean.getBankAccountItems().get(0));
                    md.setBankAccountItemsBean(baseBean.getBankAccountItems().get(0));
                }else{
                    view.notifyToAddBankDialog();
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void getHomeIndex() {
        // Only failure is acted on; a successful response is discarded, and the final argument is
        // passed to the service as false.
        systemService.getHomeIndex(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"),
                new FYRsp<HomeIndexBean>() {
                    @Override
                    public void onSuccess(HomeIndexBean baseBean) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                }, false);
    }
}
