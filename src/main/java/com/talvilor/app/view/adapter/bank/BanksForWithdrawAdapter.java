/*
 * Renders each bank offered for withdrawal as one list row: convert writes the bank name into
 * tv_bank and has Glide load the bank icon URL into img_bank.
 */
package com.talvilor.app.view.adapter.bank;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.bank.WithdrawBankListBean;

import java.util.List;

public class BanksForWithdrawAdapter extends BaseQuickAdapter<WithdrawBankListBean.SysBankItemsBean, BaseViewHolder> {
    private Context context;

    public BanksForWithdrawAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<WithdrawBankListBean.SysBankItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawBankListBean.SysBankItemsBean item) {
        helper.setText(R.id.tv_bank, item.getBankName());
        ImageView imgBank = helper.getView(R.id.img_bank);
        // If the icon cannot be loaded, Glide shows the grey circle drawable instead; the Context
        // kept by the constructor is used only to start this request.
        Glide.with(context).load(item.getBankIcon()).error(R.drawable.bg_circle_f2f2f2).into(imgBank);
    }
}
