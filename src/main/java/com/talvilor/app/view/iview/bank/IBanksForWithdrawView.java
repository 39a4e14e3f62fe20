/*
 * Contract for a screen listing banks for withdrawal. initBankList takes the bank items as
 * WithdrawBankListBean's nested item type.
 */
package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.bank.WithdrawBankListBean;

import java.util.List;

public interface IBanksForWithdrawView extends IBaseView {
    void initBankList(List<WithdrawBankListBean.SysBankItemsBean> bankList);
}
