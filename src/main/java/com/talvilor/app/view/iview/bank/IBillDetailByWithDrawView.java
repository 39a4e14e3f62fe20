/*
 * Contract for a withdrawal bill detail screen. Both methods take the same withdrawal item bean:
 * one for its detail fields and one for its progress.
 */
package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.bank.WithdrawDetailBean;

public interface IBillDetailByWithDrawView extends IBaseView {
    void setDetailInfo(WithdrawDetailBean.UserWithdrawItemBean bean);
    void handleWithDrawProgress(WithdrawDetailBean.UserWithdrawItemBean bean);
}
