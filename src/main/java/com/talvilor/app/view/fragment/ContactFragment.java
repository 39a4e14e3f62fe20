/*
 * Shows the user's friend list with avatars, an alphabetical side index with group titles, an
 * empty-state message and entry points for adding friends and viewing new friends. The presenter
 * is made in initData and asked for the list on every onResume. It is asked again after either
 * friend screen returns RESULT_OK, and its result comes back through setContactList, which fills
 * the adapter and rebuilds the decorations. Tapping a contact opens its detail screen with the
 * partner id.
 */
package com.talvilor.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseFragment;
import com.talvilor.app.domain.bean.contact.ContactListBean;
import com.talvilor.app.presenter.contact.ContactPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.contact.ContactDetailActivity;
import com.talvilor.app.view.activity.contact.FriendsAddActivity;
import com.talvilor.app.view.activity.contact.FriendsNewActivity;
import com.talvilor.app.view.iview.contact.IContactView;
import com.talvilor.app.widget.indexbar.IndexBar;
import com.talvilor.app.widget.indexbar.IndexBarDividerItemDecoration;
import com.talvilor.app.widget.indexbar.TitleItemDecoration;

import java.util.List;

/**
 * 通讯录界面
 */
public class ContactFragment extends RxBaseFragment implements IContactView {


    @Bind(R.id.rl_add_friend)
    RelativeLayout rlAddFriend;
    @Bind(R.id.rlv_contacts)
    RecyclerView rlvContacts;
    @Bind(R.id.indexBar)
    IndexBar indexBar;
    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @Bind(R.id.lyt_friend_add)
    LinearLayout lytFriendAdd;
    @Bind(R.id.lyt_friend_new)
    LinearLayout lytFriendNew;
    /**
     * Created with no data in initContactList and filled only by setContactList.
     */
    private BaseItemDraggableAdapter<ContactListBean.UserPartnerItemsBean, BaseViewHolder> adapter;

    /**
     * Shared with the IndexBar so that touching an index letter can scroll this list.
     */
    private LinearLayoutManager mManager;
    /**
     * Kept so the previous title decoration can be removed before a new one is added on each
     * reload.
     */
    private TitleItemDecoration mDecoration;
    /**
     * onResume and onActivityResult call this, so it must be set in initData before they run.
     */
    private ContactPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView(View view) {
        //初始化联系人列表
        initContactList();

        // The fragment is the click listener, and onClick tells these views apart by id.
        lytFriendAdd.setOnClickListener(this);
        lytFriendNew.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new ContactPresenter(context, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list whenever the user comes back to this screen.
        presenter.getContctList();
    }

    @Override
    public void initContactList() {
        rlvContacts.setLayoutManager(mManager = new LinearLayoutManager(getActivity()));
        rlvContacts.setAdapter(adapter = new BaseItemDraggableAdapter<ContactListBean.UserPartnerItemsBean, BaseViewHolder>(R.layout.item_friend, null) {
            @Override

            protected void convert(BaseViewHolder baseViewHolder, ContactListBean.UserPartnerItemsBean friendBean) {
                baseViewHolder.setText(R.id.tvFriend, friendBean.getNickName());

                TextView recommName = baseViewHolder.getView(R.id.tv_recommend_name);


                // Both branches set visibility because rows are recycled, so a row that showed a
                // number must hide it again for a contact without one.
                if (TextUtils.isNotEmpty(friendBean.getUserMobile())) {
                    recommName.setVisibility(View.VISIBLE);
                    recommName.setText(friendBean.getUserMobile());
                } else {
                    recommName.setVisibility(View.GONE);
                }


                CircleImageView imHead = baseViewHolder.getView(R.id.ivHead);

                // Falls back to the default head image both while loading and when the load fails.
                Glide.with(ContactFragment.this.context)
                        .load(friendBean.getUserFace())
                        .centerCrop()
                        .placeholder(R.mipmap.login_normal_head)
                        .error(R.mipmap.login_normal_head)
                        .into(imHead);
            }
        });

        View headView = getActivity().getLayoutInflater().inflate(R.layout.contact_list_head, null);

        headView.findViewById(R.id.lyt_friend_add).setOnClickListener(this);
        headView.findViewById(R.id.lyt_friend_new).setOnClickListener(this);

        rlvContacts.addItemDecoration(new IndexBarDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // Lets rows be dragged and swiped through the adapter's drag-and-swipe callback.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rlvContacts);
        // Inflated against the list's parent for layout parameters but not attached, so the
        // adapter can show it itself when there is no data.
        View mEmptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_layout, (ViewGroup) rlvContacts.getParent(), false);
        ((TextView) mEmptyView.findViewById(R.id.textView)).setText("还没有好友，快去添加吧");
        getActivity().getLayoutInflater().inflate(R.layout.search_layout, (ViewGroup) rlvContacts.getParent(), false);

        // Lets a header and the empty view be shown together.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(mEmptyView);
        //设置item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The detail screen gets the tapped contact's partner id under the key
                // "partner.id".
                bundle.putInt("partner.id", ((ContactListBean.UserPartnerItemsBean) adapter.getItem(position)).getPartnerId());
                InterfaceJumpUtil.jumpToActivity(getActivity(), ContactDetailActivity.class, bundle, false);
            }
        });

    }

    @Override
    public void setContactList(List<ContactListBean.UserPartnerItemsBean> userPartnerItems) {
        // Items replace the adapter data only when the list is not empty. Otherwise the adapter
        // keeps what it already shows, and the add-friend row is visible in both cases.
        if (CollectsUtil.isNotEmpty(userPartnerItems)) {
            //有联系人
            rlAddFriend.setVisibility(View.VISIBLE);
            //加入分割线
            if (mDecoration != null) {
                // Without this removal, every reload would stack another title decoration and draw
                // duplicate headers.
                rlvContacts.removeItemDecoration(mDecoration);
            }
            // Built from the same list given to the adapter so group titles line up with rows.
            rlvContacts.addItemDecoration(mDecoration = new TitleItemDecoration(getActivity(), userPartnerItems, true));
            // The index bar shows the pressed letter in the hint view and scrolls through the
            // shared layout manager over the same list.
            indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                    .setNeedRealIndex(false)//不需要真实的索引
                    .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                    .setmSourceDatas(userPartnerItems);//设置数据
            adapter.setNewData(userPartnerItems);
        } else {
            //没有联系人,显示添加按钮再处理
            rlAddFriend.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root, and binding must come next so the fields are set
        // before they are used.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

        // Only the new-friends case puts anything in this bundle; the add case passes null.
        Bundle bundle = new Bundle();

        // onActivityResult does not tell the two request codes apart.
        switch (view.getId()) {
            case R.id.lyt_friend_new:
                // Marks for the new-friends screen that it was opened as the new-friend list.
                bundle.putString("add.or.new", "friend.new");
                InterfaceJumpUtil.jumpToActivityForResult(getActivity(), FriendsNewActivity.class, bundle, false, FriendsNewActivity.FRIENDS_NEW);
                break;
            case R.id.lyt_friend_add:
                InterfaceJumpUtil.jumpToActivityForResult(getActivity(), FriendsAddActivity.class, null, false, FriendsAddActivity.FRIENDS_ADD);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any successful result reloads the list, whatever the returned intent holds.
        if (resultCode == Activity.RESULT_OK) {
            presenter.getContctList();
        }
    }
}
