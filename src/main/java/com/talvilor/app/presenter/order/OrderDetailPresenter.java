/*
 * Drives the order detail screen. Each action sends one request through the order service, and the
 * result goes back to the view. For cancel, delete, receipt confirmation, refund approval and
 * refund cancel, success shows the server's message and then calls handleOrderSuccess, while
 * failure shows the failure message. getOrderDetail splits the detail response into address,
 * delivery, refund, order and mediation parts for the view. pointDialog asks for confirmation and
 * picks the action by matching the button label, so setRefundId must be called before a "同意退款"
 * confirmation.
 */
package com.talvilor.app.presenter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.order.BaseOrderMd;
import com.talvilor.app.view.iview.order.IOrderDetailView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;

/**
 * desc:订单详情的presenter
 */
public class OrderDetailPresenter {

    private Context context;
    private IOrderDetailView view;
    private IOrderService service;
    private BaseOrderMd md;
    /**
     * Read only by the "同意退款" branch of pointDialog, and it stays 0 until setRefundId is called.
     */
    private int refundId;

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public OrderDetailPresenter(Context context, IOrderDetailView view) {
        this.context = context;
        this.view = view;
        // Every request in this presenter goes through this one service instance.
        service = new OrderService(context);
        // Used only by orderStatus.
        md = new BaseOrderMd();
    }

    /**
     * 获取订单详情
     *
     * @param orderId
     * @param useId
     */
    public void getOrderDetail(int orderId, int useId) {
        // The service takes the user id before the order id, which is the reverse of this method's
        // parameter order.
        service.getOrderDetail(useId, orderId, new FYRsp<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                // When the body is null the view is left untouched and no message is shown.
                if (orderDetailBean != null) {
                    view.setOrderAddress(orderDetailBean.getUserOrderAddressItem());
                    view.setOrderDeliver(orderDetailBean.getUserOrderDeliverItem());
                    view.setOrderRefund(orderDetailBean.getUserOrderRefundItem());
                    view.setOrderInfo(orderDetailBean.getUserOrderItem());
                    // The mediation item goes to isExplain rather than to a setter like the other
                    // parts.
                    view.isExplain(orderDetailBean.getUserOrderRefundMediateItem());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 取消订单
     *
     * @param userId
     * @param orderId
     */
    public void cancelOrder(int userId, int orderId) {
        // The service takes the order id first, while this method takes the user id first.
        service.cancelOrder(orderId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The server's own message is shown before the view reacts to the success.
                view.showMessage(baseBean.getMsg());
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 删除订单
     *
     * @param userId
     * @param orderId
     */
    public void delOrder(int userId, int orderId) {
        service.delOrder(orderId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 提示框
     *
     * @param btnAction 按钮点击的内容
     * @param poingMsg  提示的文本
     */
    public void pointDialog(final String btnAction, final String poingMsg, final int orderId, final int userId) {
        // Final so that both button listeners can dismiss this same dialog.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)//
                .style(1)//
                .bgColor(Color.parseColor("#ffffff"))//
                .cornerRadius(5)//
                .title("提示")
                .titleTextSize(15.5f)//
                .titleTextColor(Color.parseColor("#000000"))//
                .titleLineHeight(0)//
                .content(poingMsg)//
                .btnText("取消", "确定")//
                .contentGravity(Gravity.CENTER)//
                .contentTextColor(Color.parseColor("#383838"))//
                .contentTextSize(14.5f)//
                .dividerColor(Color.parseColor("#DCDCDC"))//
                .btnTextSize(15f, 15f)//
                .btnTextColor(Color.parseColor("#097DFE"), Color.parseColor("#097DFE"))//
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();
        // The first listener belongs to the "取消" button and only closes the dialog; the second
        // belongs to "确定".
        dialog.setOnBtnClickL(new OnBtnClickL() {


            @Override
            public void onBtnClick() {
                dialog.dismiss();

            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The label must match one of the cases exactly, or nothing runs and the dialog
                // still closes. A null label throws NullPointerException, because Java switches on
                // a String by calling its hashCode.
                switch (btnAction) {
                    case "确认收货":
                        // Confirms receipt here, and the argument order matches orderCheck's
                        // (orderId, useId).
                        orderCheck(orderId, userId);
                        break;
                    case "删除":
                        // Delete and cancel go back to the view rather than to delOrder or
                        // cancelOrder here, so the view decides what follows.
                        view.delOrder(orderId, userId);
                        break;
                    case "取消交易":
                        view.cancelOrder(orderId, userId);
                        break;
                    case "同意退款":
                        // Uses the refundId field and passes userId as checkRefund's second
                        // argument.
                        checkRefund(orderId, userId,refundId);
                        break;
                    case "取消退款":
                        // The order id is passed as cancelRefund's second argument, which that
                        // method forwards to the service as the refund id.
                        cancelRefund(userId,orderId);
                        break;
                }
                // The dialog closes after the chosen action has been started, and only if it is
                // still showing.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();

                    }
                }
            }
        });
    }

    /**
     * 订单确认收货
     *
     * @param orderId
     * @param useId
     */
    public void orderCheck(int orderId, int useId) {
        service.orderCheck(orderId, useId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 处理订单状态
     *
     * @param payStatus
     * @param status
     * @return
     */
    public int orderStatus(int payStatus, int status) {
        // Delegates to BaseOrderMd, which maps the two codes to one status value.
        return md.getOrderStatus(payStatus, status);
    }

    /**
     * 商家同意退款
     *
     * @param orderId
     * @param shopId
     */
    public void checkRefund(int orderId, int shopId,int refundId) {
        // The first argument is always 0 and the source tag is always "APP". Only the order,
        // refund and shop ids change from call to call.
        service.orderCheckRefund(0, orderId, refundId, shopId, "APP", new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

                view.showMessage(baseBean.getMsg());
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 取消退款
     *
     * @param userId
     * @param refundId
     */
    public void cancelRefund(int userId, int refundId) {
        // The refund id goes to the service before the user id.
        service.cancelRefund(refundId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
