/*
 * Contract for an appeal record list screen.
 */
package com.talvilor.app.view.iview.order;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.order.AppealRecodeBean;

import java.util.List;

public interface IAppealRecodeView extends IBaseView  {
    /**
     * One method covers both loading cases, told apart by isRefresh, whereas IListBaseView uses
     * separate refresh and loadMore methods.
     */
    void initRecodeList(List<AppealRecodeBean.UserOrderRefundMediateItemsBean> recodeList, boolean isRefresh);

    void handleOrderSuccess();

}
