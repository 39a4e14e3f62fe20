/*
 * Lists orders from the paying side in a pull-to-refresh list and hands every action to a
 * ToBeShipPresenter built from the pay status, status and partner id arguments. Refresh, paging
 * and row wiring work as in TobeShipBySalerFragment. Here, though, user ids are read through
 * SpUtil instead of being taken from the row. Row buttons reach funtion as label strings, which
 * lead to confirm dialogs or to payment, refund and appeal screens. The success callbacks reload
 * the first page.
 */
package com.talvilor.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseFragment;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.presenter.order.ToBeShipPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.order.ApplyForExplainActivity;
import com.talvilor.app.view.activity.order.ApplyToRefundActivity;
import com.talvilor.app.view.activity.order.ConfirmPayActivity;
import com.talvilor.app.view.activity.order.ExplainOrderDetailActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.adapter.order.ToBeShipAdapter;
import com.talvilor.app.view.iview.order.IToBeShipView;

import java.util.List;

public class TobeShipFragment extends RxBaseFragment implements IToBeShipView {


    @Bind(R.id.rlv_shiping)
    RecyclerView rlvShiping;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    private ToBeShipAdapter adapter;
    private ToBeShipPresenter presenter;
    /**
     * These are stored boxed but read with getInt, so a missing argument becomes 0 rather than
     * null.
     */
    private Integer payStatus;
    private Integer status;
    private Integer partnerId;

