/*
 * Renders refund appeal records with product, reason, order number, amount and a status label,
 * plus one action button whose label depends on the appeal status. A tap on the button passes the
 * item and the button's current text to btnFuntion. btnFuntion maps that text back to an action
 * and asks the presenter to show a confirmation dialog carrying the stored user id and the
 * record's mediate id.
 */
package com.talvilor.app.view.adapter.order;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.order.AppealRecodeBean;
import com.talvilor.app.presenter.order.AppealRecodePresenter;
import com.talvilor.app.util.sputil.SpUtil;

import java.util.List;

public class AppealRecodeAdapter extends BaseQuickAdapter<AppealRecodeBean.UserOrderRefundMediateItemsBean, BaseViewHolder> {
    private Context context;
    private AppealRecodePresenter  presenter;

    public AppealRecodeAdapter(Context context, @LayoutRes int layoutResId,
                               @Nullable List<AppealRecodeBean.UserOrderRefundMediateItemsBean> data, AppealRecodePresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppealRecodeBean.UserOrderRefundMediateItemsBean item) {
        helper.setText(R.id.tv_product_name, "商品名称："+item.getProducts());
        helper.setText(R.id.tv_description, "申诉原因："+item.getReasonDesc());
        helper.setText(R.id.tv_order_no, "订单号："+item.getOrderNo());
        // The amount is formatted to two decimals, so 12.5 shows as "¥ 12.50".
        helper.setText(R.id.tv_amount, "¥ " + String.format("%.2f", item.getOrderAmount()));

        final TextView   btn2 = helper.getView(R.id.tv_btn2);
        btn2.setVisibility(View.VISIBLE);

        //申诉状态（未处理:0，成功:1，失败:2，取消申诉:-1）
        switch (item.getStatus()) {
            case 0: //未处理
                helper.setText(R.id.tv_order_status, "未处理");
                btn2.setText("取消申诉");
                // Only a pending appeal gets the filled button style; the other three statuses
                // handled here use the outlined style.
                setFuntionBtnBg(true, btn2);
                break;
            case 1://成功
                helper.setText(R.id.tv_order_status, "成功");
                btn2.setText("删除");
                setFuntionBtnBg(false, btn2);
                break;
            case 2://失败
                helper.setText(R.id.tv_order_status, "申诉失败");
                btn2.setText("删除");
                setFuntionBtnBg(false, btn2);
                break;
            case -1://取消申诉
                helper.setText(R.id.tv_order_status, "取消申诉");
                btn2.setText("删除");
                setFuntionBtnBg(false, btn2);
                break;
        }

       btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the action key: btnFuntion matches it against the same strings
                // set in the switch above, so changing a label here means changing the matching
                // case there too.
                btnFuntion(item, btn2.getText().toString().trim());
            }
        });
    }


    /**
     * 设置按钮为填充状态或非填充状态
     *
     * @param isFill
     */
    public void setFuntionBtnBg(boolean isFill, TextView btn2) {
        // true gives bg_ffaa0f_radius5 with white text and false gives bg_white_r5_s1_656565 with
        // color_656565 text; only background and text color change, never the label.
        if (isFill) {
            btn2.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            btn2.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            btn2.setBackgroundResource(R.drawable.bg_white_r5_s1_656565);
            btn2.setTextColor(context.getResources().getColor(R.color.color_656565));
        }
    }


    /**
     * 处理按钮事件
     */
    public void btnFuntion(AppealRecodeBean.UserOrderRefundMediateItemsBean item, String action) {
        // An action string matching neither case does nothing. The two cases differ only in dialog
        // title and prompt; the user id is read through SpUtil from the userbase file and key
        // shown, and the mediate id identifies the record.
        switch (action) {
            case "取消申诉":
                presenter.pointDialog("取消申诉", "确定取消申诉？",
                        SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), item.getMediateId());
                break;
            case "删除":
                presenter.pointDialog("删除", "确定删除？",
                        SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), item.getMediateId());
                break;

        }

    }


}
