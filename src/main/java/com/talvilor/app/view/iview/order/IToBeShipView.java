/*
 * Paged order list contract with detail, delete, cancel and check actions. Unlike
 * IToBeShipBySalerView, it cancels refunds and builds pay-confirm order items.
 */
package com.talvilor.app.view.iview.order;

import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.view.iview.base.IListBaseView;

import java.util.List;

public interface IToBeShipView extends IListBaseView<OrderListBean.UserOrderItemsBean> {
    void initOrderList(List<OrderListBean.UserOrderItemsBean> mlist);
    void jumpToDetail(OrderListBean.UserOrderItemsBean bean, String comment, String dispatch);
    void handleOrderSuccess();
    void delOrder(int orderId, int userId);
    void cancelOrder(int orderId, int userId);
    /**
     * Keyed by a refund id rather than an order id, though userId still comes second.
     */
    void cancelRefund(int refundId, int userId);
    void orderCheck(int orderId, int userId);
    void funtion(OrderListBean.UserOrderItemsBean bean, String action);
    /**
     * Converts a list row into the same item type IConfirmPayView.setOrderBaseInfo accepts;
     * IOrderDetailView has a no-argument form.
     */
    OrderConfirmPayBean.UserOrderItemBean handleBasePayOrderBean(OrderListBean.UserOrderItemsBean bean);
}
