/*
 * Contract for a mediation order detail screen. It is filled with the order, delivery, refund,
 * address and mediation item, and offers delete and cancel actions keyed by user and mediation id.
 */
package com.talvilor.app.view.iview.order;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.order.OrderDetailBean;

public interface IExplainOrderDetailView extends IBaseView {
    void setOrderInfo(OrderDetailBean.UserOrderItemBean bean);
    void setOrderDeliver(OrderDetailBean.UserOrderDeliverItemBean bean);
    void setOrderRefund(OrderDetailBean.UserOrderRefundItemBean bean);
    void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean bean);


    /**
     * handleOrderStatus is overloaded: one form takes a single status, the other a pay status plus
     * an order status.
     */
    void handleOrderStatus(int explainStatus);
    void handleOrderStatus(int payStatus, int status);

    void handleOrderSuccess();

    /**
     * The parameter order is (userId, mediateId), whereas delOrder and cancelOrder in
     * IOrderDetailView take the order id first.
     */
    void delOrder(int userId, int mediateId);
    void cancelOrder(int userId, int mediateId);
    void setTitleImgByStatus(String status, int tag);
    void setFuntionBtnBg(boolean isEnable);
    void handleRefundMediateItem(OrderDetailBean.UserOrderRefundMediateItemBean bean);
    void btnFuntion(OrderDetailBean.UserOrderRefundMediateItemBean bean, String action);

}
