/*
 * Shows the user's bills with pull-to-refresh, paging, a bottom filter popup, and a detail screen
 * for a tapped bill. onCreate binds the views with ButterKnife, and initData creates the
 * BillListPresenter, which answers through the IBillView callbacks refresh, loadMore and
 * showMessage. The first refresh builds the RecyclerView adapter in setBillList, and later
 * refreshes only replace its data. The filter popup turns the chosen label into a keyword for
 * presenter.filter. A tapped bill's businessId is parsed to open OrderDetailActivity,
 * ExplainOrderDetailActivity or BillDetailByWithDrawActivity.
 */
package com.talvilor.app.view.activity.bank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.UserBillListBean;
import com.talvilor.app.presenter.bank.BillListPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.order.ExplainOrderDetailActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.adapter.bank.BillFilterAdapter;
import com.talvilor.app.view.adapter.bank.BillListAdapter;
import com.talvilor.app.view.iview.bank.IBillView;
import com.talvilor.app.widget.popup.BaseServicePopup;
import com.talvilor.app.widget.recyclerview.itemDecoration.OnlyTopSpaceItemDecoration;

import java.util.Arrays;
import java.util.List;

/**
 * 描述: 账单列表
 */

public class BillActivity extends RxBaseActivity implements IBillView {

    /**
     * Filter labels in grid order. The switch in initFilterPopup turns a tapped label into the
     * keyword for presenter.filter, so "全部" becomes "all"; a changed label needs its matching case
     * changed too.
     */
    private String [] billTypes = new String[] {"全部","收入","支出","提现","退款"};
    @Bind(R.id.tv_bar_right)
    TextView tvBarRight;
    @Bind(R.id.rlv_bill)
    RecyclerView rlvBill;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    @Bind(R.id.lyt_root)
    LinearLayout lytRoot;

    /**
     * Built in initFilterPopup; the null checks in onKeyBack and onClick cover calls made before
     * it exists.
     */
    private BaseServicePopup filterPopup;
    /**
     * Stays null until the first refresh builds it in setBillList; refresh and loadMore both
     * branch on that null.
     */
    private BillListAdapter adapter;
    private BillListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public String getBarTitle() {
        return "账单";
    }

