/*
 * Contract for a bank card list screen, fed one whole BankListBean rather than a list of items.
 */
package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.bank.BankListBean;

public interface IMyBankListView extends IBaseView {
    void setBankCardList(BankListBean bean);
}
