/*
 * Paged order list contract. Beyond IListBaseView it opens details, runs delete, cancel,
 * check-refund and deny-refund actions keyed by (orderId, userId), and reports their success.
 */
package com.talvilor.app.view.iview.order;

import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.view.iview.base.IListBaseView;

import java.util.List;

public interface IToBeShipBySalerView extends IListBaseView<OrderListBean.UserOrderItemsBean> {
    void initOrderList(List<OrderListBean.UserOrderItemsBean> mlist);
    /**
     * Passes two extra Strings, dispatch and then refund; the same method in IToBeShipView takes
     * comment and dispatch instead.
     */
    void jumpToDetail(OrderListBean.UserOrderItemsBean bean, String dispatch, String refund);
    void handleOrderSuccess();
    void delOrder(int orderId, int userId);
    void cancelOrder(int orderId, int userId);
    void checkRefund(int orderId, int userId);
    void denyRefund(int orderId, int userId);
    void funtion(OrderListBean.UserOrderItemsBean bean, String action);
    void delOrderSuccess();
    void cancelOrderSuccess();
}