    /**
     * payStatus and status are int, but putInt unboxes partnerId and throws a NullPointerException
     * if it is null.
     */
    public static TobeShipFragment newInstance(int payStatus, int status, Integer partnerId) {
        TobeShipFragment fragment = new TobeShipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("paystatus", payStatus);
        bundle.putInt("status", status);
        bundle.putInt("partner.id", partnerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_be_ship_forbuy;
    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh asks the presenter for the first page. The spinner stops only when
        // refresh runs.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so initData must have created the presenter before this runs.
        presenter.refresh();
    }

    @Override
    public void initData() {
        // The keys must match newInstance. Unlike the seller list, no shop id is read.
        payStatus = getArguments().getInt("paystatus");
        status = getArguments().getInt("status");
        partnerId = getArguments().getInt("partner.id");
        presenter = new ToBeShipPresenter(context, payStatus, status, partnerId, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields are bound right after inflation, because the ids are looked up in
        // rootView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets rlvShiping and refreshLayout back to null through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void refresh(List<OrderListBean.UserOrderItemsBean> datas) {
        // The first result for each list view (a recreated view brings a new one) builds the
        // adapter and wires its listeners. Later results only replace the list.
        if (rlvShiping.getAdapter() == null) {
            initOrderList(datas);
        } else {
            adapter.setNewData(datas);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMore(List<OrderListBean.UserOrderItemsBean> datas) {
        // Only valid once refresh has created the adapter. A batch short of the page size
        // of 20 is the last one; after a full one the next page may be asked for.
        adapter.addData(datas);
        if (datas.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void initOrderList(List<OrderListBean.UserOrderItemsBean> orderList) {
        rlvShiping.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter goes into the adapter as well, so rows can call it directly.
        adapter = new ToBeShipAdapter(context, R.layout.to_be_ship_item1, orderList, presenter);
        rlvShiping.setAdapter(adapter);
        // A view inflated with no parent loses its XML size, so it is stretched to fill the list
        // by hand before serving as the empty view.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_point, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        // Scrolling to the end of the list asks the presenter for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, rlvShiping);
        // Both buttons hand their label to funtion, which decides the action from the text. A tap
        // on the rest of the row goes to the presenter's detail jump.
        adapter.setOnItemClickListener(new ToBeShipAdapter.OnItemClickListener() {
            @Override
            public void funtion1(OrderListBean.UserOrderItemsBean item, String funtion) {
                TobeShipFragment.this.funtion(item, funtion);
            }

            @Override
            public void funtion2(OrderListBean.UserOrderItemsBean item, String funtion) {
                TobeShipFragment.this.funtion(item, funtion);
            }

            @Override
            public void onItemClick(OrderListBean.UserOrderItemsBean item, String btn1untion, String btn2funtion) {
                presenter.jumpToDetail(item, btn1untion, btn2funtion);
            }

        });
    }

    @Override
    public void cancelOrder(int orderId, int userId) {
        // Forwards to the presenter with orderId first.
        presenter.cancelOrder(orderId, userId);
    }

    @Override
    public void delOrder(int orderId, int userId) {
        presenter.delOrder(userId, orderId);
    }

    @Override
    public void handleOrderSuccess() {
        // Every handled order reloads the first page.
        presenter.refresh();
    }

    @Override
    public void jumpToDetail(OrderListBean.UserOrderItemsBean userOrderItemsBean, String btn1untion, String btn2funtion) {
        Bundle bundle = new Bundle();
        bundle.putInt("order.id", userOrderItemsBean.getOrderId());
        // The user id comes from stored settings, not from the row, and is read with the same file
        // and key names as everywhere else in this class.
        bundle.putInt("user.id", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        // Bill type "pay" here, against "income" in the seller list, is what tells
        // OrderDetailActivity which side is viewing.
        bundle.putString("billtype", "pay");
        InterfaceJumpUtil.jumpToActivity(getActivity(), OrderDetailActivity.class, bundle, false);
    }

    @Override
    public void funtion(OrderListBean.UserOrderItemsBean item, String funtion) {
        Bundle bundle = new Bundle();
        // Labels are matched with String.equals, so unknown text reaches default and does nothing.
        // The stored user id is read again in each branch that needs it.
        switch (funtion) {
            case "取消订单":
            case "取消交易":
                // Both cancel labels open the same dialog, given the stored user id and then the
                // order id.
                presenter.pointDialog("取消交易", "确定取消交易？", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), item.getOrderId());
                break;
            case "付款"://付款
                // The payment screen gets the order id, the shop id and a summary from
                // handleBasePayOrderBean. The summary goes in with putSerializable, so its type
                // must stay Serializable.
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("shopid", item.getShopId());
                bundle.putSerializable("order.info", handleBasePayOrderBean(item));
                InterfaceJumpUtil.jumpToActivity(getActivity(), ConfirmPayActivity.class, bundle, false);
                break;
            case "申请退款":
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                // action 0 here, against 1 in the seller list's refusal branch, tells
                // ApplyToRefundActivity which case it is handling.
                bundle.putInt("action", 0);
                InterfaceJumpUtil.jumpToActivity(getActivity(), ApplyToRefundActivity.class, bundle, false);
                break;
            case "确认收货":

                // This dialog is given the order id first and the stored user id second.
                presenter.pointDialog("确认收货", "确认收货？", item.getOrderId(), (SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id")));
                break;
            case "申诉"://申诉
                // Both appeal branches pass the order id and the stored user id. They differ only
                // in the screen they open.
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                InterfaceJumpUtil.jumpToActivity(getActivity(), ApplyForExplainActivity.class, bundle, false);
                break;
            case "申诉详情":
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                InterfaceJumpUtil.jumpToActivity(getActivity(), ExplainOrderDetailActivity.class, bundle, false);
                break;
            case "删除":
                presenter.pointDialog("删除", "确定删除订单？", item.getOrderId(), SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                break;
            case "取消退款":
                // This dialog passes the row's refund id rather than its order id.
                presenter.pointDialog("取消退款", "确定取消退款？", item.getRefundId(), SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                break;

            default:
                break;
        }
    }

    @Override
    public void orderCheck(int orderId, int userId) {
        // Forwards the order id and user id to the presenter unchanged.
        presenter.orderCheck(orderId, userId);
    }

    @Override
    public void cancelRefund(int refundId, int userId) {
        // Forwards the refund id and user id to the presenter unchanged.
        presenter.cancelRefund(refundId, userId);
    }

    @Override
    public OrderConfirmPayBean.UserOrderItemBean handleBasePayOrderBean(OrderListBean.UserOrderItemsBean userOrderItemBean) {
        // Builds the payment summary from four row fields: amount, order number, product list and
        // the row's nick name, which becomes the shop nick name. Every other field keeps its
        // default.
        OrderConfirmPayBean.UserOrderItemBean itemBean = new OrderConfirmPayBean.UserOrderItemBean();
        itemBean.setOrderAmount(userOrderItemBean.getOrderAmount());
        itemBean.setOrderNo(userOrderItemBean.getOrderNo());
        itemBean.setProducts(userOrderItemBean.getProducts());
        itemBean.setShopNickName(userOrderItemBean.getNickName());
        return itemBean;

    }
}
