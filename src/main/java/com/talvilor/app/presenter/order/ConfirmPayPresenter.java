/*
 * Drives order payment. The constructor stores the order and shop ids in ConfirmPayMd and starts
 * three lookups: bank accounts, withdrawable balance and default address. The view writes its
 * choices of bank account, address and pay type into the model through setters. pay or pay2 then
 * builds an OrderPayParam from those choices, the password and the user id read through SpUtil.
 * pay2 keeps its Pay2Bean response, and pay3 reuses its cvn2, payment number and valid date
 * together with an SMS code. For that reason pay3 must follow a successful pay2. Whether the view
 * shows the balance point is recomputed whenever the order amount or the balance arrives.
 */
package com.talvilor.app.presenter.order;

import android.content.Context;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.param.OrderPayParam;
import com.talvilor.app.domain.apiservice.service.bank.BankService;
import com.talvilor.app.domain.apiservice.service.bank.IBankService;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.domain.bean.bank.WithdrawAmountBean;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.order.Pay2Bean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.DefaultAddressBean;
import com.talvilor.app.model.order.ConfirmPayMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IConfirmPayView;

/**
 * 确认支付的presenter
 */

public class ConfirmPayPresenter {
    private Context context;
    private IConfirmPayView view;
    private ConfirmPayMd md;
    private IOrderService service;
    private IBankService bankService;
    private IUserService userService;
    /**
     * Null until pay2 succeeds; pay3 reads it without a check.
     */
    private Pay2Bean pay2Bean;

    public ConfirmPayPresenter(Context context,int orderId,int shopId,IConfirmPayView view) {
        this.context = context;
        this.view = view;
        md = new ConfirmPayMd();
        service = new OrderService(context);
        bankService = new BankService(context);
        userService = new UserService(context);

        md.setOrderId(orderId);
        md.setShopId(shopId);

        // true makes the response build the bank list dialog; later calls with false only refresh
        // it.
        getBankList(true);

        // The balance response and getOrderDetail's response can arrive in either order. Both
        // repeat the amount comparison, so the later one decides whether the point is visible.
        getWithDrawAmount();
        getDefaultAddr();
    }

