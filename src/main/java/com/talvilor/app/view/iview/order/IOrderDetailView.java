/*
 * Contract for an order detail screen. It is filled with the order and its delivery, refund,
 * address and mediation data, sets the title and buttons by status, and runs delete, cancel and
 * countdown.
 */
package com.talvilor.app.view.iview.order;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderDetailBean;

public interface IOrderDetailView extends IBaseView {
    void setOrderInfo(OrderDetailBean.UserOrderItemBean bean);
    void setOrderDeliver(OrderDetailBean.UserOrderDeliverItemBean bean);
    void setOrderRefund(OrderDetailBean.UserOrderRefundItemBean bean);
    void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean bean);
    /**
     * isExplain receives the mediation item rather than returning a boolean.
     */
    void isExplain(OrderDetailBean.UserOrderRefundMediateItemBean bean);

    /**
     * Buyer and seller get separate status handlers with the same (payStatus, status)
     * signature.
     */
    void handleOrderStatusByBuyer(int payStatus, int status);
    void handleOrderStatusBySaler(int payStatus, int status);

    void handleOrderSuccess();

    /**
     * Both actions take (orderId, userId) in that order, the reverse of the id order in
     * IExplainOrderDetailView.
     */
    void delOrder(int orderId, int userId);
    void cancelOrder(int orderId, int userId);
    void setTitleImgByStatus(String status, int tag);
    void btnFuntion(OrderDetailBean.UserOrderItemBean bean, String action);
    void countDownTime(OrderDetailBean.UserOrderItemBean bean);
    String CalculateTime(long start,long stop, String totalTime);
    /**
     * Takes no argument, so the OrderConfirmPayBean item is built from whatever order data the
     * implementing view already holds.
     */
    OrderConfirmPayBean.UserOrderItemBean handleBasePayOrderBean();

}
