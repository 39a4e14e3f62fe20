/*
 * Binds seller-side order rows in a list: order number, buyer, product, remark, buyer avatar, a
 * status label, an amount and up to two action buttons. For each row, convert first resets both
 * buttons to hidden and outlined. handOrderState then asks the presenter to map pay status and
 * order status to an OrderStatus case, and that case sets the status text, the button labels and
 * their look through setBtnVisitable. The amount line reads the label the case left in
 * tv_refund_point to choose between order amount and refund fee. Clicks pass the item and the
 * current button labels to a registered OnItemClickListener.
 */
package com.talvilor.app.view.adapter.order;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.talvilor.app.domain.apiservice.service.order.OrderStatus;
import com.talvilor.app.R;
import com.talvilor.app.domain.bean.order.OrderListBean;
import com.talvilor.app.presenter.order.ToBeShipBySalerPresenter;

import java.util.List;

/**
 * 待发货
 */
public class ToBeShipBySalerAdapter extends BaseQuickAdapter
        <OrderListBean.UserOrderItemsBean, BaseViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called; until then every click handler in convert
     * does nothing.
     */
    private OnItemClickListener listener;
    /**
     * Used only to read colour resources in setBtnVisitable.
     */
    private Context context;
    /**
     * Supplies the mapping from the two raw status ints to an OrderStatus case in handOrderState.
     */
    private ToBeShipBySalerPresenter presenter;

    public ToBeShipBySalerAdapter(Context context, @LayoutRes int layoutResId,
                                  @Nullable List<OrderListBean.UserOrderItemsBean> data, ToBeShipBySalerPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.UserOrderItemsBean item) {

        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo());
        helper.setText(R.id.tv_nick_name, "买家：" + item.getNickName());
        helper.setText(R.id.tv_product_name, "商品名称：" + item.getProducts());

        helper.setText(R.id.tv_description, "交易说明：" + item.getRemark());

        CircleImageView imgHead = helper.getView(R.id.img_head);

        // Loads through the base adapter's mContext, not the context field; a 60%-size thumbnail
        // shows first and the default head image covers loading and failure.
        Glide.with(mContext).load(item.getUserFace())
                .error(R.mipmap.icon_mine_head2)
                .placeholder(R.mipmap.icon_mine_head2)
                .thumbnail(0.6f).into(imgHead);

        TextView tvState = helper.getView(R.id.tv_order_status);
        TextView btn1 = helper.getView(R.id.tv_btn1);
        TextView btn2 = helper.getView(R.id.tv_btn2);

        // Rows are recycled, so both buttons are hidden and given the outlined grey style before
        // the state branch decides what to show.
        setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, -1);

        TextView tvRefundPoint = helper.getView(R.id.tv_refund_point);

        // Cleared so a state that sets no label hands an empty string to the listener instead of a
        // label left over from another order.
        btn1.setText("");
        btn2.setText("");
        // Must run before the amount line, because that line depends on the label text this call
        // writes.
        handOrderState(item.getPayStatus(), item.getStatus(), tvState, btn1, btn2, tvRefundPoint);
        // If the label reads 交易金额： the order amount is shown, otherwise the refund fee, with two
        // decimals; for example 12.5 becomes ¥ 12.50. In the default branch the label keeps
        // whatever text the view already had.
        helper.setText(R.id.tv_amount, "交易金额：".equals(tvRefundPoint.getText().toString().trim()) ?
                "¥ " + String.format("%.2f", item.getOrderAmount())
                : "¥ " + String.format("%.2f", item.getRefundFee()));

        LinearLayout view = helper.getView(R.id.lyt_btn);

        helper.getView(R.id.line);

        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The trimmed label is passed along, so the listener decides which action to take
                // from the button text rather than from a position.
                if (listener != null)
                    listener.funtion1(item, btn1.getText().toString().trim());
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.funtion2(item, btn2.getText().toString().trim());
            }
        });

        // A tap anywhere on the row passes both button labels, so the listener can act on the row
        // according to its current state.
        helper.getView(R.id.lyt_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(item,
                            btn1.getText().toString().trim(),
                            btn2.getText().toString().trim());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderListBean.UserOrderItemsBean productBean, String btn1, String btn2);

        void funtion1(OrderListBean.UserOrderItemsBean productBean, String btn1);

        void funtion2(OrderListBean.UserOrderItemsBean productBean, String btn2);
    }


    private void handOrderState(int payState, int states, TextView tvState, TextView btn1, TextView btn2, TextView tvRefundPoint) {

        // Any value the presenter returns that matches no case leaves the reset state from
        // convert: both buttons hidden and the status text unchanged.
        switch (presenter.orderStatus(payState, states)) {
            case OrderStatus.TO_BE_PAY://待付款   交易金额
                tvRefundPoint.setText("交易金额：");
                tvState.setText("等待买家付款");
                btn2.setText("取消交易");
                setBtnVisitable(btn1, btn2, View.GONE, View.VISIBLE, -1, -1);
                break;
            case OrderStatus.TO_BE_SHIP://待发货   交易金额
                tvRefundPoint.setText("交易金额：");
                tvState.setText("待发货");
                btn2.setText("我要发货");
                setBtnVisitable(btn1, btn2, View.GONE, View.VISIBLE, -1, 1);
                break;
            case OrderStatus.TO_BE_RECEIPT://待收货   交易金额
                tvRefundPoint.setText("交易金额：");
                tvState.setText("等待买家收货");
                setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, 1);
                break;
            case OrderStatus.CONFIRM_RECEIPT://交易完成  交易金额
                tvRefundPoint.setText("交易金额：");
                tvState.setText("已完成");
                btn2.setText("删除");
                setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, -1);
                break;
            // Both refund states share one layout: the outlined reject button on the left and the
            // highlighted agree button on the right.
            case OrderStatus.REFUNDING:
            case OrderStatus.TO_BE_REFUND://申请退款
                tvState.setText("退款申请中");
                btn2.setText("同意退款");
                btn1.setText("拒绝退款");
                tvRefundPoint.setText("退款金额：");
                setBtnVisitable(btn1, btn2, View.VISIBLE, View.VISIBLE, -1, 1);
                break;
            case OrderStatus.AGREE_REFUND://卖家同意退款
                tvRefundPoint.setText("退款金额：");
                tvState.setText("卖家同意退款");
                setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, -1);
                break;
            case OrderStatus.REFUSE_REFUND://卖家拒绝退款
                tvRefundPoint.setText("退款金额：");
                tvState.setText("卖家拒绝退款");
                setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, -1);
                break;
            case OrderStatus.CANCEL://交易取消
                tvRefundPoint.setText("交易金额：");
                tvState.setText("交易取消");
                btn2.setText("删除");
                setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, -1);
                break;
            case OrderStatus.REFUND_SUCCESS://退款成功
                tvRefundPoint.setText("退款金额：");
                tvState.setText("退款成功");
                btn2.setText("删除");
                setBtnVisitable(btn1, btn2, View.GONE, View.VISIBLE, -1, -1);
                break;
            default:
                break;
        }
    }

    /**
     * 计算剩余时间文本
     *
     * @param time    当前时间（毫秒）
     * @param dayTime 截止时间（秒）
     */
    public String CalculateTime(long time, long dayTime, String endBuffer) {
        // time is converted from milliseconds to seconds to match dayTime. For 91061 seconds left,
        // day is 1, hour is 1 and mim is 1, so the text is 剩余1天1小时 followed by endBuffer. Minutes
        // show only when hour is 0, and seconds only when mim is 0; 45 seconds left gives 剩余45秒.
        long seconds = time / 1000;
        StringBuffer buffer = new StringBuffer();

        long day = (dayTime - seconds) / (24 * 60 * 60);
        long hour = (dayTime - (day * 24 * 60 * 60) - seconds) / (60 * 60);
        long mim = (dayTime - (day * 24 * 60 * 60) - (hour * 60 * 60) - seconds) / 60;
        long s = dayTime - (day * 24 * 60 * 60) - (hour * 60 * 60) - seconds;

        buffer.append("剩余");
        if (day != 0) {
            buffer.append(day + "天");
        }
        if (hour != 0) {
            buffer.append(hour + "小时");
        }
        if (hour == 0 && mim != 0) {
            buffer.append(mim + "分钟");
        }
        if (mim == 0 && s != 60) {
            buffer.append(s + "秒");
        }

        buffer.append(endBuffer);
        return buffer.toString();
    }

    /**
     * Visibility values go straight to the views. Any background argument other than -1 selects
     * the orange filled style with white text, and -1 selects the white outlined style with grey
     * text.
     */
    private void setBtnVisitable(TextView btn1, TextView btn2, int btn1Visitable, int btn2Visitable, int btn1BgRes, int btn2BgRes) {
        btn1.setVisibility(btn1Visitable);
        btn2.setVisibility(btn2Visitable);
        if (btn1BgRes != -1) {
            btn1.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            btn1.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            btn1.setBackgroundResource(R.drawable.bg_white_r5_s1_656565);
            btn1.setTextColor(context.getResources().getColor(R.color.color_656565));
        }

        if (btn2BgRes != -1) {
            btn2.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            btn2.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            btn2.setBackgroundResource(R.drawable.bg_white_r5_s1_656565);
            btn2.setTextColor(context.getResources().getColor(R.color.color_656565));
        }
    }
}
