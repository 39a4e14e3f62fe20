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
import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.presenter.order.ToBeShipBySalerPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.order.ApplyToRefundActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.activity.order.ShippingMsgActivity;
import com.talvilor.app.view.adapter.order.ToBeShipBySalerAdapter;
import com.talvilor.app.view.iview.order.IToBeShipBySalerView;

import java.util.List;

/**
 * Seller-side list of orders awaiting shipment. Each row's buttons are dispatched by their label
 * text in funtion, and pull-to-refresh and load-more go through the presenter.
 */
public class TobeShipBySalerFragment extends RxBaseFragment implements IToBeShipBySalerView {


    @Bind(R.id.rlv_shiping)
    RecyclerView rlvShiping;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    private ToBeShipBySalerAdapter adapter;
    private ToBeShipBySalerPresenter presenter;
    private Integer payStatus;
    private Integer status;
    private Integer partnerId;
    /**
     * Holds the item chosen under "同意退款" so that checkRefund can act on it after the dialog. It
     * stays null until that case runs.
     */
    private OrderListBean.UserOrderItemsBean userOrderItemsBean;

    /**
     * payStatus, status and partnerId are unboxed by putInt, so a null for any of them throws. The
     * keys must match the ones initData reads back.
     */
    public static TobeShipBySalerFragment newInstance(int shopId, Integer payStatus, Integer status, Integer partnerId) {
        TobeShipBySalerFragment fragment = new TobeShipBySalerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopid", shopId);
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
        // Reloads each time the fragment comes back to the front, so changes made on the shipping
        // or refund screens appear. The presenter built in initData must exist by this point.
        presenter.refresh();
    }

    @Override
    public void initData() {
        // Arguments are set only by newInstance. A key that was never put reads back as 0.
        int shopId = getArguments().getInt("shopid");
        payStatus = getArguments().getInt("paystatus");
        status = getArguments().getInt("status");
        partnerId = getArguments().getInt("partner.id");
        presenter = new ToBeShipBySalerPresenter(context, shopId, payStatus, status, partnerId, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void refresh(List<OrderListBean.UserOrderItemsBean> datas) {
        // The first result builds the adapter and its listeners. Later results only replace the
        // data.
        if (adapter == null) {
            initOrderList(datas);
        } else {
            adapter.setNewData(datas);
        }
        // Stops the refresh indicator whether the load came from a pull or from onResume.
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMore(List<OrderListBean.UserOrderItemsBean> datas) {
        // Only valid after refresh has created the adapter. A short page (under the 20 asked for)
        // is the last one; after a full page the next is asked for.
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
        adapter = new ToBeShipBySalerAdapter(context, R.layout.to_be_ship_item1, orderList, presenter);
        rlvShiping.setAdapter(adapter);
        // Inflating with a null parent drops the XML root's layout params. Full-size params are
        // set by hand so the empty hint fills the list.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_point, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore();
            }
        }, rlvShiping);
        // Both row buttons go to one handler, and the label string picks the action.
        adapter.setOnItemClickListener(new ToBeShipBySalerAdapter.OnItemClickListener() {

            @Override
            public void funtion1(OrderListBean.UserOrderItemsBean item, String funtion) {
                TobeShipBySalerFragment.this.funtion(item, funtion);
            }

            @Override
            public void funtion2(OrderListBean.UserOrderItemsBean item, String funtion) {
                TobeShipBySalerFragment.this.funtion(item, funtion);
            }

            @Override
            public void onItemClick(OrderListBean.UserOrderItemsBean item, String btn1untion, String btn2funtion) {
                presenter.jumpToDetail(item, btn1untion, btn2funtion);
            }
        });
    }

    @Override
    public void cancelOrder(int orderId, int userId) {
        presenter.cancelOrder(orderId, userId);
    }

    @Override
    public void delOrder(int orderId, int userId) {
        presenter.delOrder(orderId, userId);

    }

    @Override
    public void checkRefund(int orderId, int userId) {
        // Ignores its arguments and uses the item saved by the agree-refund case. It does nothing
        // if no item was chosen.
        if (userOrderItemsBean != null) {
            presenter.checkRefund(userOrderItemsBean);

        }
    }

    @Override
    public void denyRefund(int orderId, int userId) {

    }

    @Override
    public void cancelOrderSuccess() {
        presenter.refresh();
    }

    @Override
    public void delOrderSuccess() {
        presenter.refresh();
    }

    @Override
    public void jumpToDetail(OrderListBean.UserOrderItemsBean userOrderItemsBean, String btn1untion, String btn2funtion) {
        Bundle bundle = new Bundle();
        // In the seller view, the buyer's user id comes from the order itself, and billtype
        // "income" marks the seller's side.
        bundle.putInt("order.id", userOrderItemsBean.getOrderId());
        bundle.putInt("user.id", userOrderItemsBean.getUserId());
        bundle.putString("billtype", "income");
        InterfaceJumpUtil.jumpToActivity(getActivity(), OrderDetailActivity.class, bundle, false);
    }

    @Override
    public void funtion(OrderListBean.UserOrderItemsBean item, String funtion) {
        Bundle bundle = new Bundle();
        // Labels must match the adapter's button text exactly, and unknown labels do nothing. Only
        // the cases that open a screen fill the bundle.
        switch (funtion) {
            case "取消订单":
            case "取消交易":
                presenter.pointDialog("取消交易", "确定取消交易？", item.getUserId(), item.getOrderId());
                break;
            case "我要发货":
                bundle.putInt("order.id", item.getOrderId());
                InterfaceJumpUtil.jumpToActivity(getActivity(), ShippingMsgActivity.class, bundle, false);
                break;
            case "同意退款"://同意退款
                userOrderItemsBean = item;
                presenter.pointDialog("同意退款", "同意买家退款？", item.getOrderId(), item.getShopId());
                break;
            case "拒绝退款"://拒绝退款
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", item.getUserId());
                // The value 1 here and 0 in TobeShipFragment's apply-refund case tell
                // ApplyToRefundActivity which of its two uses is meant.
                bundle.putInt("action", 1);
                InterfaceJumpUtil.jumpToActivity(getActivity(), ApplyToRefundActivity.class, bundle, false);
                break;
            case "删除":
                presenter.pointDialog("删除", "确定删除订单？", item.getUserId(), item.getOrderId());
                break;
            default:
                break;
        }
    }

    @Override
    public void handleOrderSuccess() {
        presenter.refresh();
    }
}
