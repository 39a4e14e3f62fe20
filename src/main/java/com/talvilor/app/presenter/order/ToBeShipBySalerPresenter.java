/*
 * Runs a seller's paged order list, filtered by shop and optionally by pay status, status and
 * buyer. It also offers cancel, delete and refund approval on single orders. The filters live in
 * ToBeShipBySalerMd and are set once in the constructor, where -2 means leave that filter unset.
 * refresh resets the paging and loads the first page, and loadMore loads the next. getMyOrder asks
 * for 20 orders per page and passes the items to the view's refresh or loadMore.
 */
package com.talvilor.app.presenter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.order.IOrderService;
import com.talvilor.app.domain.apiservice.service.order.OrderService;
import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.model.order.ToBeShipBySalerMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IToBeShipBySalerView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;

/**
 * desc:卖家待发货
 */
public class ToBeShipBySalerPresenter {

    private Context context;
    private IToBeShipBySalerView view;
    private IOrderService service;
    /**
     * Read once at construction, so a later change in the stored user id isn't seen by this
     * presenter.
     */
    private final int userId;
    /**
     * Holds the paging position and filters for every getMyOrder call.
     */
    private ToBeShipBySalerMd md;

    /**
     * The boxed filters are compared to -2 by unboxing, so passing null throws
     * NullPointerException; pass -2 to leave a filter unset.
     */
    public ToBeShipBySalerPresenter(Context context, int shopId, Integer payStatus, Integer status, Integer buyUserId, IToBeShipBySalerView view) {
        this.context = context;
        this.view = view;
        service = new OrderService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        md = new ToBeShipBySalerMd();
        // For example, payStatus 1 is stored, while -2 leaves md with its own default.
        if (payStatus != -2) {
            md.setPayStatus(payStatus);
        }
        if (status != -2) {
            md.setStatus(status);
        }
        if (buyUserId != -2) {
            md.setBuyUserId(buyUserId);
        }
        // The shop filter is always applied.
        md.setShopId(shopId);
    }

    public void refresh() {
        // Resets paging before the request, and true makes the result replace the list.
        md.setFirst();
        getMyOrder(true);
    }

    public void loadMore() {
        // The page is advanced before the request and given back if the request fails, so the
        // next loadMore asks for the same page again.
        md.incrPage();
        getMyOrder(false);
    }

    public void cancelOrder(int userId, int orderId) {
        service.cancelOrder(orderId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // No message is shown on success; the view only gets the callback.
                view.cancelOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void delOrder(int userId, int orderId) {
        service.delOrder(orderId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.delOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void jumpToDetail(OrderListBean.UserOrderItemsBean item, String buyUserNoticeBtn, String shopNotiBtn) {
        view.jumpToDetail(item, buyUserNoticeBtn, shopNotiBtn);
    }

    /**
     * 取消交易
     */
    public void cancel(int orderId, int userId) {
        // The view is told of the outcome as in cancelOrder.
        service.cancelOrder(orderId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.cancelOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 删除
     */
    public void del(int orderId, int userId) {
        service.delOrder(orderId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


    /**
     * 返回所有的订单信息
     */
    public void getMyOrder(final boolean isRefresh) {
        // The page size is fixed at 20, and the user id is the one read in the constructor. The
        // remaining filters come from md, including the order type and time range, which this
        // class never sets.
        service.getMyOrder(md.getPage(), 20, md.getPayStatus(), md.getShopId(), md.getStatus(), userId,
                md.getOrderType(), md.getEndTime(), md.getStartTime(), md.getBuyUserId(), new FYRsp<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean orderListBean) {
                        // isRefresh decides which view method receives the items.
                        if (isRefresh) { //刷新
                            view.refresh(orderListBean.getUserOrderItems());
                        } else {
                            view.loadMore(orderListBean.getUserOrderItems());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed load-more gives its page back, so the next one asks for that
                        // page again.
                        if (!isRefresh) {
                            md.setPage(md.getPage() - 1);
                        }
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
        dialog.setOnBtnClickL(new OnBtnClickL() {


            @Override
            public void onBtnClick() {
                dialog.dismiss();

            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Unlike the detail presenter, this closes the dialog first and then dispatches.
                dialog.dismiss();
                // Every case hands the order back to the view, so no request is sent from here. A
                // label matching no case does nothing, and a null label throws
                // NullPointerException.
                switch (btnAction) {
                    case "同意退款":
                        view.checkRefund(orderId, userId);
                        break;
                    case "拒绝退款":
                        view.denyRefund(orderId, userId);
                        break;
                    case "删除":
                        view.delOrder(orderId,userId);
                        break;
                    case "取消交易":
                        view.cancelOrder(orderId,userId);
                        break;
                }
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
        // Delegates to ToBeShipBySalerMd to map the two codes to one status value.
        return md.getOrderStatus(payStatus, status);
    }

    /**
     * 卖家同意退款
     *
     * @param orderItemsBean
     */
    public void checkRefund(OrderListBean.UserOrderItemsBean orderItemsBean) {
        // Every id comes from the list item. The leading 0 and the "APP" tag are fixed, as in the
        // detail presenter.
        service.orderCheckRefund(0, orderItemsBean.getOrderId()
                , orderItemsBean.getRefundId(), orderItemsBean.getShopId(), "APP", new FYRsp<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Success is passed to the view without showing the server message.
                        view.handleOrderSuccess();

                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showMessage(msg);
                    }
                });
    }


}
