/*
 * Binds a buyer's order list: each row shows order number, seller, product, remark, avatar, a
 * status label, an amount and up to two action buttons. convert first resets both buttons to
 * hidden, outlined and blank. handOrderState then asks the presenter to reduce pay status and
 * order status to one OrderStatus value, and sets the status text, amount label, button labels and
 * styles for it. Button labels double as action names: taps hand the item and the current labels
 * to the registered OnItemClickListener, which decides what to do from that text.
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
import com.talvilor.app.presenter.order.ToBeShipPresenter;
import com.talvilor.app.util.DateChange;

import java.util.List;

public class ToBeShipAdapter extends BaseQuickAdapter<OrderListBean.UserOrderItemsBean, BaseViewHolder> {


    private Context context;

    /**
     * Optional; every click handler checks it for null, so taps made before setOnItemClickListener
     * are ignored.
     */
    private ToBeShipAdapter.OnItemClickListener listener;

    /**
     * Supplies orderStatus, which maps pay status and order status to an OrderStatus constant.
     */
    private ToBeShipPresenter presenter;

    public ToBeShipAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OrderListBean.UserOrderItemsBean> data,
                           ToBeShipPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean.UserOrderItemsBean item) {
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrderNo()); //订单编号
        helper.setText(R.id.tv_nick_name, "卖家：" + item.getNickName());//卖家
        helper.setText(R.id.tv_product_name, "商品名称：" + item.getProducts());//商品名称
        helper.setText(R.id.tv_description, "交易说明：" + item.getRemark());//交易说明
        final CircleImageView imgHead = helper.getView(R.id.img_head);
        //加载头像
        Glide.with(mContext).load(item.getUserFace()).error(R.mipmap.icon_mine_head2)  //头像加载出错时显示
                .placeholder(R.mipmap.icon_mine_head2)//头像加载等待时显示
                .thumbnail(0.6f).into(imgHead);
        final TextView tvState = helper.getView(R.id.tv_order_status);
        final TextView btn1 = helper.getView(R.id.tv_btn1);
        final TextView btn2 = helper.getView(R.id.tv_btn2);
        // Reset before the state switch: both buttons start hidden and outlined, so a status that
        // doesn't show a button leaves it hidden.
        setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, -1);

        final TextView tvRefundPoint = helper.getView(R.id.tv_refund_point);
        // Clearing the labels means a button the status leaves unlabelled passes an empty string
        // to the listener, not a label from the item this recycled row showed before.
        btn1.setText("");
        btn2.setText("");
        handOrderState(item.getPayStatus(), item.getStatus(), tvState, btn1, btn2,
                tvRefundPoint, item.getOrderRefundMediateStatus());
        // Must follow handOrderState, because the amount choice reads the label it wrote. "交易金额："
        // shows orderAmount and any other label shows refundFee, both to two decimals; for
        // example, 99.9 becomes "¥ 99.90".
        helper.setText(R.id.tv_amount, "交易金额：".equals(tvRefundPoint.getText().toString().trim()) ? "¥ " +
                String.format("%.2f", item.getOrderAmount()) : "¥ " + String.format("%.2f", item.getRefundFee()));


        final LinearLayout view = helper.getView(R.id.lyt_btn);
        final View viewLine = helper.getView(R.id.line);

        // Both button handlers read the label at tap time, so they report whatever handOrderState
        // set during this bind.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.funtion1(item, btn1.getText().toString().trim());
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.funtion2(item, btn2.getText().toString().trim());
                }
            }
        });

        // A tap on the row reports both labels, including one on a hidden button, such as the "删除"
        // set for completed or cancelled orders while btn2 stays GONE.
        helper.getView(R.id.lyt_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, btn1.getText().toString().trim(), btn2.getText().toString().trim());
                }
            }
        });
    }


    public void setOnItemClickListener(ToBeShipAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    private void handOrderState(int payState, int states, final TextView tvState,
                                final TextView btn1, final TextView btn2, TextView tvRefundPoint,
                                int orderRefundMediateStatus) {
        // A value matching no case changes nothing here, leaving both buttons hidden and blank as
        // convert reset them.
        switch (presenter.orderStatus(payState, states)) {
            case OrderStatus.TO_BE_PAY://未支付

                tvRefundPoint.setText("交易金额：");
                tvState.setText("待付款");
                btn1.setText("取消交易");
                btn2.setText("付款");
                setBtnVisitable(btn1, btn2, View.VISIBLE, View.VISIBLE, -1, 1);
                break;
            case OrderStatus.TO_BE_SHIP://待发货
                tvRefundPoint.setText("交易金额：");
                tvState.setText("待发货");
                btn2.setText("申请退款");
                setBtnVisitable(btn1, btn2, View.GONE, View.VISIBLE, -1, -1);
                break;
            case OrderStatus.TO_BE_RECEIPT://待收货
                tvRefundPoint.setText("交易金额：");
                tvState.setText("待收货");
                btn1.setText("申请退款");
                btn2.setText("确认收货");
                setBtnVisitable(btn1, btn2, View.VISIBLE, View.VISIBLE, -1, 1);
                break;
            case OrderStatus.CONFIRM_RECEIPT://交易成功
                tvRefundPoint.setText("交易金额：");
                tvState.setText("交易完成");
                btn2.setText("删除");
                setBtnVisitable(btn1, btn2, View.GONE, View.GONE, -1, -1);
                break;
            case OrderStatus.REFUNDING://申请退款     8-退款申请
            // Both refund-request states share one display: label 退款金额：, status 退款申请中 and a filled
            // 取消退款 button.
            case OrderStatus.TO_BE_REFUND:
                tvState.setText("退款申请中");
                btn2.setText("取消退款");
                tvRefundPoint.setText("退款金额：");
                setBtnVisitable(btn1, btn2, View.GONE, View.VISIBLE, -1, 1);
                break;
            case OrderStatus.AGREE_REFUND://卖家同意退款
                tvRefundPoint.setText("退款金额：");
                tvState.setText("卖家同意退款");
                btn2.setText("删除");
                setBtnVisitable(btn1, btn2, View.GONE, View.VISIBLE, -1, -1);
                break;
            case OrderStatus.REFUSE_REFUND://卖家拒绝退款    拒绝退款后再买家申诉前显示为申诉，其他显示为申诉详情
                tvRefundPoint.setText("退款金额：");
                tvState.setText("卖家拒绝退款");
                // Only a mediation status of -2 offers starting an appeal; any other value offers
                // the appeal details instead.
                if (orderRefundMediateStatus == -2) {
                    btn2.setText("申诉");
                } else {
                    btn2.setText("申诉详情");
                }
                setBtnVisitable(btn1, btn2, View.GONE, View.VISIBLE, -1, -1);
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
        }
    }


    /**
     * btn1BgRes and btn2BgRes act as flags, not drawable ids. -1 picks the outlined
     * bg_white_r5_s1_656565 style with color_656565 text, and any other value picks the filled
     * bg_ffaa0f_radius5 style with white text. For example, TO_BE_PAY passes -1 and 1, giving an
     * outlined 取消交易 and a filled 付款.
     */
    private void setBtnVisitable(TextView btn1, TextView btn2, int btn1Visitable,
                                 int btn2Visitable, int btn1BgRes, int btn2BgRes) {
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




    //计算剩余时间
    //time 为毫秒数
    public String CalculateTime(long time, long dayTime, String endBuffer) {
        // time is elapsed milliseconds and dayTime a total in seconds. The remaining seconds,
        // dayTime - time/1000, are split into days, then hours from what the days leave, then
        // minutes. second is what remains after days and hours only, so it can exceed 59. Minutes
        // print only when hours are zero, and seconds only when minutes are zero and second isn't
        // exactly 60. For example, time 0 and dayTime 7265 give day 0, houer 2, minuter 1 and
        // second 65, so the result is 剩余2小时 followed by endBuffer.
        long seconds = time / 1000;
        StringBuffer buffer = new StringBuffer();
        long day = (dayTime - seconds) / 86400;// 1天
        long houer = (dayTime - 3600 * day * 24 - seconds) / 3600;//1小时
        long minuter = (dayTime - 3600 * day * 24 - 3600 * houer - seconds) / 60;//1分
        long second = dayTime - 3600 * day * 24 - 3600 * houer - seconds;//1秒

        buffer.append("剩余");

        if (day != 0) {
            buffer.append(day + "天");
        }
        if (houer != 0) {
            buffer.append(houer + "小时");
        }
        if (houer == 0 && minuter != 0) {
            buffer.append(minuter + "分钟");
        }
        if (minuter == 0 && second != 60) {
            buffer.append(second + "秒");
        }

        buffer.append(endBuffer);
        return buffer.toString();
    }


    private void handleCountTime(int orderStatus, String currentTime, String createTime) {
        long currentCurrentMillis = DateChange.dateTimeStamp(currentTime, "yyyy-MM-dd HH:mm:ss");
        long createTimeCurrentMillis = DateChange.dateTimeStamp(createTime, "yyyy-MM-dd HH:mm:ss");
        long time = currentCurrentMillis - createTimeCurrentMillis;
        switch (orderStatus) {

        }
    }

    /**
     * Receives taps from convert; each method gets the bound item plus the button labels as shown
     * at tap time, possibly empty, and dispatches on that text.
     */
    public interface OnItemClickListener {
        void onItemClick(OrderListBean.UserOrderItemsBean item, String funtion1, String funtion2);

        /**
         * funtion1 comes from btn1 and funtion2 from btn2; labels such as 付款, 申请退款 or 删除 identify
         * the action.
         */
        void funtion1(OrderListBean.UserOrderItemsBean item, String funtion1);

        void funtion2(OrderListBean.UserOrderItemsBean item, String funtion2);

    }

}
