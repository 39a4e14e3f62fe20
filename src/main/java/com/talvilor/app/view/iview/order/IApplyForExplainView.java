/*
 * Contract for a screen that submits a refund mediation entry for an order. It is given the order,
 * the address, any existing mediation item and a fee, and it returns the typed reason.
 */
package com.talvilor.app.view.iview.order;

import com.dlit.tool.ui.base.view.IBaseView;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.model.order.UploadImgBean;

import java.util.List;

public interface IApplyForExplainView  extends IBaseView  {
    void setOrderInfo(OrderDetailBean.UserOrderItemBean bean);

    void handleRefundMediateItem(OrderDetailBean.UserOrderRefundMediateItemBean bean);

    void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean bean);

    /**
     * The fee arrives as a String, not a number.
     */
    void setRefundFree(String price);

    String getExplainReason();

    /**
     * Builds the image list adapter from UploadImgBean entries.
     */
    void creatDeliveAdapter(List<UploadImgBean> mlist);

    void addRefundMediateSuccess();
}
