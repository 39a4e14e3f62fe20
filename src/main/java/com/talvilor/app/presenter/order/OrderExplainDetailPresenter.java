/*
 * Backs the refund mediation detail screen. It loads the order detail and passes its address,
 * delivery, order, refund and mediation parts to the view, together with the mediation item's
 * status. It also cancels or deletes a mediation by its id. A successful cancel or delete calls
 * only handleOrderSuccess without showing the server message, and any failure shows the message.
 */
package com.talvilor.app.presenter.order;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.view.iview.order.IExplainOrderDetailView;

/**
 * desc:所有退款/售后商品的操作都在OrderExplainDetail
 */
public class OrderExplainDetailPresenter {

    private Context context;
    private IExplainOrderDetailView view;
    private IOrderService service;

    public OrderExplainDetailPresenter(Context context, IExplainOrderDetailView view) {
        this.context = context;
        this.view = view;
        service = new OrderService(context);
    }

    /**
     * 获取申诉订单详情详情
     *
     * @param orderId
     * @param useId
     */
    public void getOrderDetail(int orderId, int useId) {
        // The service takes the user id first, the reverse of this method's parameters.
        service.getOrderDetail(useId, orderId, new FYRsp<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                // There is no null check here, so the response must carry a body and a mediation
                // item. Otherwise these calls throw NullPointerException.
                view.setOrderAddress(orderDetailBean.getUserOrderAddressItem());
                view.setOrderDeliver(orderDetailBean.getUserOrderDeliverItem());
                view.setOrderInfo(orderDetailBean.getUserOrderItem());
                view.setOrderRefund(orderDetailBean.getUserOrderRefundItem());
                // The status is handed over before the whole mediation item, so the view can set
                // its state from the status alone.
                view.handleOrderStatus(orderDetailBean.getUserOrderRefundMediateItem().getStatus());
                view.handleRefundMediateItem(orderDetailBean.getUserOrderRefundMediateItem());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 取消申诉
     *
     * @param userId     操作者Id
     * @param mediateId  申诉ID
     */
    public void cancel(int userId, int mediateId) {
        // The mediation id goes to the service before the user id.
        service.refundMediateCancel(mediateId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.handleOrderSuccess();

            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 删除申诉
     *
     * @param userId     操作者Id
     * @param mediateId  申诉ID
     */
    public void delOrder(int userId, int mediateId) {
        // Despite the method name, this deletes the mediation record through refundMediateDel, not
        // the order.
        service.refundMediateDel(mediateId,userId,new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

}
