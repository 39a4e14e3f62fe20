/*
 * Shows the user's trade contacts in a RecyclerView with a letter index bar and hands the tapped
 * contact back to the calling activity as its result. initData creates the presenter and builds an
 * empty list through initTradeContacts, which sets up the layout manager, adapter, divider, swipe
 * helper, empty view and click listener. refresh later replaces the rows and rebuilds the
 * letter-title decoration and index bar from the same list, while loadMore only appends rows. A
 * tap asks the presenter for the contact at that position, stores it in a bundle under CONTACT,
 * sets RESULT_OK and finishes.
 */
package com.talvilor.app.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.UserPartnerItemBean;
import com.talvilor.app.presenter.order.TradeContactPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.adapter.order.TradeContactAdapter;
import com.talvilor.app.view.iview.order.ITradeContactView;
import com.talvilor.app.widget.indexbar.IndexBar;
import com.talvilor.app.widget.indexbar.IndexBarDividerItemDecoration;
import com.talvilor.app.widget.indexbar.TitleItemDecoration;

import java.util.List;

public class TradeContactActivity extends RxBaseActivity implements ITradeContactView{
    @Bind(R.id.rlv_contact)
    RecyclerView rlvContact;
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    /**
     * Bundle key for the selected contact in the result Intent; the calling activity must read it
     * back under this same name.
     */
    public static final String CONTACT = "contact";
    @Bind(R.id.index_bar)
    IndexBar indexBar;
    private TradeContactPresenter presenter;
    /**
     * Kept so that refresh can remove the previous title decoration before adding a new one.
     */
    private TitleItemDecoration mDecoration;
    private TradeContactAdapter adapter;
    /**
     * Created in initTradeContacts and then handed to the index bar in refresh, which uses it to
     * move the list.
     */
    private LinearLayoutManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public String getBarTitle() {
        return "申请交易";
    }

    @Override
    public void initView() {
        // Links the index bar to the letter overlay. refresh links it again when it sets the data.
        indexBar.setmPressedShowTextView(tvLetter);
    }

    @Override
    public void initData() {
        presenter = new TradeContactPresenter(context,this);
        // Passing null starts the adapter with no rows, so the empty view shows until refresh
        // supplies data.
        initTradeContacts(null);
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
        switch (v.getId()){
            default:break;
        }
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

    @Override
    public void refresh(List<UserPartnerItemBean> datas) {
        // Without this removal, each refresh would add another decoration and the letter titles
        // would be drawn again on top.
        if (mDecoration != null) {
            rlvContact.removeItemDecoration(mDecoration);
        }
        rlvContact.addItemDecoration(mDecoration = new TitleItemDecoration(context,datas,true));
        // The index bar gets the same list that the adapter shows, so a letter's position in that
        // list is also its row position in the RecyclerView.
        indexBar.setmPressedShowTextView(tvLetter).setNeedRealIndex(false)
                .setmLayoutManager(manager).setmSourceDatas(datas);
        adapter.setNewData(datas);
    }

    @Override
    public void loadMore(List<UserPartnerItemBean> datas) {
        // Appends after the rows already shown. The title decoration and index bar keep the list
        // they got in the last refresh.
        adapter.addData(datas);
    }

    @Override
    public void initTradeContacts(List<UserPartnerItemBean> tradeContacts) {
        manager = new LinearLayoutManager(context);
        rlvContact.setLayoutManager(manager);
        adapter = new TradeContactAdapter(R.layout.contact_item,tradeContacts,context);
        rlvContact.setAdapter(adapter);
        // The divider is added once here. refresh swaps only the title decoration, so the divider
        // stays.
        IndexBarDividerItemDecoration divider = new IndexBarDividerItemDecoration(context, 1);
        rlvContact.addItemDecoration(divider);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Drag and swipe gestures go through the adapter via ItemDragAndSwipeCallback.
        itemTouchHelper.attachToRecyclerView(rlvContact);
        // The parent is passed only for layout params and the view is not attached; the adapter
        // shows it when it has no rows.
        View mEmptyView = getLayoutInflater().inflate(R.layout.empty_layout, (ViewGroup) rlvContact.getParent(), false);
        TextView textView = (TextView) mEmptyView.findViewById(R.id.textView);
        textView.setText("还没有联系人，快去添加吧");
        // Lets a header and the empty view be shown together.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(mEmptyView);
        rlvContact.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectResult(position);
            }
        });
    }
    @Override
    public void setSelectResult(int position){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The contact comes from the presenter by adapter position, so the presenter's list must
        // be in the same order as the rows on screen.
        bundle.putSerializable(CONTACT,presenter.getSelectTradeContact(position));
        intent.putExtras(bundle);
        /**
         * 调用setResult()方法表示我将Intent对象返回给之前的那个Activity，
         * 这样就可以在onActivityResult()方法中得到Intent对象，
         * RESULT_OK参数表示处理结果是成功的，还有
         * RESULT_CANCELED则表示处理结果是失败的，
         * 然后调用finish()方法来销毁当前Activity
         */
        setResult(RESULT_OK, intent);
        finish();
    }
}
