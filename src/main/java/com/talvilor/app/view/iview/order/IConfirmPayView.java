/*
 * Contract for a payment confirmation screen offering bank card or balance payment. It receives
 * the order, the receipt address, bank cards and balance, runs the pay-password popup and reports
 * the result.
 */
package com.talvilor.app.view.iview.order;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.user.AddressBean;
import com.talvilor.app.domain.bean.user.DefaultAddressBean;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;

import java.util.List;

public interface IConfirmPayView extends IBaseView {
    /**
     * Overloaded for two order item types, OrderDetailBean's and OrderConfirmPayBean's, so either
     * source can fill the same screen.
     */
    void setOrderBaseInfo(OrderDetailBean.UserOrderItemBean bean);
    void setOrderBaseInfo(OrderConfirmPayBean.UserOrderItemBean bean);
    void initPayPwdPop();
    /**
     * The three address setters take three different bean types: a chosen address item,
     * DefaultAddressBean and AddressBean.
     */
    void setReceiptAddr(ReceiptAddressBean.UserAddressItemsBean user);
    void setDefaultReceiptAddr(DefaultAddressBean user);
    void refreshBanks(List<BankListBean.BankAccountItemsBean> mlist);
    void initBankListDialog(List<BankListBean.BankAccountItemsBean> mlist);
    void setDefault(AddressBean bean);
    void setBalance(double balance);
    void showPayPopup(String payUrl);
    /**
     * Unlike the pwdInoutFinish in other views, this one receives the entered password.
     */
    void pwdInoutFinish(String pwd);
    void paySuccess();
    void bankPay();
    void balancePay();
    void isPointVisitable(boolean isEnble);
    void showPointDialog(String msg);

}
