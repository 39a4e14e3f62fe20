/*
 * Contract for a bank card detail screen covering the payment popup, password entry, the deletion
 * result and message dialogs.
 */
package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IBankCardDetailView extends IBaseView {
    void showPayPopup();
    void initPayPwdPop();
    void pwdInoutFinish();
    void delSuccess();
    void showPointDialog(String msg);

}
