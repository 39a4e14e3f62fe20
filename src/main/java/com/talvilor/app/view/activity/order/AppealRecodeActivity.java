package com.talvilor.app.view.activity.order;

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
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.AppealRecodeBean;
import com.talvilor.app.presenter.order.AppealRecodePresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.adapter.order.AppealRecodeAdapter;
import com.talvilor.app.view.iview.order.IAppealRecodeView;

import java.util.List;

public class AppealRecodeActivity extends RxBaseActivity implements IAppealRecodeView {

    @Bind(R.id.rlv_appeal)
    RecyclerView rlvAppeal;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    private AppealRecodePresenter presenter;
    private AppealRecodeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_recode;
    }

    @Override
    public String getBarTitle() {
        return "申诉记录";
    }

    @Override
    public void initView() {
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new AppealRecodePresenter(context, this);
    }

    /**
     * Reloads from the first page every time the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void onKeyBack() {
        finish();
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    /**
     * The first call only builds the adapter around the given list and ignores isRefresh; only
     * later calls replace the data (refresh) or append it (load more).
     */
    @Override
    public void initRecodeList(List<AppealRecodeBean.UserOrderRefundMediateItemsBean> userOrderRefundMediateItems, boolean isRefresh) {

        if (adapter == null) {
            rlvAppeal.setLayoutManager(new LinearLayoutManager(context));
            adapter = new AppealRecodeAdapter(context, R.layout.appeal_recode_list_item,
                    userOrderRefundMediateItems,presenter);
            rlvAppeal.setAdapter(adapter);
            // Passing the RecyclerView lets the adapter ask the presenter for the next page when
            // the list is scrolled to its end.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadMore();
                }
            }, rlvAppeal);

            // 创建并设置空view
            View empty = LayoutInflater.from(context).inflate(R.layout.list_empty_point, null);
            // The empty view is given MATCH_PARENT so the placeholder fills the list area instead
            // of wrapping its content.
            empty.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(empty);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter hands back a plain Object, so it must be cast to the bean type
                    // the list was built with.
                    AppealRecodeBean.UserOrderRefundMediateItemsBean item = (AppealRecodeBean.UserOrderRefundMediateItemsBean) adapter.getItem(position);

                    Bundle bundle = new Bundle();
                    bundle.putInt("order.id",item.getOrderId());
                    // The user id comes from shared preferences, not from the clicked record; only
                    // the order id is taken from the item.
                    bundle.putInt("user.id",SpUtil.getInt(context,"sp.filename.userbase","sp.key.user..id"));
                    InterfaceJumpUtil.jumpToActivity(activity,ExplainOrderDetailActivity.class,bundle,false);
                }
            });
        } else {

            // A refresh swaps in the whole list and stops the pull indicator; any other call
            // appends, and a short page (under the 20 asked for) ends load more.
            if (isRefresh) {
                adapter.setNewData(userOrderRefundMediateItems);
                refreshLayout.finishRefresh();
            } else {
                adapter.addData(userOrderRefundMediateItems);
                if (userOrderRefundMediateItems.size() < 20) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Reloads the list from the first page so it shows the new state of the order.
     */
    @Override
    public void handleOrderSuccess() {
        presenter.refresh();
    }
}
