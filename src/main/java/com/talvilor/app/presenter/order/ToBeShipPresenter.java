/*
 * Drives an order list screen. The constructor builds a query model from optional filters, and
 * refresh and loadMore move the model's page before calling getOrderList. getOrderList sends the
 * model's fields to the order service and gives the returned items to the view, either as a
 * replacement list or as an appended page. Order actions (cancel, delete, sign for receipt, cancel
 * refund) are confirmed through a dialog that calls back into the view. Each successful action
 * callback tells the view through handleOrderSuccess.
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
import com.talvilor.app.model.order.ToBeShipMd;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IToBeShipView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;

/**
 * 订单页面Presenter
 */

public class ToBeShipPresenter {

    private IOrderService service;

    private IToBeShipView view;

    private ToBeShipMd md;

    private Context context;

    /**
     * Read once from shared preferences at construction and used by every list query; the action
     * methods take their user id as a parameter instead.
     */
    private final int userId;

    public ToBeShipPresenter(Context context, int payStatus, int status, Integer partnerId, IToBeShipView view) {
        this.context = context;
        this.view = view;
        service = new OrderService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        md = new ToBeShipMd();
        // -2 means "no filter", so the model keeps its own value for that field; for example new
        // ToBeShipPresenter(ctx, 0, -2, -2, v) sets only payStatus.
        if (payStatus != -2) {
            md.setPayStatus(payStatus);
        }
        if (status != -2) {
            md.setStatus(status);
        }
        // partnerId must not be null, because comparing the Integer with -2 unboxes it.
        if (partnerId != -2) {
            md.setSaleUserId(partnerId);
        }

    }


    /**
     * 刷新
     */

    public void refresh() {
        // The model is reset with setFirst before the fetch, and true tells the callback to
        // replace the list rather than append to it.
        md.setFirst();
        getOrderList(true);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page is raised before the request. If the request fails, getOrderList's failure
        // callback lowers it again, so a page 3 to 4 attempt that fails leaves the model on page
        // 3.
        md.incrPage();
        getOrderList(false);
    }

    /**
     * 取消订单
     *
     * @param userId  用户ID
     * @param orderId 订单ID
     */
    public void cancelOrder(int userId, int orderId) {
        // The service takes orderId first, while this method takes userId first; the arguments are
        // swapped here on purpose.
        service.cancelOrder(orderId, userId, new FYRsp<BaseBean>() {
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
     * 删除订单
     *
     * @param userId  用户ID
     * @param orderId 订单ID
     */
    public void delOrder(int userId, int orderId) {
        service.delOrder(orderId, userId, new FYRsp<BaseBean>() {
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
     * 获取数据列表
     */
    public void getOrderList(final boolean isRefresh) {
        // The page size is fixed at 20, and every filter comes from the model, so callers change
        // filters only through the constructor.
        service.getOrderList(md.getPage(), 20, md.getPayStatus(),
                md.getStatus(), userId, md.getOrderType(),
                md.getEndTime(), md.getStartTime(), md.getSaleUserId(),
                new FYRsp<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean orderListBean) {
                        // The flag captured at call time decides whether the items replace the
                        // list or are appended to it.
                        if (isRefresh) {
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
     * 跳转到详情页面
     */
    public void jumpToDetail(OrderListBean.UserOrderItemsBean userOrderItemsBean, String btn1untion, String btn2funtion) {
        // Passes the item and both button labels straight back to the view; no state is kept here.
        view.jumpToDetail(userOrderItemsBean, btn1untion, btn2funtion);
    }

    /**
     * 订单签收
     *
     * @param orderId 订单ID
     * @param userId  用户ID
     */
    public void orderCheck(int orderId, int userId) {
        service.orderCheck(orderId, userId, new FYRsp<BaseBean>() {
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
     * 确认收货，取消订单，取消退款，删除的点击弹框
     */
    public void pointDialog(final String btnAction, String poingMsg, final int orderId, final int userId) {
        // Only the right-hand "确定" button acts; the left-hand "取消" button just closes the dialog.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)//
                .style(1)//
                .bgColor(Color.parseColor("#ffffff"))//
                .cornerRadius(5)//
                .title("提示")
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(poingMsg)
                .btnText("取消", "确定")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
                .btnTextColor(Color.parseColor("#097DFE"), Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // btnAction must equal one of the four labels exactly, or the dialog
                        // closes with no action; a null label throws when the switch runs.
                        switch (btnAction) {
                            case "取消交易"://取消交易
                                // The confirmed action goes to the view, not to this presenter's
                                // service methods.
                                view.cancelOrder(orderId, userId);
                                break;
                            case "确认收货"://确认收货
                                view.orderCheck(orderId, userId);
                                break;
                            case "取消退款"://取消退款
                                view.cancelRefund(orderId, userId);
                                break;
                            case "删除":
                                view.delOrder(orderId, userId);
                                break;
                        }
                    }
                });
    }


    /**
     * 订单的状态
     */
    public int orderStatus(int payStatus, int status) {
        // Delegates to the model, which maps the pay status and order status pair to a single
        // status value.
        return md.getOrderStatus(payStatus, status);
    }


    /**
     * 取消退款
     *
     * @param refundId 退款ID
     * @param userId   用户ID
     */
    public void cancelRefund(int refundId, int userId) {
        service.cancelRefund(refundId, userId, new FYRsp<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Unlike the other actions, this one shows the server's message first and then
                // asks the view to reload.
                view.showMessage(baseBean.getMsg());
                // 刷新数据,重新获得数据
                view.handleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }


}
