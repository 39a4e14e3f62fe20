/*
 * Shows the detail screen for an order appeal. initView wires clicks and a layout listener.
 * initData reads IDs and button labels from the launching intent and asks
 * OrderExplainDetailPresenter to load the order. The presenter then calls back into the
 * IExplainOrderDetailView methods to fill the order, address, refund, delivery and appeal
 * sections, and to set the status text. Some callbacks store values in fields (receiptAddress,
 * deliverPic, the appeal item) that click handlers and the layout listener read later. The second
 * button's label is both displayed and matched as a string in btnFuntion to pick the cancel or
 * delete request.
 */
package com.talvilor.app.view.activity.order;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.dlit.tool.util.widget.view.HorizontalListView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.presenter.order.OrderExplainDetailPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.adapter.order.OrderDetailPicAdapter;
import com.talvilor.app.view.iview.order.IExplainOrderDetailView;
import com.talvilor.app.widget.imagebrowse.ImagePageActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class ExplainOrderDetailActivity extends RxBaseActivity implements IExplainOrderDetailView {

    /**
     * Intent extra keys whose string values become the two action buttons' initial labels in
     * initData.
     */
    public final static String FUNTION1 = "funtion1";
    public final static String FUNTION2 = "funtion2";
    @Bind(R.id.tv_business_amount)
    TextView tvBusinessAmount;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_receipt_address)
    TextView tvReceiptAddress;
    @Bind(R.id.lyt_address)
    LinearLayout lytAddress;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_pay_order_no)
    TextView tvPayOrderNo;
    @Bind(R.id.tv_creat_time)
    TextView tvCreatTime;
    @Bind(R.id.tv_business_type)
    TextView tvBusinessType;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_business_description)
    TextView tvBusinessDescription;
    @Bind(R.id.img_deliver)
    ImageView imgDeliver;
    @Bind(R.id.tv_ship_time)
    TextView tvShipTime;
    @Bind(R.id.tv_shipment_no)
    TextView tvShipmentNo;
    @Bind(R.id.tv_ship_num)
    TextView tvShipNum;
    @Bind(R.id.tv_shipment)
    TextView tvShipment;
    @Bind(R.id.tv_shipment_phone)
    TextView tvShipmentPhone;
    @Bind(R.id.lyt_Deliver)
    LinearLayout lytDeliver;
    @Bind(R.id.tv_buyer)
    TextView tvBuyer;
    @Bind(R.id.tv_phone_buyer)
    TextView tvPhoneBuyer;
    @Bind(R.id.tv_shop)
    TextView tvShop;
    @Bind(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @Bind(R.id.function_btn2)
    TextView functionBtn2;
    @Bind(R.id.function_btn1)
    TextView functionBtn1;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @Bind(R.id.tv_explain_reason)
    TextView tvExplainReason;
    @Bind(R.id.hlv_explain)
    HorizontalListView hlvExplain;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv_pay_bank)
    TextView tvPayBank;
    @Bind(R.id.lyt_deny_reason)
    LinearLayout lytDenyReason;
    @Bind(R.id.edit_deny_reason)
    DLitTextView tvDenyReason;
    @Bind(R.id.tv_reject_reason)
    DLitTextView tvRejectReason;
    @Bind(R.id.edit_refund_reason)
    DLitEditTextView tvReturnReason;
    @Bind(R.id.lyt_refund_reason)
    LinearLayout lytRefundReason;
    @Bind(R.id.lyt_rejict_reason)
    LinearLayout lytRejictReason;
    /**
     * Filled by setOrderDeliver and setOrderAddress; read later by the image click and by the
     * global layout listener.
     */
    private String deliverPic, receiptAddress;
    /**
     * Created in initData; cancelOrder and delOrder forward to it.
     */
    private OrderExplainDetailPresenter presenter;
    /**
     * Stored by handleRefundMediateItem; the button actions read its mediate ID when they fire.
     */
    private OrderDetailBean.UserOrderRefundMediateItemBean userOrderRefundMediateItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding right after super.onCreate assigns the @Bind fields through the generated
        // binder.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_explain_detail;
    }

    @Override
    public String getBarTitle() {
        // Title for this screen; the Chinese text reads "appeal details".
        return "申诉详情";
    }

    @Override
    public void initView() {
        functionBtn1.setOnClickListener(this);
        functionBtn2.setOnClickListener(this);
        imgDeliver.setOnClickListener(this);
        // The listener is never removed, so it re-runs on every layout pass and re-checks the
        // address width each time.
        ViewTreeObserver viewTreeObserver = tvReceiptAddress.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Skipped until setOrderAddress has stored an address, so passes before the data
                // arrives change nothing.
                if (TextUtils.isNotEmpty(receiptAddress)) {
                    TextPaint mTextPaint = tvReceiptAddress.getPaint();
                    // 设置字号
                    mTextPaint.setTextSize(tvReceiptAddress.getTextSize());
                    // 计算文字长度
                    int mTextViewWidth = (int) mTextPaint.measureText("收货地址：" + receiptAddress);
                    // Compares the width of the prefixed address text with the screen width minus
                    // a 30dp margin. For example, at 1080px wide and density 3 the limit is 1080 -
                    // 90 = 990px, so text measuring 1200px takes the first branch.
                    if (mTextViewWidth > DipUtil.getWidth(context) - DipUtil.dip2px(context, 30)) {
                        // When the text is too wide, the separate label tv is hidden and the
                        // prefix is folded into the address text itself, so the address wraps
                        // under one label.
                        tv.setVisibility(View.GONE);
                        tvReceiptAddress.setText("收货地址：" + receiptAddress);
                    } else {
                        tv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Missing extras give -1 for both IDs; they are passed on to the presenter unchanged.
        int userId = getIntent().getIntExtra("user.id", -1);
        int orderId = getIntent().getIntExtra("order.id", -1);
        String funtion1 = getIntent().getStringExtra(FUNTION1);
        String funtion2 = getIntent().getStringExtra(FUNTION2);
        presenter = new OrderExplainDetailPresenter(context, this);
        presenter.getOrderDetail(orderId, userId);
        // Button 2's label from the intent can later be replaced by handleOrderStatus, which sets
        // the text that btnFuntion matches on.
        functionBtn1.setText(funtion1);
        functionBtn2.setText(funtion2);
        // Only button 1 is hidden when its label is empty; button 2 stays visible whatever its
        // intent label is.
        functionBtn1.setVisibility(TextUtils.isEmpty(funtion1) ? View.GONE : View.VISIBLE);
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
            case R.id.function_btn1:
                // The trimmed button text picks the action in btnFuntion, so the label text and
                // the switch cases there must match exactly.
                btnFuntion(userOrderRefundMediateItemBean, functionBtn1.getText().toString().trim());
                break;
            case R.id.function_btn2:
                btnFuntion(userOrderRefundMediateItemBean, functionBtn2.getText().toString().trim());
                break;
            case R.id.img_deliver:
                // The tap does nothing until setOrderDeliver has stored a picture URL.
                if (TextUtils.isNotEmpty(deliverPic)) {
                    // Passes a one-based index of 1 for the only image.
                    ImagePageActivity.imageBrower(activity, 1, new String[]{deliverPic});
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setOrderInfo(OrderDetailBean.UserOrderItemBean userOrderItemBean) {
        // A null item leaves every order field as it was.
        if (userOrderItemBean != null) {
            tvOrderNo.setText(userOrderItemBean.getOrderNo());
            tvPayOrderNo.setText(userOrderItemBean.getPayNo());
            tvCreatTime.setText(userOrderItemBean.getCreateTime());
            tvPayTime.setText(userOrderItemBean.getPayTime());
            tvProductName.setText(userOrderItemBean.getProducts());
            tvBusinessDescription.setText(userOrderItemBean.getRemark());
            tvBuyer.setText(userOrderItemBean.getNickName());
            tvShop.setText(userOrderItemBean.getShopNickName());
            tvPhoneBuyer.setText(userOrderItemBean.getUserMobile());
            tvShopPhone.setText(userOrderItemBean.getShopUserMobile());
            // Shows two decimals with a dot as the separator, for example 12.5 becomes 12.50.
            tvBusinessAmount.setText(String.format("%.2f", userOrderItemBean.getOrderAmount()));
            if (TextUtils.isNotEmpty(userOrderItemBean.getPayType())) {
                // Only "app_balance" gets the balance label (余额支付, "balance payment"); any other
                // non-empty pay type is shown as a card payment (银行卡支付, "bank card payment").
                tvPayType.setText("app_balance".equals(userOrderItemBean.getPayType()) ? "余额支付" : "银行卡支付");
                if ("app_card".equals(userOrderItemBean.getPayType())) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(userOrderItemBean.getBankName());
                    if (TextUtils.isNotEmpty(userOrderItemBean.getBankAccNo())) {
                        buffer.append("(");
                        // Appends the last four characters of the account number in brackets, for
                        // example bank name plus account 6222001234 gives "Bank(1234)".
                        buffer.append(userOrderItemBean.getBankAccNo().substring(userOrderItemBean.getBankAccNo().length() - 4, userOrderItemBean.getBankAccNo().length()));
                        buffer.append(")");
                    }
                    tvPayBank.setText(buffer.toString());
                }
            }
            // Visibility depends only on whether a bank name exists, independent of the pay type
            // checked above.
            tvPayBank.setVisibility(TextUtils.isNotEmpty(userOrderItemBean.getBankName()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean userOrderAddressItemBean) {
        // A null item or an empty deliver address hides the whole address block; receiptAddress
        // then keeps any earlier value.
        if (userOrderAddressItemBean == null || TextUtils.isEmpty(userOrderAddressItemBean.getDeliverAddress())) {
            lytAddress.setVisibility(View.GONE);
        } else {
            lytAddress.setVisibility(View.VISIBLE);
            tvName.setText("收货人：" + userOrderAddressItemBean.getContactName());
            tvPhone.setText(userOrderAddressItemBean.getContactPhone());
            tvReceiptAddress.setText(userOrderAddressItemBean.getDeliverAddress());
            // Saving the address here lets the layout listener measure it on the next layout pass.
            receiptAddress = userOrderAddressItemBean.getDeliverAddress();
        }
    }

    @Override
    public void setOrderRefund(OrderDetailBean.UserOrderRefundItemBean userOrderRefundItemBean) {
        // A refund counts as present only when it has a post time; otherwise the amount, tv2 and
        // both reason rows are hidden.
        if (userOrderRefundItemBean == null || TextUtils.isEmpty(userOrderRefundItemBean.getPostTime())) {
            tvRefundAmount.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            lytRefundReason.setVisibility(View.GONE);
            lytDenyReason.setVisibility(View.GONE);
        } else {
            tvRefundAmount.setText(String.format("%.2f", userOrderRefundItemBean.getRefundFee()));
            tvRefundAmount.setVisibility(View.VISIBLE);
            tvReturnReason.setText(userOrderRefundItemBean.getRefundDesc());
            tv2.setVisibility(View.VISIBLE);
            tvDenyReason.setText(userOrderRefundItemBean.getDenyDesc());
            // The double negation shows the deny-reason row only when a deny description exists.
            lytDenyReason.setVisibility(!TextUtils.isNotEmpty(userOrderRefundItemBean.getDenyDesc()) ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void setOrderDeliver(OrderDetailBean.UserOrderDeliverItemBean userOrderDeliverItemBean) {
        // The delivery block is shown only when a delivery number exists.
        if (userOrderDeliverItemBean == null || TextUtils.isEmpty(userOrderDeliverItemBean.getDeliverNo())) {
            lytDeliver.setVisibility(View.GONE);
        } else {
            lytDeliver.setVisibility(View.VISIBLE);
            tvShipmentNo.setText(userOrderDeliverItemBean.getDeliverNo());
            tvShipTime.setText(userOrderDeliverItemBean.getDeliverTime());
            tvShipmentPhone.setText(userOrderDeliverItemBean.getDeliverPhone());
            tvShipNum.setText(String.valueOf(userOrderDeliverItemBean.getDeliverNum()));
            tvShipment.setText(userOrderDeliverItemBean.getDeliverCompany());
            // Kept so a tap on imgDeliver can open the same URL in the image browser.
            deliverPic = userOrderDeliverItemBean.getDeliverPic();
            // Glide shows the placeholder while loading and also on failure, and center-crops the
            // result into imgDeliver.
            Glide.with(context)
                    .load(userOrderDeliverItemBean.getDeliverPic())
                    .error(R.mipmap.placeholder)
                    .placeholder(R.mipmap.placeholder)
                    .centerCrop()
                    .into(imgDeliver);
        }
    }

    @Override
    public void handleOrderStatus(int payStatus, int status) {

    }

    @Override
    public void handleOrderSuccess() {
        // Closes the screen when the view contract reports a completed cancel or delete.
        finish();
    }

    @Override
    public void cancelOrder(int userId, int mediateId) {
        presenter.cancel(userId, mediateId);
    }

    @Override
    public void delOrder(int userId, int mediateId) {
        presenter.delOrder(userId, mediateId);
    }

    @Override
    public void handleOrderStatus(int explainStatus) {
        switch (explainStatus) {
            case 0:
                tvOrderStatus.setText("未处理");
                functionBtn2.setText("取消申诉");
                setFuntionBtnBg(true);
                break;
            case 1:
                tvOrderStatus.setText("申诉成功");
                functionBtn2.setText("删除");
                setFuntionBtnBg(false);
                break;
            case 2:
                tvOrderStatus.setText("申诉失败");
                functionBtn2.setText("删除");
                setFuntionBtnBg(false);
                break;
            case -1:
                tvOrderStatus.setText("取消申诉");
                functionBtn2.setText("删除");
                setFuntionBtnBg(false);
                break;
        }
    }

    @Override
    public void setTitleImgByStatus(String status, int resId) {
    }

    @Override
    public void btnFuntion(OrderDetailBean.UserOrderRefundMediateItemBean item, String action) {
        switch (action) {
            case "取消申诉":
                // The user ID is read through SpUtil from the stored user base preferences rather
                // than from the intent extra; the mediate ID comes from the item stored by
                // handleRefundMediateItem.
                cancelOrder(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), item.getMediateId());
                break;
            case "删除":
                delOrder(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"), item.getMediateId());
                break;
        }
    }

    @Override
    public void setFuntionBtnBg(boolean isFill) {
        if (isFill) {
            functionBtn2.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            functionBtn2.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            functionBtn2.setBackgroundResource(R.drawable.bg_white_r5_s1_656565);
            functionBtn2.setTextColor(context.getResources().getColor(R.color.color_656565));
        }
    }

    @Override
    public void handleRefundMediateItem(OrderDetailBean.UserOrderRefundMediateItemBean userOrderRefundMediateItemBean) {
        // Stored before the views are filled so the button actions can read its mediate ID later.
        this.userOrderRefundMediateItemBean = userOrderRefundMediateItemBean;
        tvExplainReason.setText(userOrderRefundMediateItemBean.getReasonDesc());
        tvRejectReason.setText(userOrderRefundMediateItemBean.getRefuseDesc());
        // The rejection-reason row appears only when a refuse description is present.
        lytRejictReason.setVisibility(TextUtils.isEmpty(userOrderRefundMediateItemBean.getRefuseDesc()) ? View.GONE : View.VISIBLE);
        String pics = userOrderRefundMediateItemBean.getPics();
        if (TextUtils.isNotEmpty(pics)) {
            final ArrayList<String> picList = new ArrayList<>();
            // Pictures arrive as one string joined by "|", for example "a.jpg|b.jpg" gives two
            // entries; a string without "|" becomes a single entry. The pipe is escaped because
            // split takes a regular expression.
            if (pics.contains("|")) {
                String[] split = pics.split("\\|");
                picList.addAll(Arrays.asList(split));
            } else {
                picList.add(pics);
            }
            OrderDetailPicAdapter orderDetailPicAdapter = new OrderDetailPicAdapter(context, picList);
            hlvExplain.setAdapter(orderDetailPicAdapter);
            hlvExplain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Adds 1 to the zero-based list position, matching the one-based index used
                    // for the single delivery picture.
                    ImagePageActivity.imageBrower(activity, position + 1, picList.toArray(new String[picList.size()]));
                }
            });
        }
    }
}
