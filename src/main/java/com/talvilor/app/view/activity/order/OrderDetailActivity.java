/*
 * Shows one order's detail screen and the actions the current user can take on it. initData reads
 * the user id, order id and bill type from the Intent, and onResume asks OrderDetailPresenter for
 * the order each time the screen comes back. The setOrder methods and isExplain fill the views.
 * setOrderInfo picks the buyer or the seller status handler, and that handler labels the two
 * action buttons. onClick sends a button's current label to btnFuntion, which opens a presenter
 * dialog or starts another activity.
 */
package com.talvilor.app.view.activity.order;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.talvilor.app.domain.apiservice.service.order.OrderStatus;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.presenter.order.OrderDetailPresenter;
import com.talvilor.app.util.DateChange;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.order.IOrderDetailView;
import com.talvilor.app.widget.imagebrowse.ImagePageActivity;

public class OrderDetailActivity extends RxBaseActivity implements IOrderDetailView {

    /**
     * Bundle key under which btnFuntion passes the pay summary from handleBasePayOrderBean to
     * ConfirmPayActivity.
     */
    public static final String ORDER_INFO = "order.info";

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

    @Bind(R.id.img_order)
    ImageView imgOrder;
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
    @Bind(R.id.tv_countdown)
    TextView tvCountDown;
    @Bind(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    /**
     * Hidden by the layout listener in initView when the receipt address is too long for one row,
     * and shown again otherwise.
     */
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.lyt_contact)
    LinearLayout lytContact;
    @Bind(R.id.lyt_refund)
    LinearLayout lytRefund;
    @Bind(R.id.lyt_btn)
    LinearLayout lytBtn;
    @Bind(R.id.edit_refund_reason)
    DLitEditTextView editRefundReason;
    @Bind(R.id.edit_deny_reason)
    DLitTextView tvDenyReason;
    @Bind(R.id.lyt_refund_reason)
    LinearLayout lytRefundReason;
    @Bind(R.id.lyt_deny_reason)
    LinearLayout lytDenyReason;
    @Bind(R.id.tv_pay_bank)
    TextView tvPayBank;

