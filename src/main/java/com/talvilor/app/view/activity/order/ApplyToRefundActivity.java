/*
 * Shows an order's details and lets the user either apply for a refund or refuse one; the mode
 * comes from the "action" extra. initData builds the presenter and asks it for the order detail,
 * and the IApplyToRefundView callbacks below are where the loaded parts of the order arrive and
 * fill the screen. While the refund amount is edited, a text watcher trims it to two decimals and
 * recomputes the fee, keeping refundAmount for the presenter to read. Pictures chosen in another
 * screen return through onActivityResult into the presenter's upload list. The submit button ends
 * in the presenter's addRefund, uploadPics or denyRefund.
 */
package com.talvilor.app.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.dlit.tool.util.widget.view.HorizontalListView;
import com.talvilor.app.domain.apiservice.service.order.OrderStatus;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.model.order.UploadImgBean;
import com.talvilor.app.presenter.order.ApplyToRefundPresenter;
import com.talvilor.app.util.DateChange;
import com.talvilor.app.util.DoubleUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.adapter.order.ShipMsgDeliveIAdapter;
import com.talvilor.app.view.iview.order.IApplyToRefundView;
import com.talvilor.app.widget.ClearEditText;
import com.talvilor.app.widget.MyLinearLayout;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;
import com.talvilor.app.widget.imagebrowse.ImagePageActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ApplyToRefundActivity extends RxBaseActivity implements IApplyToRefundView {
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
    @Bind(R.id.tv_refund_amount)
    ClearEditText tvRefundAmount;
    @Bind(R.id.tv_refund_fee)
    TextView tvFee;
    @Bind(R.id.edit_refund_reason)
    DLitEditTextView editRefundReason;
    @Bind(R.id.edit_deny_reason)
    DLitEditTextView editDenyReason;
    @Bind(R.id.rlt_refund)
    RelativeLayout rltRefund;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_pay_order_no)
    TextView tvPayOrderNo;
    @Bind(R.id.tv_creat_time)
    TextView tvCreatTime;
    @Bind(R.id.tv_business_type)
    DLitTextView tvBusinessType;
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
    @Bind(R.id.function_btn)
    TextView functionBtn;
    @Bind(R.id.tv_shipment)
    TextView tvShipment;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_pay_bank)
    TextView tvPayBank;
    @Bind(R.id.hlv_delive)
    HorizontalListView hlvDelive;
    @Bind(R.id.lyt_upload)
    LinearLayout lytUpload;
    @Bind(R.id.lyt)
    LinearLayout lyt;
    @Bind(R.id.rlt_refuse)
    RelativeLayout rltRefuse;
    @Bind(R.id.tv_countdown)
    TextView tvCountDown;
    @Bind(R.id.lyt_se)
    MyLinearLayout lytSe;
    @Bind(R.id.lyt_refuse_refund)
    MyLinearLayout lytRefuseRefund;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_refund_fee_point)
    TextView tvRefundFreePoint;
    @Bind(R.id.tv)
    TextView tv;
    private ApplyToRefundPresenter presenter;
    /**
     * The loaded order, null until setOrderInfo runs. The fee calculation checks it, while the
     * submit paths pass it on as it is.
     */
    private OrderDetailBean.UserOrderItemBean userOrderItemBean;
    private int type;
    private LoadingDailog dailog;
    /**
     * Last amount parsed from tvRefundAmount. It is reset to 0 when the box is empty or the text
     * fails to parse, and is read back through getRefundAmount.
     */
    private double refundAmount;
    /**
     * Holds only the list from the most recent picker result. pointDialog uses it to decide
     * whether pictures must be uploaded before the refund is added.
     */
    private ArrayList<String> paths;
    private ShipMsgDeliveIAdapter adapter;
    /**
     * 0 applies for a refund and 1 refuses one; it is -1 when the extra is missing. onClick treats
     * every value other than 0 as refusing.
     */
    private int action;
    /**
     * Kept so tapping imgDeliver can open the delivery picture. It stays null when there is no
     * delivery number.
     */
    private String deliverPic;
    /**
     * Kept for the layout listener in initView; set only when setOrderAddress receives a non-empty
     * address.
     */
    private String receiptAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_to_refund;
    }

    @Override
    public String getBarTitle() {
        return "退款";
    }

    @Override
    public void initView() {
        // Both clicks go to onClick below, which tells them apart by view id.
        imgDeliver.setOnClickListener(this);
        functionBtn.setOnClickListener(this);
        //正在加载提示框
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                .setMessage("请稍候...")
                .setCancelable(true)
                .setCancelOutside(false);
        dailog = loadBuilder.create();
        //过滤价格
        tvRefundAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing a third decimal into "12.34" gives "12.345"; posDot is 2 and 6 -
                // 2 - 1 = 3 digits follow it, so the character at index 5 is deleted, leaving
                // "12.34". Deleting from s calls afterTextChanged again, so a pasted "1.23456"
                // loses one digit per pass until "1.23" remains. A leading dot (posDot 0) skips
                // the trimming and is then rejected in handleReturnFree.
                try {
                    if (TextUtils.isNotEmpty(s.toString())) {
                        int posDot = s.toString().indexOf(".");
                        if (posDot > 0) {
                            if (s.toString().length() - posDot - 1 > 2) {
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }
                        handleReturnFree(s.toString());
                    } else {
                        resetRefundFree();
                    }
                } catch (Exception e) {
                    // Reached when Double.valueOf in handleReturnFree cannot parse the text, such
                    // as "1.2.3"; the amount and the fee fall back to zero.
                    showMessage("请输入合法金额");
                    resetRefundFree();
                }
            }
        });
        // Each MyLinearLayout is given its edit box and the scroll view that contains it.
        lytSe.setEditeText(editRefundReason);
        lytSe.setParentScrollview(scrollView);
        lytRefuseRefund.setEditeText(editDenyReason);
        lytRefuseRefund.setParentScrollview(scrollView);

        ViewTreeObserver vto2 = tvReceiptAddress.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // This runs on every layout pass and is never removed, so it does nothing until
                // setOrderAddress has stored an address. It compares the width of the labelled
                // address with the screen width less 30dp. When the address is wider, tv is hidden
                // and the label is written into tvReceiptAddress itself; otherwise tv stays
                // visible beside the bare address. Setting the text causes another layout, which
                // takes the same branch again.
                if (TextUtils.isNotEmpty(receiptAddress)) {
                    //收货地址
                    TextPaint mTextPaint = tvReceiptAddress.getPaint();
                    mTextPaint.setTextSize(tvReceiptAddress.getTextSize());
                    int mTextViewWidth = (int) mTextPaint.measureText("收货地址：" + receiptAddress);
                    if (mTextViewWidth > DipUtil.getWidth(context) - DipUtil.dip2px(context, 30)) {
                        tv.setVisibility(ViewGroup.GONE);
                        tvReceiptAddress.setText("收货地址：" + receiptAddress);
                    } else {
                        tv.setVisibility(ViewGroup.VISIBLE);

                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both ids default to -1 when the extra is missing and are passed to the presenter
        // unchecked.
        int userId = getIntent().getIntExtra("user.id", -1);
        int orderId = getIntent().getIntExtra("order.id", -1);
        /**
         * 0:申请退款  1:拒绝退款
         */
        action = getIntent().getIntExtra("action", -1);
        presenter = new ApplyToRefundPresenter(context, this, action);
        // Any action other than 0 or 1 leaves both panels and the titles as the layout defines
        // them. countDownTime later replaces this status text for most statuses; REFUNDING and
        // TO_BE_REFUND keep it.
        switch (action) {
            case 0:
                rltRefuse.setVisibility(ViewGroup.GONE);
                rltRefund.setVisibility(ViewGroup.VISIBLE);
                tvBarTitle.setText("申请退款");
                tvStatus.setText("申请退款");
                functionBtn.setText("提交申请");
                break;
            case 1:
                rltRefund.setVisibility(ViewGroup.GONE);
                rltRefuse.setVisibility(ViewGroup.VISIBLE);
                tvBarTitle.setText("拒绝退款");
                tvStatus.setText("等待卖家退款");
                functionBtn.setText("拒绝退款");
                break;
        }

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
        switch (v.getId()) {
            case R.id.function_btn:
                if (action == 0) {
                    // getrefundDesc does not trim, so a reason made only of spaces passes here,
                    // while getDenyReason trims. Nothing is sent at this point; submitting happens
                    // from the confirm button of pointDialog.
                    if (TextUtils.isNotEmpty(getrefundDesc())) {
                        pointDialog("系统只允许提交一次退款申请，建议和卖家进行沟通协商后。协商未果再进行退款申请");

                    } else {
                        ToastUtil.showMessage("请填写退款原因");
                    }


                } else {
                    if (TextUtils.isNotEmpty(getDenyReason())) {
                        // userOrderItemBean is set only by setOrderInfo, so nothing is sent until
                        // the order detail has loaded.
                        if (userOrderItemBean != null) {
                            presenter.denyRefund(userOrderItemBean.getOrderId(), userOrderItemBean.getShopId());
                        }
                    } else {
                        ToastUtil.showMessage("请填写驳回原因");
                    }


                }
                break;
            case R.id.img_deliver:
                // deliverPic is set only by setOrderDeliver. Before a delivery with a number has
                // loaded, tapping the picture does nothing.
                if (TextUtils.isNotEmpty(deliverPic)) {
                    ImagePageActivity.imageBrower(activity, 1, new String[]{deliverPic});
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; the views can be used only by code that runs after this call.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setOrderInfo(OrderDetailBean.UserOrderItemBean userOrderItemBean) {
        // This must be stored first: the setText on tvRefundAmount below fires the text watcher,
        // and its fee calculation reads this field's pay type.
        this.userOrderItemBean = userOrderItemBean;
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
        // Locale.US keeps a dot as the decimal mark, which the watcher's dot search and
        // Double.valueOf rely on. The business amount below uses the default locale and is only
        // displayed.
        tvRefundAmount.setText(String.format(Locale.US, "%.2f", userOrderItemBean.getOrderAmount()));
        tvBusinessAmount.setText(String.format("%.2f", userOrderItemBean.getOrderAmount()));


        if (TextUtils.isNotEmpty(userOrderItemBean.getPayType())) {
            // Any non-empty pay type other than "app_balance" is shown as a card payment with the
            // 0.5% fee note. Only "app_card" also gets the bank name and account suffix.
            tvPayType.setText("app_balance".equals(userOrderItemBean.getPayType()) ? "余额支付" : "银行卡支付");
            tvRefundFreePoint.setText("app_balance".equals(userOrderItemBean.getPayType()) ? "余额支付免手续费" : "退款会收取0.5%的手续费");
            if ("app_card".equals(userOrderItemBean.getPayType())) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(userOrderItemBean.getBankName());

                // The suffix is the last four characters of the account number, so for a number
                // ending in 1234 the text is the bank name followed by (1234). A non-empty number
                // shorter than four characters makes substring throw.
                if (TextUtils.isNotEmpty(userOrderItemBean.getBankAccNo())) {
                    buffer.append("(");
                    buffer.append(userOrderItemBean.getBankAccNo().substring(userOrderItemBean.getBankAccNo().length() - 4, userOrderItemBean.getBankAccNo().length()));
                    buffer.append(")");
                }
               tvPayBank.setText(buffer.toString());

            }
            // Visibility depends on the bank name alone, and is set only when a pay type is
            // present.
            tvPayBank.setVisibility(TextUtils.isNotEmpty(userOrderItemBean.getBankName()) ? View.VISIBLE : View.GONE);
        }
        // Runs last, so the countdown and status text replace the status set in initData.
        countDownTime(userOrderItemBean);
    }

    @Override
    public void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean userOrderAddressItemBean) {
        // A missing bean or an empty address hides the whole address block. receiptAddress then
        // stays unset, so the layout listener remains idle.
        if (userOrderAddressItemBean != null && !TextUtils.isEmpty(userOrderAddressItemBean.getDeliverAddress())) {
            lytAddress.setVisibility(ViewGroup.VISIBLE);
            tvName.setText("收货人：" + userOrderAddressItemBean.getContactName());
            tvPhone.setText(userOrderAddressItemBean.getContactPhone());
            tvReceiptAddress.setText(userOrderAddressItemBean.getDeliverAddress());
            receiptAddress = userOrderAddressItemBean.getDeliverAddress();
        } else {
            lytAddress.setVisibility(ViewGroup.GONE);
        }
    }

    @Override
    public void setOrderRefund(OrderDetailBean.UserOrderRefundItemBean userOrderRefundItemBean) {
        if (userOrderRefundItemBean != null) {
            // With no refund record, no refund id is given to the presenter.
            presenter.setRefundId(userOrderRefundItemBean.getRefundId());
        }
    }

    @Override
    public void setOrderDeliver(OrderDetailBean.UserOrderDeliverItemBean userOrderDeliverItemBean) {
        // Only a delivery with a non-empty number shows the block and sets deliverPic; Glide loads
        // the same picture URL into imgDeliver.
        if (userOrderDeliverItemBean != null && !TextUtils.isEmpty(userOrderDeliverItemBean.getDeliverNo())) {
            lytDeliver.setVisibility(ViewGroup.VISIBLE);
            tvShipmentNo.setText(userOrderDeliverItemBean.getDeliverNo());
            tvShipTime.setText(userOrderDeliverItemBean.getDeliverTime());
            tvShipmentPhone.setText(userOrderDeliverItemBean.getDeliverPhone());
            tvShipNum.setText(String.valueOf(userOrderDeliverItemBean.getDeliverNum()));
            tvShipment.setText(userOrderDeliverItemBean.getDeliverCompany());
            deliverPic = userOrderDeliverItemBean.getDeliverPic();
            Glide.with(context)
                    .load(userOrderDeliverItemBean.getDeliverPic())
                    .into(imgDeliver);
        } else {
            lytDeliver.setVisibility(ViewGroup.GONE);
        }
    }

    @Override
    public String getrefundDesc() {
        return editRefundReason.getText().toString();
    }

    @Override
    public void ApplyRefundSuccess() {
        dailog.dismiss();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //获取图片URL集合
                case 10607:
                    // Only this batch is kept in paths; earlier batches stay in the presenter's
                    // upload list.
                    paths = data.getStringArrayListExtra("data");
                    // The list is turned back to the order of adding, so that after the new
                    // pictures are added and it is reversed again, the newest come first and the
                    // earlier picks keep their order.
                    Collections.reverse(presenter.getUploadList());
                    //填充
                    for (String path : paths) {
                        presenter.addImage(new UploadImgBean(path, null));
                    }
                    Collections.reverse(presenter.getUploadList());
                    // Counts every picture so far plus the add cell, each 60dp with a 10dp gap,
                    // plus 10dp. For 3 pictures: 4×60 + 4×10 + 10 = 290dp.
                    int width = presenter.getUploadList().size() * DipUtil.dip2px(context, 60) + presenter.getUploadList().size() * DipUtil.dip2px(context, 10) + DipUtil.dip2px(context, 10);
                    // The list is capped at the upload area's measured width. For example, a 290dp
                    // total in a 250dp area leaves the list at 250dp. This relies on
                    // creatDeliveAdapter having run, since the adapter is refreshed next.
                    int maxWidth = lytUpload.getMeasuredWidth();
                    hlvDelive.getLayoutParams().width = width > maxWidth ? maxWidth : width;
                    //刷新
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void creatDeliveAdapter(List<UploadImgBean> uploadImgBeanList) {
        // 80dp equals the onActivityResult width formula for a single cell, the add cell: 1×60 +
        // 1×10 + 10.
        hlvDelive.getLayoutParams().width = DipUtil.dip2px(context, 80);
        adapter = new ShipMsgDeliveIAdapter(context, uploadImgBeanList);
        hlvDelive.setAdapter(adapter);
        //点击添加图片按钮时选择图片
        hlvDelive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the entry whose path is "add" opens the picker; taps on pictures already
                // chosen are ignored here.
                if ("add".equals(adapter.getItem(position).getFilePath()))
                    presenter.selectPhoto(9);
            }
        });
    }

    @Override
    public String getDenyReason() {
        // Trimmed, so a reason made only of spaces counts as empty in onClick.
        return editDenyReason.getText().toString().trim();
    }

    @Override
    public double getRefundAmount() {
        // Returns the value kept by the text watcher, not a fresh parse of the box.
        return refundAmount;
    }

    @Override
    public void countDownTime(OrderDetailBean.UserOrderItemBean userOrderItemBean) {
        // Milliseconds from getCreateTime to getCurrentTime, both parsed in the yyyy-MM-dd
        // HH:mm:ss form.
        long countDown = (DateChange.dateTimeStamp(userOrderItemBean.getCurrentTime(), "yyyy-MM-dd HH:mm:ss") - DateChange.dateTimeStamp(userOrderItemBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        //订单支付状态
        switch (presenter.orderStatus(userOrderItemBean.getPayStatus(), userOrderItemBean.getStatus())) {
            // The windows are in seconds: 86400 is one day, 1209600 is 14 days and 604800 is seven
            // days. The countdown view is hidden when the elapsed time is zero or less. A window
            // that has already passed shows empty text, because CalculateTime returns an empty
            // string.
            case OrderStatus.TO_BE_PAY:  //等待买家付款
                tvStatus.setText("等待买家付款");
                tvCountDown.setText(CalculateTime(countDown, 86400L, "自动取消"));
                tvCountDown.setVisibility(countDown <= 0 ? View.GONE : View.VISIBLE);
                break;
            case OrderStatus.TO_BE_SHIP://等待卖家发货
                tvStatus.setText("等待卖家发货");
                break;
                //时间到期之后自动完成
            case OrderStatus.TO_BE_RECEIPT: //等待买家收货
                tvCountDown.setText(CalculateTime(countDown, 1209600L, "自动完成"));
                tvCountDown.setVisibility(countDown <= 0 ? View.GONE : View.VISIBLE);
                tvStatus.setText("等待买家收货");
                break;
            case OrderStatus.CONFIRM_RECEIPT://交易完成
                tvStatus.setText("交易完成");
                break;
            // REFUNDING and TO_BE_REFUND set no status text, so the one from initData remains.
            case OrderStatus.REFUNDING:
                tvCountDown.setText(CalculateTime(countDown, 604800L, "自动退款"));
                tvCountDown.setVisibility(countDown <= 0 ? View.GONE : View.VISIBLE);
                break;
            case OrderStatus.AGREE_REFUND://卖家同意退款
                tvStatus.setText("卖家同意退款");
                break;
            case OrderStatus.REFUSE_REFUND://卖家拒绝退款
                tvStatus.setText("卖家拒绝退款");
                break;
            case OrderStatus.TO_BE_REFUND:
                tvCountDown.setText(CalculateTime(countDown, 604800L, "自动退款"));
                tvCountDown.setVisibility(countDown <= 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    //根据相距毫秒数计算相距天时分秒
    @Override
    public String CalculateTime(long time, long dayTime, String endBuffer) {
        // time is elapsed milliseconds and dayTime is the whole window in seconds, so dayTime -
        // mesc is the seconds left. Example: dayTime 86400 and time 3,723,000 leave 82,677
        // seconds, giving day 0, hour 22 and mim 57. The text is 剩余22小时 plus endBuffer, because
        // minutes are shown only when hour is 0.
        long mesc = time / 1000;//总时间（秒）
        StringBuffer buffer = new StringBuffer();
        long day = (dayTime - mesc) / (60 * 60 * 24);
        long hour = (dayTime - 60 * 60 * 24 * day - mesc) / (60 * 60);
        long mim = (dayTime - 60 * 60 * 24 * day - 60 * 60 * hour - mesc) / 60;
        // s is the seconds left after whole days and hours, with the minutes not taken off. It is
        // therefore below 60 only when mim is 0, which is why seconds are shown only then.
        long s = dayTime - 60 * 60 * 24 * day - 60 * 60 * hour - mesc;
        buffer.append("剩余");

        if (day != 0) {
            buffer.append(day + "天");
        }
        if (hour != 0) {
            buffer.append(hour + "小时");
        }
        if (hour == 0) {
            if (mim != 0) {
                buffer.append(mim + "分钟");
            }
        }

        if (mim == 0) {
            if (s != 60) {
                buffer.append(s + "秒");
            }
        }

        buffer.append(endBuffer);
        // When the window has passed, every part is zero or negative, because Java division
        // truncates toward zero, so an empty string is returned. For example, 100 seconds over
        // gives mim -1 and s -100.
        return (day > 0 || hour > 0 || mim > 0 || (s > 0 && s < 60)) ? buffer.toString() : "";
    }

    @Override
    public void handleReturnFree(String refundFree) {
        // Text starting with punctuation, a symbol or whitespace, such as ".5", is rejected, and
        // refundAmount and the fee keep their previous values. Otherwise Double.valueOf may throw
        // NumberFormatException, which the watcher catches.
        if (refundFree.matches("[\\pP\\pS\\s].*")) {
            showMessage("请输入合法金额");
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            //改变退款金额时计算手续费
            refundAmount = Double.valueOf(refundFree);
            //app_card :银行卡支付 app_balance ：余额支付
            String payType;
            // Until the order has loaded, the card rate is assumed.
            if (userOrderItemBean != null) {
                payType = userOrderItemBean.getPayType();
            } else {
                payType = "app_card";
            }
            if ("app_card".equals(payType)) {
                // The card fee is 0.5% of the amount; for example, 200 gives 1.0 before
                // DoubleUtil.calculateProfit formats it. Every other pay type shows no fee.
                tvFee.setText("¥ " + DoubleUtil.calculateProfit(refundAmount * 0.005));
            } else {
                tvFee.setText("0.00");
            }
        }
    }

    @Override
    public void resetRefundFree() {
        refundAmount = 0.0d;
        tvFee.setText("0.00");
    }

    /**
     * Asks for confirmation before a refund application is sent; the left button only closes the
     * dialog.
     */
    public void pointDialog(String poingMsg) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)
                .style(1)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .title("提示")
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(poingMsg)
                .btnText("取消", "申请退款")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15, 15)
                .btnTextColor(Color.parseColor("#097DFE"), Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();


        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // If the last picker result has pictures, the presenter uploads them
                        // first; otherwise the refund is added at once with an empty string.
                        // userOrderItemBean is passed as it is, so it is null if the order detail
                        // has not arrived.
                        if (action == 0) {
                            //判断是否是空集合
                            if (CollectsUtil.isNotEmpty(paths)) {
                                //有图片时先上传图片
                                presenter.uploadPics(userOrderItemBean, action);
                            } else {
                                //没有图片
                                presenter.addRefund(userOrderItemBean, "");
                            }
                        }
                    }
                }
        );
    }
}
