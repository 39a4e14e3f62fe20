/*
 * Shows bank accounts as selectable payment options. convert builds one label from the bank name,
 * the card type and the last four characters of the account number, shows the check mark only on
 * items whose select flag is set, and loads the bank logo with Glide.
 */
package com.talvilor.app.view.adapter.bank;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.bank.BankListBean;

import java.util.List;

public class PayBankListAdapter extends BaseQuickAdapter<BankListBean.BankAccountItemsBean, BaseViewHolder> {
    private Context context;

    public PayBankListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<BankListBean.BankAccountItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BankListBean.BankAccountItemsBean bankAccountItemsBean) {
        StringBuffer stringBuffer = new StringBuffer();
        String bankNo = bankAccountItemsBean.getBankAccNo();
        stringBuffer.append(bankAccountItemsBean.getBankName());
        stringBuffer.append("(");
        stringBuffer.append("20".equals(bankAccountItemsBean.getAccType()) ? "信用卡" : "借记卡");
        // Takes the final four characters, so the account number must be at least four long; e.g.
        // name Bank X, type "10" and a number ending 5678 give Bank X(借记卡5678).
        stringBuffer.append(bankNo.substring(bankNo.length() - 4, bankNo.length()));
        stringBuffer.append(")");
        baseViewHolder.setText(R.id.tv_bank, stringBuffer.toString());
        //银行头像
        ImageView imgBank = baseViewHolder.getView(R.id.img_bank);
        //银行背景
        ImageView imgBankBg = baseViewHolder.getView(R.id.img_bank_bg);
        ImageView imgSelect = baseViewHolder.getView(R.id.img_select);
        //是否选中
        if (bankAccountItemsBean.isSelect()) {
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        Glide.with(context).load(bankAccountItemsBean.getBankIcon()).centerCrop().into(imgBank);
    }
}
