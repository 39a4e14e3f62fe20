/*
 * Contract for a withdrawal form. The view receives the balance figures, hint text, bank info,
 * button state and the result id, and hands back the entered amount.
 */
package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.bank.BankListBean;

public interface IWithDrawView extends IBaseView {
    void setAmount(double availableAmount, double minShouldPostAmount);

    void setWithDrawPoint(String point);

    void setConfirmBtnBg(boolean isEnable);

    /**
     * Returns text rather than a number, so the caller handles parsing and empty input.
     */
    String getWithDrawAmount();

    void notifyToAddBankDialog();

    void setWithDrawBankInfo(BankListBean.BankAccountItemsBean bankInfo);

    void withDrawAddSuccess(int id);

}