    /**
     * Created in initData. onResume, the status handlers and the button actions all call into it,
     * so initData must have run before the screen resumes.
     */
    private OrderDetailPresenter presenter;
    /**
     * userId and orderId come from the Intent extras "user.id" and "order.id", and stay -1 when an
     * extra is missing.
     */
    private int userId;
    private int orderId;
    //快递图片路径
    private String deliverPic;
    /**
     * Stored by setOrderInfo for the button actions and handleBasePayOrderBean. It is null until
     * the first order arrives.
     */
    private OrderDetailBean.UserOrderItemBean userOrderItemBean;
    /**
     * Set only when setOrderRefund gets a refund with a post time. Its else branch does not clear
     * the field, so a value from an earlier load stays. countDownTime and the refund buttons read
     * it.
     */
    private OrderDetailBean.UserOrderRefundItemBean userOrderRefundItemBean;
    //收货地址
    private String receiptAddress;
    /**
     * Intent extra "billtype". The value "pay" forces the buyer view in setOrderInfo; any other
     * value leaves the choice to the shop id comparison.
     */
    private String billType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Whatever the base class does inside super.onCreate happens before the fields are bound.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_completed_detail;
    }

    @Override
    public void initView() {
        // All three clicks go to this activity's onClick, which tells them apart by view id.
        functionBtn1.setOnClickListener(this);
        functionBtn2.setOnClickListener(this);
        imgDeliver.setOnClickListener(this);
        //收货地址过长时整行显示
        ViewTreeObserver vto2 = tvReceiptAddress.getViewTreeObserver();
        // The listener is never removed, so it runs on every layout pass. It does nothing until
        // setOrderAddress has stored a non-empty receiptAddress.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (TextUtils.isNotEmpty(receiptAddress)) {
                    TextPaint mTextPaint = tvReceiptAddress.getPaint();
                    mTextPaint.setTextSize(tvReceiptAddress.getTextSize());
                    // Measures the prefixed text at the TextView's own font size. For example, if
                    // DipUtil.getWidth gives 1080 and 30dp converts to 90px, any width above 990
                    // counts as too long.
                    int mTextViewWidth = (int) mTextPaint.measureText("收货地址：" + receiptAddress);
                    if (mTextViewWidth > DipUtil.getWidth(context) - DipUtil.dip2px(context, 30)) {
                        // A too-long address is written with its "收货地址：" prefix inside
                        // tvReceiptAddress, and tv is hidden. A shorter address leaves tv visible.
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
    public String getBarTitle() {
        return "订单详情";
    }

    @Override
    public void initData() {
        userId = getIntent().getIntExtra("user.id", -1);
        orderId = getIntent().getIntExtra("order.id", -1);
        billType = getIntent().getStringExtra("billtype");
        presenter = new OrderDetailPresenter(context, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the pay, refund, shipping or appeal screens
        // requests the order again and resets the labels and the countdown.
        presenter.getOrderDetail(orderId, userId);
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
        // The two action buttons dispatch on their current text rather than their id. The labels
        // set by the status handlers and isExplain are the keys that btnFuntion switches on.
        switch (v.getId()) {
            case R.id.function_btn1:
                btnFuntion(userOrderItemBean, functionBtn1.getText().toString().trim());
                break;
            case R.id.function_btn2:
                btnFuntion(userOrderItemBean, functionBtn2.getText().toString().trim());
                break;
            case R.id.img_deliver:
                // deliverPic is set only by setOrderDeliver, so the photo opens only after a
                // delivery with a picture has been shown.
                if (TextUtils.isNotEmpty(deliverPic)) {
                    //打开一个浏览器图片控件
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

        if (userOrderItemBean != null) {
            //倒计时
            countDownTime(userOrderItemBean);
            //买家UI判断
            int shopId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.shop.id");
            // The buyer view is used when billtype is "pay" or the saved shop id differs from the
            // order's shop id. In the else branch the ids are already equal, so
            // handleOrderStatusBySaler runs. For example, shop 12 viewing an order of shop 12 gets
            // the seller view with "income", but the buyer view with "pay".
            if ("pay".equals(billType) || shopId != userOrderItemBean.getShopId()) {
                //买家
                handleOrderStatusByBuyer(userOrderItemBean.getPayStatus(), userOrderItemBean.getStatus());
            } else {
                //卖家
                if ("income".equals(billType) || shopId == userOrderItemBean.getShopId()) {
                    handleOrderStatusBySaler(userOrderItemBean.getPayStatus(), userOrderItemBean.getStatus());
                }
            }
            // Stored only after the countdown and status handlers, which use the parameter.
            // btnFuntion and handleBasePayOrderBean read this field later.
            this.userOrderItemBean = userOrderItemBean;
            this.tvOrderNo.setText(userOrderItemBean.getOrderNo());
            this.tvPayOrderNo.setText(userOrderItemBean.getPayNo());
            this.tvCreatTime.setText(userOrderItemBean.getCreateTime());
            // Any non-empty pay type other than "app_balance" shows the bank card text.
            if (TextUtils.isNotEmpty(userOrderItemBean.getPayType()))
                this.tvPayType.setText("app_balance".equals(userOrderItemBean.getPayType()) ? "余额支付" : "银行卡支付");
            // For "app_card" the bank line is the bank name followed by the account's last four
            // characters. For example, name B with account 1234567890 gives "B(7890)". With an
            // empty account only the name is shown.
            if ("app_card".equals(userOrderItemBean.getPayType())) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(userOrderItemBean.getBankName());
                if (TextUtils.isNotEmpty(userOrderItemBean.getBankAccNo())) {
                    buffer.append("(");
                    buffer.append(userOrderItemBean.getBankAccNo().substring(userOrderItemBean.getBankAccNo().length() - 4, userOrderItemBean.getBankAccNo().length()));
                    buffer.append(")");
                }
                this.tvPayBank.setText(buffer.toString());
            }
            // Visibility depends on the bank name alone, separately from the pay type checks
            // above.
            this.tvPayBank.setVisibility(TextUtils.isNotEmpty(userOrderItemBean.getBankName()) ? View.VISIBLE : View.GONE);
            this.tvPayTime.setText(userOrderItemBean.getPayTime());
            this.tvProductName.setText(userOrderItemBean.getProducts());
            this.tvBusinessDescription.setText(userOrderItemBean.getRemark());
            this.tvBuyer.setText(userOrderItemBean.getNickName());
            this.tvShop.setText(userOrderItemBean.getShopNickName());
            this.tvPhoneBuyer.setText(userOrderItemBean.getUserMobile());
            this.tvShopPhone.setText(userOrderItemBean.getShopUserMobile());
            // The amount is shown with two decimals, for example 12.5 becomes 12.50.
            this.tvBusinessAmount.setText(String.format("%.2f", userOrderItemBean.getOrderAmount()));
        } else {
            // A null order shows a toast and then closes the screen.
            showMessage("订单不存在");
            finish();
        }
    }

    @Override
    public void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean userOrderAddressItemBean) {
        // The address and contact rows appear only for a non-null address whose deliver address is
        // non-empty. receiptAddress is stored for the layout listener in initView.
        if (userOrderAddressItemBean != null && !TextUtils.isEmpty(userOrderAddressItemBean.getDeliverAddress())) {
            lytAddress.setVisibility(View.VISIBLE);
            lytContact.setVisibility(View.VISIBLE);
            this.tvName.setText("收货人：" + userOrderAddressItemBean.getContactName());
            this.tvPhone.setText(userOrderAddressItemBean.getContactPhone());
            this.tvReceiptAddress.setText(userOrderAddressItemBean.getDeliverAddress());
            receiptAddress = userOrderAddressItemBean.getDeliverAddress();
        } else {
            lytAddress.setVisibility(View.GONE);
            lytContact.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOrderRefund(OrderDetailBean.UserOrderRefundItemBean userOrderRefundItemBean) {
        // A refund counts as present only when it has a post time. The same test decides whether
        // the refund is stored for the refund buttons and the countdown.
        if (userOrderRefundItemBean != null && !TextUtils.isEmpty(userOrderRefundItemBean.getPostTime())) {
            this.userOrderRefundItemBean = userOrderRefundItemBean;
            lytRefund.setVisibility(View.VISIBLE);
            lytRefundReason.setVisibility(View.VISIBLE);
            this.editRefundReason.setText(userOrderRefundItemBean.getRefundDesc());
            this.tvRefundAmount.setText(String.format("%.2f", userOrderRefundItemBean.getRefundFee()));
            this.tvDenyReason.setText(userOrderRefundItemBean.getDenyDesc());
            // The deny reason row is shown only when the refund has a deny description.
            lytDenyReason.setVisibility(TextUtils.isNotEmpty(userOrderRefundItemBean.getDenyDesc()) ? View.VISIBLE : View.GONE);
        } else {
            lytRefund.setVisibility(View.GONE);
            lytRefundReason.setVisibility(View.GONE);
            lytDenyReason.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOrderDeliver(OrderDetailBean.UserOrderDeliverItemBean userOrderDeliverItemBean) {
        // Delivery details show only when there is a delivery number. Otherwise the whole block is
        // hidden, and deliverPic keeps any earlier value.
        if (userOrderDeliverItemBean != null && !TextUtils.isEmpty(userOrderDeliverItemBean.getDeliverNo())) {
            lytDeliver.setVisibility(View.VISIBLE);
            this.tvShipmentNo.setText(userOrderDeliverItemBean.getDeliverNo());
            this.tvShipTime.setText(userOrderDeliverItemBean.getDeliverTime());
            this.tvShipmentPhone.setText(userOrderDeliverItemBean.getDeliverPhone());
            this.tvShipNum.setText(String.valueOf(userOrderDeliverItemBean.getDeliverNum()));
            this.tvShipment.setText(userOrderDeliverItemBean.getDeliverCompany());
            deliverPic = userOrderDeliverItemBean.getDeliverPic();
            //照片
            Glide.with(context).load(userOrderDeliverItemBean.getDeliverPic()).centerCrop().into(imgDeliver);
        } else
            lytDeliver.setVisibility(View.GONE);
    }

    @Override
    public void handleOrderStatusByBuyer(int payStatus, int status) {
        // presenter.orderStatus turns the two raw status ints into one OrderStatus constant. A
        // constant with no case here leaves the status text, title and buttons as they were.
        switch (presenter.orderStatus(payStatus, status)) {
            case OrderStatus.TO_BE_PAY:
                //待付款
                tvOrderStatus.setText("等待买家付款");
                functionBtn1.setText("取消交易");
                functionBtn2.setText("立即支付");
                // setBtnVisitable takes two visibilities, then two style flags. A flag of -1 gives
                // the outlined style and any other value the filled one, so 立即支付 is the
                // highlighted button here.
                setBtnVisitable(View.VISIBLE, View.VISIBLE, -1, 1);
                setTitleImgByStatus("待付款详情", R.mipmap.ic_withdrawals_record);

                break;
            case OrderStatus.TO_BE_SHIP:
                //已支付，未发货
                tvOrderStatus.setText("等待卖家发货");
                functionBtn2.setText("申请退款");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("待发货详情", R.mipmap.ic_be_ship);

                break;
            case OrderStatus.TO_BE_RECEIPT:
                //已发货
                tvOrderStatus.setText("等待买家收货");
                functionBtn1.setText("申请退款");
                functionBtn2.setText("确认收货");
                setBtnVisitable(View.VISIBLE, View.VISIBLE, -1, 1);
                setTitleImgByStatus("待收货详情", R.mipmap.ic_be_receipt);
                break;
            case OrderStatus.CONFIRM_RECEIPT:
                //已完成
                tvOrderStatus.setText("交易完成");
                functionBtn2.setText("删除");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("已完成详情", R.mipmap.ic_order_finish);
                break;

            // REFUNDING falls through into TO_BE_REFUND, so both states share the 取消退款 action.
            case OrderStatus.REFUNDING:
                //申请退款中
            case OrderStatus.TO_BE_REFUND:
                //申请退款中
                tvOrderStatus.setText("退款申请中");
                functionBtn2.setText("取消退款");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, 1);
                setTitleImgByStatus("退款详情", R.mipmap.ic_refund);
                break;
            case OrderStatus.AGREE_REFUND:
                //同意退款
                tvOrderStatus.setText("卖家同意退款");
                functionBtn2.setText("删除");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("退款详情", R.mipmap.ic_refund);
                break;
            case OrderStatus.REFUSE_REFUND:
                //拒绝退款
                tvOrderStatus.setText("卖家拒绝退款");
                functionBtn2.setText("申诉");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("退款详情", R.mipmap.ic_refund);
                break;
            case OrderStatus.CANCEL:
                //交易取消
                tvOrderStatus.setText("交易已取消");
                functionBtn2.setText("删除");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("已取消详情", R.mipmap.ic_refund);
                break;
            // This case sets no title or image, so both keep whatever the layout or an earlier
            // call left.
            case OrderStatus.REFUND_SUCCESS:
                //退款成功
                tvOrderStatus.setText("退款成功");
                functionBtn2.setText("删除");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                break;
        }

    }

    /**
     * Seller side of the status handling. Its labels 我要发货, 同意退款 and 拒绝退款 lead to the shipping,
     * agree and refuse branches of btnFuntion.
     */
    @Override
    public void handleOrderStatusBySaler(int payStatus, int status) {
        //卖家UI判断
        switch (presenter.orderStatus(payStatus, status)) {
            case OrderStatus.TO_BE_PAY:
                //待付款
                tvOrderStatus.setText("等待买家付款");
                functionBtn2.setText("取消交易");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("待付款详情", R.mipmap.ic_withdrawals_record);
                break;
            case OrderStatus.TO_BE_SHIP:
                //已支付，未发货
                tvOrderStatus.setText("待卖家发货");
                functionBtn2.setText("我要发货");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, 1);
                setTitleImgByStatus("待发货详情", R.mipmap.ic_be_ship);
                break;
            case OrderStatus.TO_BE_RECEIPT:
                //已发货
                tvOrderStatus.setText("等待买家收货");
                // With both buttons GONE, setBtnVisitable also hides the button row lytBtn.
                setBtnVisitable(View.GONE, View.GONE, -1, 1);
                setTitleImgByStatus("待收货详情", R.mipmap.ic_be_receipt);
                break;
            case OrderStatus.CONFIRM_RECEIPT:
                //已完成
                tvOrderStatus.setText("交易完成");
                functionBtn2.setText("删除");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("已完成详情", R.mipmap.ic_order_finish);
                break;
            case OrderStatus.REFUNDING:
                //申请退款中
            case OrderStatus.TO_BE_REFUND:
                //申请退款中
                tvOrderStatus.setText("退款申请中");
                functionBtn1.setText("同意退款");
                functionBtn2.setText("拒绝退款");
                // Here button 1 (同意退款) gets the filled style and button 2 the outlined one.
                setBtnVisitable(View.VISIBLE, View.VISIBLE, 1, -1);
                setTitleImgByStatus("退款详情", R.mipmap.ic_refund);
                break;
            case OrderStatus.AGREE_REFUND:
                //同意退款
                tvOrderStatus.setText("同意退款");
                setBtnVisitable(View.GONE, View.GONE, -1, -1);
                setTitleImgByStatus("退款详情", R.mipmap.ic_refund);
                break;
            case OrderStatus.REFUSE_REFUND:
                //拒绝退款
                tvOrderStatus.setText("拒绝退款");
                setBtnVisitable(View.GONE, View.GONE, -1, -1);
                setTitleImgByStatus("退款详情", R.mipmap.ic_refund);
                break;
            case OrderStatus.CANCEL:
                //交易取消
                tvOrderStatus.setText("交易已取消");
                functionBtn2.setText("删除");
                // On the seller side a cancelled order uses the finished title and image, not the
                // cancelled one used for buyers.
                setTitleImgByStatus("已完成详情", R.mipmap.ic_order_finish);
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                break;
            case OrderStatus.REFUND_SUCCESS:
                //退款成功
                tvOrderStatus.setText("退款成功");
                functionBtn2.setText("删除");
                setBtnVisitable(View.GONE, View.VISIBLE, -1, -1);
                setTitleImgByStatus("退款详情", R.mipmap.ic_refund);
                break;
        }
    }

    @Override
    public void handleOrderSuccess() {
        finish();
    }

    @Override
    public void cancelOrder(int orderId, int userId) {
        // The presenter takes userId first, so the arguments are passed in the reverse of this
        // method's order.
        presenter.cancelOrder(userId, orderId);
    }

    @Override
    public void delOrder(int orderId, int userId) {
        // The arguments are swapped here in the same way as in cancelOrder.
        presenter.delOrder(userId, orderId);
    }

    /**
     * 每个按钮对应的操作
     */
    @Override
    public void btnFuntion(OrderDetailBean.UserOrderItemBean item, String funtion) {
        // One Bundle serves all branches; only the branches that start an activity fill it.
        Bundle bundle = new Bundle();
        // Because this switches on label text, any label change in the status handlers or
        // isExplain must be matched here. A label with no case does nothing.
        switch (funtion) {
            case "取消订单":
            case "取消交易":
                // Cancel and delete are confirmed through presenter.pointDialog, using the order
                // id and the userId from the Intent.
                presenter.pointDialog("取消交易", "确定取消交易？", item.getOrderId(), userId);
                break;
            case "立即支付":
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("shopid", item.getUserId());
                // The pay screen gets a summary that handleBasePayOrderBean builds from the stored
                // order.
                bundle.putSerializable(ORDER_INFO, handleBasePayOrderBean());
                InterfaceJumpUtil.jumpToActivity(activity, ConfirmPayActivity.class, bundle, true);
                break;
            case "申请退款":
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                // ApplyToRefundActivity gets action 0 here for the buyer's request and action 1
                // under 拒绝退款 for the seller's refusal.
                bundle.putInt("action", 0);
                InterfaceJumpUtil.jumpToActivity(activity, ApplyToRefundActivity.class, bundle, false);
                break;
            case "确认收货":
                presenter.pointDialog("确认收货", "确认收货？", item.getOrderId(), item.getUserId());
                break;
            case "申诉":
            case "我要申诉":
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                InterfaceJumpUtil.jumpToActivity(activity, ApplyForExplainActivity.class, bundle, false);
                break;
            case "删除":
                presenter.pointDialog("删除", "确定删除订单？", item.getOrderId(), userId);
                break;
            case "取消退款":
                // Cancelling a refund passes the refund id, not the order id, and nothing happens
                // when no refund has been stored.
                if (this.userOrderRefundItemBean != null)
                    presenter.pointDialog("取消退款", "确定取消退款？", this.userOrderRefundItemBean.getRefundId(), userId);
                break;
            case "同意退款":
                // The refund id is given to the presenter before the dialog opens. The dialog
                // itself gets the order id and the order's shop id.
                presenter.setRefundId(this.userOrderRefundItemBean.getRefundId());
                presenter.pointDialog("同意退款", "同意退款？", this.userOrderItemBean.getOrderId(), this.userOrderItemBean.getShopId());
                break;
            case "我要发货":
                bundle.putInt("order.id", item.getOrderId());
                InterfaceJumpUtil.jumpToActivity(activity, ShippingMsgActivity.class, bundle, false);
                break;
            case "拒绝退款":
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", item.getUserId());
                bundle.putInt("action", 1);
                InterfaceJumpUtil.jumpToActivity(activity, ApplyToRefundActivity.class, bundle, false);
                break;
            case "申诉详情":
                bundle.putInt("order.id", item.getOrderId());
                bundle.putInt("user.id", SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
                InterfaceJumpUtil.jumpToActivity(activity, ExplainOrderDetailActivity.class, bundle, false);
                break;
        }

    }

    /**
     * tvBarTitle comes from the base activity. This call replaces the 订单详情 title from getBarTitle
     * with the status title.
     */
    @Override
    public void setTitleImgByStatus(String status, int resId) {
        this.tvBarTitle.setText(status);
        // The status image is set as the view's background, not as its image source.
        this.imgOrder.setBackgroundResource(resId);
    }

    /**
     * 转换商品信息
     */
    @Override
    public OrderConfirmPayBean.UserOrderItemBean handleBasePayOrderBean() {
        // Copies only the amount, order number, products and shop nickname. It needs setOrderInfo
        // to have stored an order first.
        OrderConfirmPayBean.UserOrderItemBean itemBean = new OrderConfirmPayBean.UserOrderItemBean();
        itemBean.setOrderAmount(this.userOrderItemBean.getOrderAmount());
        itemBean.setOrderNo(this.userOrderItemBean.getOrderNo());
        itemBean.setProducts(this.userOrderItemBean.getProducts());
        itemBean.setShopNickName(this.userOrderItemBean.getShopNickName());
        return itemBean;
    }

    /**
     * 倒计时
     */
    @Override
    public void countDownTime(OrderDetailBean.UserOrderItemBean userOrderItemBean) {
        // Elapsed milliseconds from creation time to the server's current time. If that is not
        // positive, or the order is in no counted state, no countdown is shown.
        long timeOut = DateChange.dateTimeStamp(userOrderItemBean.getCurrentTime(), "yyyy-MM-dd HH:mm:ss") - DateChange.dateTimeStamp(userOrderItemBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        // Hidden first, so a status without a countdown or a non-positive elapsed time leaves no
        // old text from an earlier load.
        tvCountDown.setVisibility(View.GONE);
        if (timeOut > 0) {
            switch (presenter.orderStatus(userOrderItemBean.getPayStatus(), userOrderItemBean.getStatus())) {
                case OrderStatus.TO_BE_PAY:
                    // An unpaid order counts down a window of 86400 seconds (24 hours) from its
                    // creation time.
                    tvCountDown.setText(CalculateTime(timeOut, 86400L, "自动取消"));
                    tvCountDown.setVisibility(View.VISIBLE);
                    break;
                case OrderStatus.TO_BE_RECEIPT:
                    // A shipped order counts down 1209600 seconds (14 days), also measured from
                    // the creation time.
                    tvCountDown.setText(CalculateTime(timeOut, 1209600L, "自动完成"));
                    tvCountDown.setVisibility(View.VISIBLE);
                    break;
                // Refund states measure the elapsed time from the refund's post time over 604800
                // seconds (7 days). This reads the stored refund, so setOrderRefund must have
                // stored one before setOrderInfo runs.
                case OrderStatus.REFUNDING:
                case OrderStatus.TO_BE_REFUND:
                    if (TextUtils.isNotEmpty(userOrderRefundItemBean.getPostTime())) {
                        timeOut = DateChange.dateTimeStamp(userOrderItemBean.getCurrentTime(), "yyyy-MM-dd HH:mm:ss") - DateChange.dateTimeStamp(userOrderRefundItemBean.getPostTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                    tvCountDown.setText(CalculateTime(timeOut, 604800L, "自动退款"));
                    tvCountDown.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 倒计时计时器：time 为已过去的毫秒数，dayTime 为总时长（秒）
     */
    @Override
    public String CalculateTime(long time, long dayTime, String endBuffer) {
        // time is elapsed milliseconds and dayTime is a window in seconds. The remaining seconds,
        // dayTime minus time/1000, are split into days, hours and minutes. s is what is left after
        // days and hours, not after minutes.
        long seconds = time / 1000;
        StringBuffer buffer = new StringBuffer();
        // For example, one hour elapsed in an 86400 window gives seconds 3600, day 0, hour 23, mim
        // 0 and s 0. The result is 剩余23小时 followed by endBuffer.
        long day = (dayTime - seconds) / (24 * 3600), hour = (dayTime - day * 24 * 3600 - seconds) / 3600,
                mim = (dayTime - day * 24 * 3600 - hour * 3600 - seconds) / 60,
                s = dayTime - day * 24 * 3600 - hour * 3600 - seconds;
        buffer.append("剩余");
        if (day > 0) {
            buffer.append(day + "天");
        }
        if (hour > 0) {
            buffer.append(hour + "小时");
        }
        // Minutes appear only when the hour count is 0, and seconds only when minutes are 0 and
        // fewer than 60 remain. With 90 seconds left, mim is 1 and s is 90, so the text reads
        // 剩余1分钟 with no seconds.
        if (hour == 0 && mim > 0) {
            buffer.append(mim + "分钟");
        }
        if (mim == 0 && s > 0 && s < 60) {
            buffer.append(s + "秒");
        }
        buffer.append(endBuffer);
        // After the window has passed, every part is zero or negative; for example, 30 seconds
        // over gives s = -30. An empty string is then returned, so no countdown text appears.
        return (day > 0 || hour > 0 || mim > 0 || s > 0 && s < 60) ? buffer.toString() : "";
    }

    /**
     * 申诉详情
     */
    @Override
    public void isExplain(OrderDetailBean.UserOrderRefundMediateItemBean userOrderRefundMediateItem) {
        // A mediation id above 0 relabels button 2 as 申诉详情, which sends its click to
        // ExplainOrderDetailActivity. A status handler that runs after this would overwrite the
        // label.
        if (userOrderRefundMediateItem != null && userOrderRefundMediateItem.getMediateId() > 0)
            functionBtn2.setText("申诉详情");
    }

    /**
     * 设置按钮的显示和布局
     */
    private void setBtnVisitable(int btn1Visitable, int btn2Visitable, int btn1BgRes, int btn2BgRes) {
        functionBtn1.setVisibility(btn1Visitable);
        functionBtn2.setVisibility(btn2Visitable);
        // Any value other than -1 picks bg_ffaa0f_radius5 with white text, and -1 picks
        // bg_white_r5_s1_656565 with color_656565 text. Both buttons are restyled on each call, so
        // no earlier highlight remains.
        if (btn1BgRes != -1) {
            functionBtn1.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            functionBtn1.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            functionBtn1.setBackgroundResource(R.drawable.bg_white_r5_s1_656565);
            functionBtn1.setTextColor(context.getResources().getColor(R.color.color_656565));
        }
        if (btn2BgRes != -1) {
            functionBtn2.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            functionBtn2.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            functionBtn2.setBackgroundResource(R.drawable.bg_white_r5_s1_656565);
            functionBtn2.setTextColor(context.getResources().getColor(R.color.color_656565));

        }
        // The row lytBtn is hidden only when both buttons are GONE; a button that is INVISIBLE
        // still keeps the row shown.
        lytBtn.setVisibility((functionBtn1.getVisibility() != View.GONE || functionBtn2.getVisibility() != View.GONE) ? View.VISIBLE : View.GONE);
    }

}
