/*
 * Shows the user's saved delivery addresses and either lets them be managed or hands one back to
 * the calling screen as a result. initData reads the caller tag from the "jump.from" extra and
 * creates the presenter. setReceiptAddressList and refreshAddressList are the view callbacks that
 * fill the one list shared with the adapter. addrDel, editAddr and setDefaulAddress are the
 * entries for row actions, passed on to the presenter or to the edit screen. After an add or edit
 * ends with RESULT_OK, or a default is set, the list is requested again with
 * getReceiptAddressList(false).
 */
package com.talvilor.app.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;
import com.talvilor.app.presenter.user.ReceiptAddressListPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.view.adapter.user.ReceiptAddressAdapter;
import com.talvilor.app.view.fragment.MineFragment;
import com.talvilor.app.view.iview.user.IReceiptAddressListView;
import com.talvilor.app.widget.recyclerview.itemDecoration.OnlyTopSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：收货地址
 */
public class ReceiptAddressListActivity extends RxBaseActivity implements IReceiptAddressListView {
    /**
     * Request code for both the add and the edit screen; onActivityResult does not check it and
     * reloads on any RESULT_OK.
     */
    public static final int EDIT_ADDRESS_REQUESTCODE = 11;
    public static final int SELECT_ADDRESS_REQUEST_CODE = 26;
    /**
     * Extra key used both for the address sent to the edit screen and for the address returned as
     * this screen's result.
     */
    public static final String ADDRESS = "address";

    @Bind(R.id.lv_address)
    RecyclerView lvAddress;
    private ReceiptAddressAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so clearing and refilling it, then
     * notifying the adapter, updates the rows without building a new adapter.
     */
    private List<ReceiptAddressBean.UserAddressItemsBean> receiptAddressBeans = new ArrayList<>();

    private ReceiptAddressListPresenter presenter;
    /**
     * Class name of the opening screen, or null; when it equals MineFragment's class name, tapping
     * a row returns nothing.
     */
    private String jumpFrom;
    TextView tvAddAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt_address_list;
    }

    @Override
    public String getBarTitle() {
        return "收货地址";
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        jumpFrom = getIntent().getStringExtra("jump.from");
        presenter = new ReceiptAddressListPresenter(activity, this);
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
            case R.id.tv_add_address:
                InterfaceJumpUtil.jumpToActivityForResult(activity, AddAdressActivity.class, null, false, EDIT_ADDRESS_REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lvAddress stays null until this bind runs through the generated binder, so the list can
        // only be used after onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void setReceiptAddressList(ReceiptAddressBean receiptAddressBean) {
        // Builds the whole list UI: layout manager, a 10dp top space per item, an adapter over the
        // shared list, and a footer holding the add-address button whose clicks reach onClick.
        receiptAddressBeans.clear();
        receiptAddressBeans.addAll(receiptAddressBean.getUserAddressItems());
        lvAddress.setLayoutManager(new LinearLayoutManager(this));
        lvAddress.addItemDecoration(new OnlyTopSpaceItemDecoration(DipUtil.dip2px(context, 10)));
        adapter = new ReceiptAddressAdapter(R.layout.receipt_address_list_item, receiptAddressBeans, this, context);
        lvAddress.setAdapter(adapter);
        View empty = LayoutInflater.from(context).inflate(R.layout.list_empty_point, null);
        View footView = LayoutInflater.from(context).inflate(R.layout.receipt_address_foot, null);
        // The add button lives in the footer layout, so it is looked up there rather than bound
        // through ButterKnife.
        tvAddAddress = (TextView) footView.findViewById(R.id.tv_add_address);
        tvAddAddress.setOnClickListener(this);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.addFooterView(footView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap returns an address unless the screen was opened from MineFragment; e.g.
                // jumpFrom null returns a result, while jumpFrom equal to MineFragment's class
                // name ignores the tap.
                if (TextUtils.isEmpty(jumpFrom) || !MineFragment.class.getName().equals(jumpFrom)) {
                    Intent intent = new Intent();
                    // position indexes the shared list; the chosen address goes out as the ADDRESS
                    // extra and the screen closes with RESULT_OK.
                    intent.putExtra(ADDRESS, receiptAddressBeans.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 删除地址
     *
     * @param addressId
     * @param userId
     */
    @Override
    public void addrDel(int addressId, int userId) {
        // Deletion is left entirely to the presenter; the shown list is not changed here.
        presenter.delAddr(addressId, userId);
    }

    /**
     * 编辑地址
     *
     * @param userAddress
     */
    @Override
    public void editAddr(ReceiptAddressBean.UserAddressItemsBean userAddress) {
        Bundle bundle = new Bundle();
        // Opens the same screen as the footer button, but with the existing address under ADDRESS;
        // the footer passes no bundle.
        bundle.putSerializable(ADDRESS, userAddress);
        InterfaceJumpUtil.jumpToActivityForResult(activity, AddAdressActivity.class, bundle, false, EDIT_ADDRESS_REQUESTCODE);
    }

    /**
     * 刷新地址列表
     *
     * @param receiptAddressBean
     */
    @Override
    public void refreshAddressList(ReceiptAddressBean receiptAddressBean) {
        // Reuses the adapter created by setReceiptAddressList, so that method must have run first.
        receiptAddressBeans.clear();
        receiptAddressBeans.addAll(receiptAddressBean.getUserAddressItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * 设为默认
     *
     * @param addressItemsBean
     */
    @Override
    public void setDefaulAddress(ReceiptAddressBean.UserAddressItemsBean addressItemsBean) {
        presenter.setDefaulAddress(addressItemsBean);
    }

    /**
     * 刷新地址列表
     */
    @Override
    public void setDefaulSuccess() {
        // Reloads the list after the default changed, so each row's state comes from fresh data.
        presenter.getReceiptAddressList(false);
    }

    /**
     * 编辑地址结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen that ends with RESULT_OK, add or edit, triggers a fresh load; a cancelled
        // screen leaves the list as it is.
        if (resultCode == RESULT_OK) {
            presenter.getReceiptAddressList(false);
        }
    }
}
