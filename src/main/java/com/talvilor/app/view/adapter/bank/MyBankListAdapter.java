/*
 * Draws each saved bank card as a styled row: bank name, card type, card number through
 * CardNumTextView, bank logo, a background image and a tinted card background. convert takes
 * everything from the item, and the Context kept by the constructor is used for the Glide requests
 * and the size conversion.
 */
package com.talvilor.app.view.adapter.bank;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.widget.CardNumTextView;

import java.util.List;

public class MyBankListAdapter extends BaseQuickAdapter<BankListBean.BankAccountItemsBean, BaseViewHolder> {
    private Context context;

    public MyBankListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<BankListBean.BankAccountItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.BankAccountItemsBean item) {
        helper.setText(R.id.tv_bank_name, item.getBankName());
        //账户类型,20为信用卡,其余为借记卡
        helper.setText(R.id.tv_acctype, "20".equals(item.getAccType()) ? "信用卡" : "借记卡");
        CardNumTextView tvBankNo = helper.getView(R.id.tv_bank_no);
        tvBankNo.setCardNumText2(item.getBankAccNo());
        ImageView imgBank = helper.getView(R.id.img_bank);
        ImageView imgBankBg = helper.getView(R.id.img_bank_bg);
        RelativeLayout rltBankBg = helper.getView(R.id.rlt_bank);
        Glide.with(context).load(item.getBankIcon()).centerCrop()
                .into(imgBank);
        // The background image is requested at a fixed 102dp by 102dp, converted to pixels for the
        // screen density, rather than at the view's own size.
        Glide.with(context).load(item.getBankBackIcon()).
                override(DipUtil.dip2px(context, 102), DipUtil.dip2px(context, 102))
                .into(imgBankBg);
        //bankColor银行背景主题色,以16进制形式,例：#556677
        rltBankBg.setBackgroundColor(TextUtils.isNotEmpty(item.getBankColor()) ? Color.parseColor(item.getBankColor()) : Color.parseColor("#408080"));
    }
}
