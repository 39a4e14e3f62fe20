/*
 * Lists the user's bank cards and handles a tap according to which screen opened it. The caller's
 * class name arrives as the "jump.from" extra, and onResume uses it to pick which list the
 * presenter loads. The presenter hands the result back through setBankCardList. When the caller is
 * the withdraw screen, a tap returns the chosen card as a result; otherwise it opens that card's
 * detail screen. The bar's right icon opens manual card entry.
 */
package com.talvilor.app.view.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.presenter.bank.MyBankListPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.adapter.bank.MyBankListAdapter;
import com.talvilor.app.view.fragment.MineFragment;
import com.talvilor.app.view.iview.bank.IMyBankListView;
import com.talvilor.app.widget.recyclerview.itemDecoration.OnlyTopSpaceItemDecoration;


/**
 * @Info: 我的银行卡列表
 */
public class MyBankListActivity extends RxBaseActivity implements IMyBankListView {

    //列表
    @Bind(R.id.rlv_bank)
    RecyclerView rlvBank;
    //添加按钮
    @Bind(R.id.img_bar_right)
    ImageView imgBarRight;
    //列表适配器
    private MyBankListAdapter adapter;

    /**
     * Built in initData with jumpFrom, so the presenter also knows the caller.
     */
    private MyBankListPresenter presenter;

    //参数
    public static final String WITHDRAW_BANK = "withdraw.bank";

    //页面跳转来源
    private String jumpFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank_list;
    }

    @Override
    public String getBarTitle() {
        return "我的银行卡";
    }

    @Override
    public void initView() {
        imgBarRight.setImageResource(R.mipmap.add_contact);
        rlvBank.setLayoutManager(new LinearLayoutManager(this));
        rlvBank.addItemDecoration(new OnlyTopSpaceItemDecoration(DipUtil.dip2px(context, 15)));
    }

    @Override
    public void initData() {
        // Holds a caller's class name, compared in onResume and on item taps; if the extra is
        // absent it is null and onResume requests nothing.
        jumpFrom = getIntent().getStringExtra("jump.from");
        presenter = new MyBankListPresenter(context, this, jumpFrom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is reloaded each time; a caller other
        // than these two gets no request.
        if (MineFragment.class.getName().equals(jumpFrom))
            //获取已绑定银行卡列表
            presenter.getBankList("00");
        else if (WithDrawActivity.class.getName().equals(jumpFrom))
            presenter.getWithdrawBankAccounts();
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
        //跳转到手动输入银行卡号绑定页面
        InterfaceJumpUtil.jumpToActivity(activity, BindBankCardByEnterActivity.class, null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void setBankCardList(final BankListBean bankList) {
        // A fresh adapter replaces the old one on every load, and the tap listener reads items
        // from the bankList captured here, so positions match the list on screen.
        rlvBank.setAdapter(adapter = new MyBankListAdapter(context, R.layout.my_bank_item, bankList.getBankAccountItems()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the tapped item under WITHDRAW_BANK with RESULT_OK and closes this
                // screen.
                if (WithDrawActivity.class.getName().equals(jumpFrom)) {
                    //把选中的银行卡返回给提现页面
                    Intent intent = new Intent();
                    intent.putExtra(WITHDRAW_BANK, bankList.getBankAccountItems().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(BankCardDetailActivity.BANK_ITEM_BEAN, bankList.getBankAccountItems().get(position));
                    InterfaceJumpUtil.jumpToActivity(activity, BankCardDetailActivity.class, bundle, false);
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rlvBank and imgBarRight through the generated ViewBinder.
        ButterKnife.bind(this);
    }
}
