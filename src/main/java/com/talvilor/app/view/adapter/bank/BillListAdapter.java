/*
 * Renders one bill entry per row: title, post time, an icon and a signed amount. convert picks the
 * style from the bill type: withdrawals show a minus and the purse icon, both refund types a plus
 * in the accent color with the refund icon, and every other type loads its icon URL through Glide,
 * with income signed plus and the rest minus.
 */
package com.talvilor.app.view.adapter.bank;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.bank.UserBillListBean;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<UserBillListBean.UserBillItemsBean, BaseViewHolder> {
    private Context context;

    public BillListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<UserBillListBean.UserBillItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBillListBean.UserBillItemsBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time1, item.getPostTime());
        ImageView imgHead = helper.getView(R.id.img_head);
        TextView tvAmount = helper.getView(R.id.tv_amount);
        // The literal comes first, so a null bill type falls through to the last branch instead of
        // throwing.
        if ("withdraw".equals(item.getBillType())) {
            //提现 标志
            imgHead.setImageResource(R.mipmap.ic_purse);
            tvAmount.setTextColor(context.getResources().getColor(R.color.color_282828));
            // Amounts print with two decimals, e.g. 12.5 becomes -12.50.
            helper.setText(R.id.tv_amount, "-" + String.format("%.2f", Double.valueOf(item.getAmount())));
        } else if ("RefundMedia".equals(item.getBillType()) || "refund".equals(item.getBillType())) {
            // Both refund types show a plus sign in orange with the fixed refund icon. No network
            // image is loaded for them.
            //退款
            tvAmount.setTextColor(context.getResources().getColor(R.color.color_ff8e00));
            helper.setText(R.id.tv_amount, "+" + String.format("%.2f", Double.valueOf(item.getAmount())));
            imgHead.setImageResource(R.mipmap.ic_bill_refund);
        } else {
            // Only this branch loads a network image; the two fixed-icon branches set a resource
            // directly.
            if ("income".equals(item.getBillType())) {
                //收入显示橙色,收入之外均显示黑色
                tvAmount.setTextColor(context.getResources().getColor(R.color.color_ff8e00));
                helper.setText(R.id.tv_amount, "+" + String.format("%.2f", Double.valueOf(item.getAmount())));
            } else {
                helper.setText(R.id.tv_amount, "-" + String.format("%.2f", Double.valueOf(item.getAmount())));
                tvAmount.setTextColor(context.getResources().getColor(R.color.color_282828));
            }
            // thumbnail(0.6f) first shows a copy at 60 percent size; the head image stands in both
            // while loading and on failure.
            Glide.with(context).load(item.getIcon())
                    .thumbnail(0.6f)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_mine_head2)
                    .error(R.mipmap.icon_mine_head2)
                    .into(imgHead);
        }
    }
}