    @Override
    public void initView() {
        tvBarRight.setText("筛选");
        // Clicks arrive in onClick, whose tv_bar_right case opens the filter popup.
        tvBarRight.setOnClickListener(this);

        // Pull-to-refresh asks the presenter for fresh data; the reply lands in refresh, which
        // stops the spinner with finishRefresh.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh(true);
            }
        });
        initFilterPopup();
    }

    @Override
    public void initData() {
        presenter = new BillListPresenter(context,this);
    }

    @Override
    public void onKeyBack() {
        // Back first closes an open filter popup and leaves the screen only when none is showing.
        if(filterPopup!=null && filterPopup.isShowing()){
            filterPopup.dismiss();
        }else {
            finish();
        }
    }

    @Override
    public void doBack() {
        finish();
    }

    @Override
    public void barRightAction() {

    }

    @Override
    public void onClick(View v) {
        // One handler serves both the bar button and the popup's cancel button, which
        // initFilterPopup wires to this activity.
        switch (v.getId()){
            case R.id.tv_cancel:
                if(filterPopup!=null && filterPopup.isShowing()){
                    filterPopup.dismiss();
                }
                break;
            case R.id.tv_bar_right:
                if(filterPopup!=null && !filterPopup.isShowing()){
                    filterPopup.showAtLocation(lytRoot, Gravity.BOTTOM,0,0);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initFilterPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bill_filter_popup,null);
        filterPopup = new BaseServicePopup(this,view,true, 12);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        GridView gridFilter = (GridView) view.findViewById(R.id.grid_filter);
        final BillFilterAdapter billFilterAdapter = new BillFilterAdapter(this, Arrays.asList(billTypes));
        gridFilter.setAdapter(billFilterAdapter);
        gridFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = billFilterAdapter.getItem(position);
                // The tapped position is stored and the grid redrawn so the adapter can mark the
                // current choice, and the popup closes before filtering starts.
                billFilterAdapter.setClickPosition(position);
                billFilterAdapter.notifyDataSetChanged();
                filterPopup.dismiss();
                // Matches on the label text, so tapping "收入" sends "income". A label without a
                // case sends nothing.
                switch (item){
                    case "全部":
                        presenter.filter("all");
                        break;
                    case "收入":
                        presenter.filter("income");
                        break;
                    case "支出":
                        presenter.filter("pay");
                        break;
                    case "退款":
                        presenter.filter("refund");
                        break;
                    case "申诉":
                        presenter.filter("RefundMedia");
                        break;
                    case "提现":
                        presenter.filter("withdraw");
                        break;
                }
            }
        });
    }

    @Override
    public void setBillList(List<UserBillListBean.UserBillItemsBean> datas) {
        // Only refresh calls this, and only while adapter is null, so the layout manager,
        // decoration and listeners below are attached once for the screen.
        rlvBill.setLayoutManager(new LinearLayoutManager(context));
        rlvBill.addItemDecoration(new OnlyTopSpaceItemDecoration(
                DipUtil.dip2px(context,10.0F)));
        adapter = new BillListAdapter(context,R.layout.bill_list_item,datas);
        rlvBill.setAdapter(adapter);
        View empty = LayoutInflater.from(context).inflate(R.layout.list_empty_point, null);
        // The empty placeholder fills the whole list area.
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        // When the list scrolls to its end, the presenter is asked for the next page, which comes
        // back through loadMore.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore(false);
            }
        }, rlvBill);

        rlvBill.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds bill beans.
                UserBillListBean.UserBillItemsBean userBillItemsBean = (UserBillListBean.UserBillItemsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Parsed before the type switch; only the order types read the ids, which their
                // businessId carries as "x=ORDER&y=USER". A withdrawal's may be a plain id, so a
                // missing "&" leaves userId empty. A non-numeric value throws NumberFormatException.
                String[] split = userBillItemsBean.getBusinessId().split("&");
                String[] orderId = split[0].split("=");
                String[] userId = split.length > 1 ? split[1].split("=") : new String[0];
                switch (userBillItemsBean.getBillType()){
                case "income":
                case "pay" :
                case "refund":
                        // With businessId "orderId=12&userId=7", orderId[1] is "12" and userId[1]
                        // is "7". An empty userId makes userId[1] throw
                        // ArrayIndexOutOfBoundsException.
                        bundle.putInt("order.id", Integer.valueOf(orderId[1]));
                        bundle.putInt("user.id", Integer.valueOf(userId[1]));
                        bundle.putString("billtype",userBillItemsBean.getBillType());
                        InterfaceJumpUtil.jumpToActivity(activity, OrderDetailActivity.class, bundle, false);
                        break;
                case "RefundMedia":
                        bundle.putInt("order.id", Integer.valueOf(orderId[1]));
                        bundle.putInt("user.id", Integer.valueOf(userId[1]));
                        InterfaceJumpUtil.jumpToActivity(activity, ExplainOrderDetailActivity.class, bundle, false);
                        break;
                case "withdraw":
                        // Withdrawals pass the whole unparsed businessId rather than the split
                        // ids; a plain id gets the same form that WithDrawActivity passes.
                        bundle.putString(BillDetailByWithDrawActivity.WITHDRAW_ID, orderId.length > 1 ? userBillItemsBean.getBusinessId()
                                : "withdrawId=" + orderId[0] + "&userId=" + SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                        // For a plain businessId "35", orderId has one element, so the extra
                        // becomes "withdrawId=35&userId=" followed by the user id read from
                        // SpUtil. A businessId whose first part contains "=" is passed unchanged.
                        InterfaceJumpUtil.jumpToActivity(activity, BillDetailByWithDrawActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void refresh(List<UserBillListBean.UserBillItemsBean> datas) {
        // The first result builds the whole list, and later ones replace the adapter's data with
        // setNewData. finishRefresh runs either way and closes the pull-to-refresh spinner.
        if(adapter==null){
            setBillList(datas);
        }else {
            adapter.setNewData(datas);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMore(List<UserBillListBean.UserBillItemsBean> datas) {
        // Pages arriving before the first refresh are dropped, because no adapter exists yet. A
        // page short of 20 bills is the last one.
        if(adapter!=null){
            adapter.addData(datas);
            // A full page of 20 keeps load-more on. When the total is a multiple of 20, one more
            // request is made, and its empty page, being under 20, ends loading.
            if (datas.size() < 20) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }
}
