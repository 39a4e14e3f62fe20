/*
 * Contract for an order bill detail screen. billDateil takes the whole order item, while
 * handleOrderStatus takes only an int status code.
 */
package com.talvilor.app.view.iview.bank;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.order.OrderDetailBean;

public interface IBillDetailView extends IBaseView {
    void billDateil(OrderDetailBean.UserOrderItemBean bean);
    void handleOrderStatus(int orderStatus);
}
