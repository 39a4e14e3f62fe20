/*
 * Lists system messages in a pull-to-refresh, paged list and opens the screen a message points to.
 * The presenter, made in initData, supplies pages through upMessageList. A refresh replaces the
 * list and leaves edit mode, and a load-more appends and decides whether more pages follow.
 * Tapping an item marks it read through the presenter, then starts an activity chosen by the
 * message's module. The bar button's label drives a cycle between normal, edit and select-all
 * states for batch deletion through tv_del.
 */
package com.talvilor.app.view.activity.system;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.system.SysMsgBean;
import com.talvilor.app.js.MyWebActivity;
import com.talvilor.app.presenter.system.MessageCenterPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.bank.BillDetailByWithDrawActivity;
import com.talvilor.app.view.activity.order.ConfirmPayActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.adapter.system.MessageCenterAdapter;
import com.talvilor.app.view.iview.system.IMessageCenterView;

import java.util.List;

public class MessageCenterActivity extends RxBaseActivity implements IMessageCenterView {
    @Bind(R.id.rlv_msg)
    RecyclerView rlvMsg;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tv_del)
    TextView tvDel;

    /**
     * Null until initData runs; the refresh and load-more listeners check for null, while item
     * clicks, tv_del and onResume use it directly.
     */
    private MessageCenterPresenter presenter;

    private MessageCenterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public String getBarTitle() {
        return "消息中心";
    }

    @Override
    public void initView() {
        tvDel.setOnClickListener(this);
        tvBarRight.setOnClickListener(this);
        //隐藏批量删除入口
        tvBarRight.setVisibility(View.GONE);
        // The hidden button still starts with the label "删除", and onClick reads that label as the
        // current edit state.
        tvBarRight.setBackgroundResource(R.drawable.bg_tran_r5_s1_white);
        tvBarRight.setText("删除");
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        });
        rlvMsg.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; the first refresh through upMessageList fills it.
        adapter = new MessageCenterAdapter(context, R.layout.message_center_item, null);
        rlvMsg.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (presenter != null) {
                    presenter.loadMore();
                }
            }
        }, rlvMsg);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SysMsgBean.SysMessagesBean item = MessageCenterActivity.this.adapter.getItem(position);
               presenter.msgRead(item.getMsgId());
            }
        });
        //跳转
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the message read, then opens a screen chosen by getModule(); other modules
                // open nothing. businessId carries the target.
                SysMsgBean.SysMessagesBean msg = (SysMsgBean.SysMessagesBean) adapter.getItem(position);
                //调用消息已读
                presenter.msgRead(msg.getMsgId());
                //跳转
                Intent intent = new Intent();
                // String.valueOf turns a null module into "null", which falls to default instead
                // of throwing.
                switch (String.valueOf(msg.getModule())) {
                    case "webUrl":
                        //跳到url
                        intent.putExtra("url", msg.getBusinessId());
                        intent.setClass(activity, MyWebActivity.class);
                        break;
                    case "orderView":
                        //跳到订单详情
                        String bus = msg.getBusinessId();
                        // Example: businessId "id=15&userId=7" splits into "id=15" and "userId=7",
                        // so order.id is 15 and user.id is 7; only the text after each "=" is
                        // used, not the key names. With "id=15" alone, user.id becomes -2 and
                        // billtype is not set.
                        String[] s = bus.split("&");
                        // One-element placeholders make the length checks below fail, giving -2
                        // when a part is absent.
                        String[] id = new String[1];
                        String[] userid = new String[1];
                        if (s.length > 0) {
                            id = s[0].split("=");
                        }
                        if (s.length > 1) {
                            userid = s[1].split("=");
                        }
                        // A value after "=" that is not an integer makes Integer.valueOf throw
                        // NumberFormatException.
                        intent.putExtra("order.id", (id.length > 1) ? Integer.valueOf(id[1]) : -2);
                        intent.putExtra("user.id", (userid.length > 1) ? Integer.valueOf(userid[1]) : -2);
                        if (userid.length > 1) {
                            // billtype is "pay" when the message's user id equals the logged-in
                            // user id stored in preferences, otherwise "income".
                            intent.putExtra("billtype", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id") == Integer.valueOf(userid[1]) ? "pay" : "income");
                        }
                        intent.setClass(activity, OrderDetailActivity.class);
                        break;
                    case "withdraw":
                        //跳到提现详情
                        intent.putExtra(BillDetailByWithDrawActivity.WITHDRAW_ID, msg.getBusinessId());
                        intent.setClass(activity, BillDetailByWithDrawActivity.class);
                        break;
                    case "pay":
                        //跳到支付界面
                        intent.putExtra("order.id", Integer.valueOf(msg.getBusinessId()));
                        intent.setClass(activity, ConfirmPayActivity.class);
                        break;
                    default:
                        // Unknown modules return without starting anything, though the message has
                        // already been marked read.
                        return;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new MessageCenterPresenter(context, this);
    }

    @Override
    public void onKeyBack() {
        // The back key and the bar's back action both just close this screen.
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
        switch (v.getId()) {
            case R.id.tv_del:
                // getMsgId holds the selected message ids; an empty value only shows the prompt,
                // but the label cycle below still runs.
                if( TextUtils.isNotEmpty(adapter.getMsgId())){
                    //已选中，调删除
                    presenter.delMsg(adapter.getMsgId());
                }else{
                    showMessage("请先选择要删除的信息");
                }
                break;
            // The bar button has no action of its own and only advances the label cycle below.
            case R.id.tv_bar_right:
                break;
            default:
                // Clicks from other views return here and leave the edit state unchanged.
                return;
        }
        //删除按钮与右上角按钮都会切换编辑状态
        String del = tvBarRight.getText().toString().trim();
        // Cycle: "删除" enters edit mode, shows tv_del and the divider, and changes the label to
        // "全选". "全选" selects every item and shows "取消". "取消" clears the selection and returns to
        // "全选". In this class, edit mode is turned off only by a refresh in upMessageList.
        if ("删除".equals(del)) {
            tvBarRight.setText("全选");
            adapter.setEdit(true);
            tvDel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else if ("全选".equals(del)) {
            tvBarRight.setText("取消");
            adapter.AllSelect();
        } else if ("取消".equals(del)) {
            tvBarRight.setText("全选");
            adapter.AllCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the screen comes back, for example after returning
        // from an opened message.
        presenter.refresh();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void upMessageList(List<SysMsgBean.SysMessagesBean> sysMessages, boolean isRefresh) {
        // A refresh resets the screen to normal mode: the label goes back to "删除", the delete bar
        // and divider are hidden, and the adapter leaves edit mode.
        if (isRefresh) {
            adapter.setNewData(sysMessages);
            refreshLayout.finishRefresh();

            tvBarRight.setText("删除");
            tvDel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            adapter.setEdit(false);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(sysMessages);
            // A page short of 20 is the last: true hides the load-more footer, marking the end of
            // the data.
            if (sysMessages.size() < 20) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void readSuccess() {

    }
}
