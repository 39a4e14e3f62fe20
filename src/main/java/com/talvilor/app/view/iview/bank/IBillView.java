/*
 * Paged bill list screen contract. It inherits loadMore, refresh and showMessage from
 * IListBaseView, typed to bill items, and adds setBillList and filter popup setup.
 */
package com.talvilor.app.view.iview.bank;

import com.talvilor.app.domain.bean.bank.UserBillListBean;
import com.talvilor.app.view.iview.base.IListBaseView;

import java.util.List;

public interface IBillView extends IListBaseView<UserBillListBean.UserBillItemsBean> {

    void setBillList(List<UserBillListBean.UserBillItemsBean> billList);

    void initFilterPopup();
}
