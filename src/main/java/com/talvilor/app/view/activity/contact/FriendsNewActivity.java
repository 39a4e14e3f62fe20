/*
 * Shows a list of users supplied by the presenter, each row with an add button, and a bar button
 * that opens FriendsAddActivity. The ADD_OR_NEW extra sets the title in initView and is also
 * passed to the presenter in initData, so initView has to run before initData for the presenter to
 * receive it. The presenter delivers the list through friendsNew, which builds the adapter and
 * links each row's button to presenter.addFriendNew. addSuccess returns RESULT_OK to the caller
 * and closes the screen. The Enter key in the search box only hides the keyboard.
 */
package com.talvilor.app.view.activity.contact;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.contact.ContactNewBean;
import com.talvilor.app.presenter.contact.FriendsNewPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.adapter.contact.FriendsNewAdapter;
import com.talvilor.app.view.iview.contact.IFriendsNewView;

import java.util.List;

public class FriendsNewActivity extends RxBaseActivity implements IFriendsNewView {

    /**
     * Request code for opening this screen for a result.
     */
    public static final int FRIENDS_NEW = 0x77;
    /**
     * Intent extra key; its value "friend.add" selects the add-friend titles in initView.
     */
    public static final String ADD_OR_NEW = "add.or.new";

    @Bind(R.id.rlv_friend_new)
    RecyclerView rlvFriendNew;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tv)
    TextView tv;

    @Bind(R.id.edit_search)
    DLitEditTextView editSearch;

    private FriendsNewPresenter presenter;
    private String addOrNew;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_new;
    }

    @Override
    public String getBarTitle() {
        return "新的朋友";
    }

    @Override
    public void initView() {
        tvBarRight.setOnClickListener(this);
        addOrNew = getIntent().getStringExtra(ADD_OR_NEW);
        // "friend.add" sets the title "添加朋友" and leaves the bar button text alone. Any other
        // value, including a missing extra, sets "新的朋友" and labels the bar button "添加朋友".
        if ("friend.add".equals(addOrNew)) {
            tvBarTitle.setText("添加朋友");
        } else {
            tvBarTitle.setText("新的朋友");
            tvBarRight.setText("添加朋友");
        }

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key's release is consumed, and it just hides the keyboard; no
                // search starts from here.
                boolean flag = false;
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event.getAction()) {
                    closeInputMethod();
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new FriendsNewPresenter(context, this, addOrNew);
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
        switch (v.getId()) {
            case R.id.tv_bar_right:
                // Opens the add-friend search with no extras; its RESULT_OK comes back to this
                // activity under FRIENDS_ADD.
                InterfaceJumpUtil.jumpToActivityForResult(activity, FriendsAddActivity.class, null, false, FriendsAddActivity.FRIENDS_ADD);
                break;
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

    /**
     * 获取新的朋友
     *
     * @param userPartnerItemsBeens
     */
    @Override
    public void friendsNew(List<ContactNewBean.UserPartnerItemsBean> userPartnerItemsBeens) {

        // The header view tv shows only when the list has at least one item.
        if (CollectsUtil.isNotEmpty(userPartnerItemsBeens)) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        // Each call makes a new layout manager and adapter, so a later call replaces the whole
        // list.
        rlvFriendNew.setLayoutManager(new LinearLayoutManager(context));
        FriendsNewAdapter adapter = new FriendsNewAdapter(context, R.layout.item_friend_new, userPartnerItemsBeens);
        rlvFriendNew.setAdapter(adapter);

        // Set to fill the list area and passed to the adapter as its empty state.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.list_empty_point, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);//空界面

        adapter.setOnBtnClickListenner(new FriendsNewAdapter.OnBtnClickListener() {
            @Override
            public void addFriend(int partnerId) {
                presenter.addFriendNew(partnerId);
            }
        });

    }

    /**
     * 关闭软键盘
     */
    @Override
    public void closeInputMethod() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 搜索好友
     * @param phone
     */
    @Override
    public void searchFriend(String phone) {

    }

    @Override
    public void addSuccess() {
        // Returns RESULT_OK with no data and closes the screen.
        setResult(RESULT_OK);
        finish();
    }
}