    /**
     * 获取订单简要信息
     */
    public void getShortDetail(int orderId){
        service.getShortDetail(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), orderId, new FYRsp<OrderConfirmPayBean>() {
            @Override
            public void onSuccess(OrderConfirmPayBean confirmPayBean) {
                view.setOrderBaseInfo(confirmPayBean.getUserOrderItem());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(int orderId, int userId) {
        service.getOrderDetail(userId, orderId, new FYRsp<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                // Only the response itself is checked for null; getUserOrderItem() is used
                // directly.
                if (orderDetailBean != null) {
                    view.setOrderBaseInfo(orderDetailBean.getUserOrderItem());
                    md.setOrderAmount(orderDetailBean.getUserOrderItem().getOrderAmount());
                    // Example: order amount 120 with balance 100 shows the point, and 100 against
                    // 100 hides it. Before the balance arrives, the comparison uses whatever
                    // allowAmount the model starts with.
                    if (md.getOrderAmount() > md.getAllowAmount()) {
                        view.isPointVisitable(true);
                    } else {
                        view.isPointVisitable(false);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void getBankList(final boolean isInit) {
        // When the lookup fails, only the message is shown and the dialog is not initialised.
        bankService.getBankAccountList("00", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), new FYRsp<BankListBean>() {
            @Override
            public void onSuccess(BankListBean bankListBean) {
                if (isInit) {
                    view.initBankListDialog(bankListBean.getBankAccountItems());
                } else {
                    view.refreshBanks(bankListBean.getBankAccountItems());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void pay(String payPwd) {
        OrderPayParam param = new OrderPayParam();
        param.setPayType(md.getPayType());
        param.setAddressId(md.getAddressId());
        BankListBean.BankAccountItemsBean bankAccountItemsBean = md.getBankAccountItemsBean();
        // Every pay type except "APP_Balance" reads the chosen bank account, so
        // setBankAccountItemsBean must be called first. Balance payments send empty strings for
        // the three bank fields.
        if (!"APP_Balance".equals(md.getPayType())) {
            param.setAccType(bankAccountItemsBean.getAccType());
            param.setBankAccNo(bankAccountItemsBean.getBankAccNo());
            param.setBankAccId(String.valueOf(bankAccountItemsBean.getBankAccId()));
        } else {
            param.setAccType("");
            param.setBankAccNo("");
            param.setBankAccId("");
        }
        param.setTradeType(md.getTradeType());
        param.setOrderId(md.getOrderId());
        param.setPayPwd(payPwd);
        param.setUserId(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        param.setShopId(md.getShopId());
        service.pay(param, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.paySuccess();
            }

            @Override
            public void onFailure(String msg) {
                // A failure message containing "密码错误" (wrong password) opens the point dialog
                // instead of a plain message.
                if (msg.contains("密码错误")){
                    view.showPointDialog(msg);
                }else {
                    view.showMessage(msg);
                }

            }
        });
    }

    /**
     * Builds the same parameters as pay, but calls service.pay2 and keeps the response for pay3.
     */
    public void pay2(String payPwd) {
        OrderPayParam param = new OrderPayParam();
        param.setPayType(md.getPayType());
        param.setAddressId(md.getAddressId());
        BankListBean.BankAccountItemsBean bankAccountItemsBean = md.getBankAccountItemsBean();
        if (!"APP_Balance".equals(md.getPayType())) {
            param.setAccType(bankAccountItemsBean.getAccType());
            param.setBankAccNo(bankAccountItemsBean.getBankAccNo());
            param.setBankAccId(String.valueOf(bankAccountItemsBean.getBankAccId()));
        } else {
            param.setAccType("");
            param.setBankAccNo("");
            param.setBankAccId("");
        }
        param.setTradeType(md.getTradeType());
        param.setOrderId(md.getOrderId());
        param.setPayPwd(payPwd);
        param.setUserId(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        param.setShopId(md.getShopId());
        service.pay2(param, new FYRsp<Pay2Bean>() {
            @Override
            public void onSuccess(Pay2Bean baseBean) {
                // Saved so that pay3 can send this response's cvn2, paymentNo and validDate.
                pay2Bean = baseBean;
                view.showMessage(baseBean.getMsg());
                view.paySuccess();
            }

            @Override
            public void onFailure(String msg) {
                if (msg.contains("密码错误")){
                    view.showPointDialog(msg);
                }else {
                    view.showMessage(msg);
                }

            }
        });
    }

    public void pay3(String smsValidationCode) {

        // The bank account bean is read for every pay type here, so it must be set even for
        // balance payments.
        BankListBean.BankAccountItemsBean bankAccountItemsBean = md.getBankAccountItemsBean();
        String bankAccNo;
        // When isEmpty reports the account number empty, an empty string is sent instead; the bank
        // name below is handled the same way.
        if (TextUtils.isEmpty(bankAccountItemsBean.getBankAccNo())) {
            bankAccNo = "";
        } else {
            bankAccNo = bankAccountItemsBean.getBankAccNo();
        }
        String bankName;
        if (TextUtils.isEmpty(bankAccountItemsBean.getBankName())) {
            bankName = "";
        } else {
            bankName = bankAccountItemsBean.getBankName();
        }
        // Unlike pay and pay2, no pay type, trade type, shop id or password is set here.
        OrderPayParam param = new OrderPayParam();
        param.setAddressId(md.getAddressId());
        param.setBankAccNo(bankAccNo);
        param.setBankName(bankName);
        param.setOrderId(md.getOrderId());
        param.setUserId(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        param.setCvn2(pay2Bean.getCvn2());
        param.setPaymentNo(pay2Bean.getPaymentNo());
        param.setValidDate(pay2Bean.getValidDate());
        param.setSmsValidationCode(smsValidationCode);
        service.pay3(param, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.paySuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


    public void setBankAccountItemsBean(BankListBean.BankAccountItemsBean bankAccountItemsBean) {
        md.setBankAccountItemsBean(bankAccountItemsBean);
    }

    public void setAddressId(int addressId) {
        md.setAddressId(addressId);
    }

    public int getAddressId() {
        return md.getAddressId();
    }

    public void setPayType(String payType) {
        md.setPayType(payType);
    }

    public String getPayType() {
        return md.getPayType();
    }

    /**
     * 获取用户的可提现金额(余额)
     */
    public void getWithDrawAmount() {
        int userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        bankService.getWithDrawAmount(userId, new FYRsp<WithdrawAmountBean>() {
            @Override
            public void onSuccess(WithdrawAmountBean withdrawAmountBean) {
                // The balance is shown and stored before the comparison, so the comparison uses
                // the new value.
                view.setBalance(withdrawAmountBean.getAllowAmount());
                md.setAllowAmount(withdrawAmountBean.getAllowAmount());
                if (md.getOrderAmount() > md.getAllowAmount()) {
                    view.isPointVisitable(true);
                } else {
                    view.isPointVisitable(false);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 获取默认收货地址
     */
    public void getDefaultAddr() {
        int userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        userService.getDefaultAddr(userId, new FYRsp<DefaultAddressBean>() {
            @Override
            public void onSuccess(DefaultAddressBean addressBean) {
                view.setDefaultReceiptAddr(addressBean);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 余额不足的时候显示选择list
     */
    public boolean isShowBalancePoint() {
        // Makes the same comparison as the callbacks, but on demand from the current model values.
        // For example, order amount 50 with balance 80 gives false.
        return md.getOrderAmount() > md.getAllowAmount();
    }


    public BankListBean.BankAccountItemsBean getBankAccountItemsBean(){
        return md.getBankAccountItemsBean();
    }

}
