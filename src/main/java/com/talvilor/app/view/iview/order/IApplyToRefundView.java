/*
 * Contract for a refund request screen. It is shown the order, address, delivery and existing
 * refund, and it supplies the refund text, deny reason and amount back.
 */
package com.talvilor.app.view.iview.order;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.model.order.UploadImgBean;

import java.util.List;

public interface IApplyToRefundView extends IBaseView {
    void setOrderInfo(OrderDetailBean.UserOrderItemBean bean);

    void countDownTime(OrderDetailBean.UserOrderItemBean bean);

    void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean bean);
    void setOrderDeliver(OrderDetailBean.UserOrderDeliverItemBean bean);
    void setOrderRefund(OrderDetailBean.UserOrderRefundItemBean bean);

    void creatDeliveAdapter(List<UploadImgBean> mlist);

    /**
     * Returns a String built from two long values and a total-time text; this contract does not
     * fix the units of start and stop.
     */
    String CalculateTime(long start,long stop, String totalTime);

    String getrefundDesc();

    String getDenyReason();

    /**
     * Returns a primitive double, so the view must produce a number even when nothing is entered.
     */
    double getRefundAmount();

    void ApplyRefundSuccess();

    /**
     * handleReturnFree takes the fee as text, and resetRefundFree clears it without arguments.
     */
    void handleReturnFree(String price);

    void resetRefundFree();

}
