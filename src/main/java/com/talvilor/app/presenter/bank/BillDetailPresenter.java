/*
 * Loads one order's details as soon as it is built and passes the order item to the view.
 * orderStatus hands the two raw codes to a BaseOrderMd, so the view gets one OrderStatus value
 * without knowing the mapping.
 */
package com.talvilor.app.presenter.bank;

import android.content.Context;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.model.order.BaseOrderMd;
import com.talvilor.app.view.iview.bank.IBillDetailView;

public class BillDetailPresenter {

    private Context context;

    private IBillDetailView view;

    private IOrderService service;

    private BaseOrderMd md;

    public BillDetailPresenter(Context context, IBillDetailView view, int orderId,int userId) {
        this.view = view;
        this.context = context;
        this.service = new OrderService(context);
        md = new BaseOrderMd();
        getOrderDetail(orderId,userId);
    }

    public void getOrderDetail(int orderId,int userId){
        // The service takes userId before orderId, the reverse of this method's parameters.
        service.getOrderDetail(userId, orderId, new FYRsp<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                view.billDateil(orderDetailBean.getUserOrderItem());
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * For example, payStatus 1 with status 1 gives TO_BE_RECEIPT.
     */
    public int orderStatus(int payStatus,int status){
        return md.getOrderStatus(payStatus,status);
    }
}
