/*
 * Shows an order's details and lets the user file an appeal with a written reason and picked
 * photos. initData reads the order and user ids from the intent and asks ApplyForExplainPresenter
 * for the order detail, and setOrderInfo, setOrderAddress, setRefundFree, creatDeliveAdapter and
 * handleRefundMediateItem put that data on screen. Picked photos come back through
 * onActivityResult into paths and the presenter's upload list. Tapping apply with a reason and
 * photos opens a confirmation dialog whose submit button shows the loading dialog and calls
 * presenter.upLoadHeadImg with orderId; showMessage and addRefundMediateSuccess close that loading
 * dialog again.
 */
package com.talvilor.app.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.dlit.tool.util.widget.view.HorizontalListView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.model.order.UploadImgBean;
import com.talvilor.app.presenter.order.ApplyForExplainPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.adapter.order.OrderDetailPicAdapter;
import com.talvilor.app.view.adapter.order.ShipMsgDeliveIAdapter;
import com.talvilor.app.view.iview.order.IApplyForExplainView;
import com.talvilor.app.widget.MyLinearLayout;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 申请申诉
 */

public class ApplyForExplainActivity extends RxBaseActivity implements IApplyForExplainView {

    @Bind(R.id.tv_business_amount)
    TextView tvBusinessAmount;
    @Bind(R.id.tv_order_status)
    DLitTextView tvOrderStatus;
    @Bind(R.id.tv_refund_free)
    TextView tvRefundFree;
    @Bind(R.id.tv_business)
    TextView tvBusiness;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_creat_time)
    TextView tvCreatTime;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_pay_bank)
    TextView tvPayBank;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.edit_explain_reason)
    DLitEditTextView editExplainReason;
    @Bind(R.id.hlv_delive)
    HorizontalListView hlvDelive;
    @Bind(R.id.lyt_upload)
    LinearLayout lytUpload;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.tv_receipt_address)
    TextView tvReceiptAddress;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    /**
     * Created in initData; the apply flow, the photo result and the confirmation dialog all call
     * into it.
     */
    private ApplyForExplainPresenter presenter;
    private ShipMsgDeliveIAdapter adapter;
    @Bind(R.id.lyt_se)
    MyLinearLayout lytSe;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.lyt_address)
    LinearLayout lytAddress;
    /**
     * The delivery address without its label, set by setOrderAddress and read by the layout
     * listener in initView; while it is null or empty, that listener does nothing.
     */
    private String receiptAddress;
    /**
     * Loading dialog built in initData, shown on appeal submission and dismissed by showMessage or
     * addRefundMediateSuccess.
     */
    private LoadingDailog dailog;
    /**
     * Order id from the intent, -1 when the extra is absent; it is sent with the appeal on
     * submission.
     */
    private int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_explain;
    }

    @Override
    public String getBarTitle() {
        return "申请申诉";
    }

    @Override
    public void initView() {
        tvApply.setOnClickListener(this);
        lytSe.setParentScrollview(scrollView);
        lytSe.setEditeText(editExplainReason);

        // The listener is never removed, so the width check repeats on every layout pass of the
        // view tree.
        ViewTreeObserver viewTreeObserver = tvReceiptAddress.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                if (TextUtils.isNotEmpty(receiptAddress)){
                    TextPaint mTextPaint = tvReceiptAddress.getPaint();
                    mTextPaint.setTextSize(tvReceiptAddress.getTextSize());
                    // Measures the label plus the address with the view's own text size. The limit
                    // is screen width minus 30dp: on a 1080px-wide screen at density 3 that is
                    // 1080 - 90 = 990px.
                    int mTextViewWidth = (int) mTextPaint.measureText("收货地址："+receiptAddress);
                    //地址一行放不下时，隐藏标签并把前缀并入地址文本
                    if (mTextViewWidth> DipUtil.getWidth(context) - DipUtil.dip2px(context,30)) {
                        tvAddress.setVisibility(View.GONE);
                        // The merged text is built from receiptAddress, which never holds the
                        // label, so later layout passes set the same text instead of stacking the
                        // prefix.
                        tvReceiptAddress.setText("收货地址："+receiptAddress);
                    }else{
                        tvAddress.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    @Override
    public void initData() {
        // Both ids default to -1 when the intent lacks them. The detail request goes out before
        // the loading dialog is built, so this first load shows no loading dialog.
        int userId = getIntent().getIntExtra("user.id", -1);
        orderId = getIntent().getIntExtra("order.id",-1);
        presenter = new ApplyForExplainPresenter(context, this);
        presenter.getOrderDetail(orderId, userId);
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                .setMessage("请稍候...")
                .setCancelable(true)
                .setCancelOutside(false);
        dailog = loadBuilder.create();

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
            case R.id.tv_apply:
                // Needs both a non-blank reason and picked photos; paths stays null until a photo
                // result arrives. Only then does the confirmation dialog open; otherwise a toast
                // asks the user to complete the form.
                if(TextUtils.isNotEmpty(getExplainReason()) && CollectsUtil.isNotEmpty(paths)){
                    pointDialog("系统只允许提交一次申诉，建议和卖家进行沟通协商后。协商未果再进行申诉");
                }else{
                    ToastUtil.showMessage("请将信息填写完整");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ApplyForExplainActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
    @Override
    public void creatDeliveAdapter(List<UploadImgBean> uploadImgBeanList) {
        hlvDelive.getLayoutParams().width = DipUtil.dip2px(context, 70);
        adapter = new ShipMsgDeliveIAdapter(context, uploadImgBeanList);
        hlvDelive.setAdapter(adapter);
        hlvDelive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the entry whose file path is "add" opens the photo picker; taps on picked
                // photos do nothing.
                if ("add".equals(adapter.getItem(position).getFilePath())) {
                    presenter.selectPhoto(9);
                }
            }
        });

    }

    @Override
    public void showMessage(String msg) {
        // The loading dialog may not exist yet or may be hidden, so it is dismissed only while it
        // is showing, before the toast.
        if (dailog != null && dailog.isShowing()) {
            dailog.dismiss();
        }
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setOrderInfo(OrderDetailBean.UserOrderItemBean userOrderItemBean) {
        tvOrderNo.setText(userOrderItemBean.getOrderNo());
        tvCreatTime.setText(userOrderItemBean.getCreateTime());
        tvPayTime.setText(userOrderItemBean.getPayTime());
        tvProductName.setText(userOrderItemBean.getProducts());
        // Shows two decimals, e.g. "12.5" becomes "12.50".
        tvBusinessAmount.setText(String.format("%.2f", userOrderItemBean.getOrderAmount()));
        if(TextUtils.isNotEmpty(userOrderItemBean.getPayType())){
            // Only "app_balance" reads as balance payment; any other non-empty type, not just
            // "app_card", reads as bank card payment.
            tvPayType.setText("app_balance".equals(userOrderItemBean.getPayType())?"余额支付":"银行卡支付");
            if("app_card".equals(userOrderItemBean.getPayType())){
                StringBuffer buffer = new StringBuffer();
                buffer.append(userOrderItemBean.getBankName());
                if(TextUtils.isNotEmpty(userOrderItemBean.getBankAccNo())){
                    buffer.append("(");
                    // Keeps the last four characters of the account number, so a bank name with an
                    // account ending in 5678 reads as name(5678); an empty account leaves just the
                    // bank name.
                    buffer.append(userOrderItemBean.getBankAccNo().substring(userOrderItemBean.getBankAccNo().length()-4, userOrderItemBean.getBankAccNo().length()));
                    buffer.append(")");
                }
                tvPayBank.setText(buffer.toString());
            }
        }
        // Visibility depends on the bank name alone, not on the pay type checks above, so a
        // balance payment that has a bank name still shows this line with whatever text it already
        // held.
        tvPayBank.setVisibility(TextUtils.isNotEmpty(userOrderItemBean.getBankName())?View.VISIBLE:View.GONE);
    }

    @Override
    public String getExplainReason() {
        return editExplainReason.getText().toString().trim();
    }

    @Override
    public void addRefundMediateSuccess() {
        dailog.dismiss();
        finish();
    }

    @Override
    public void handleRefundMediateItem(OrderDetailBean.UserOrderRefundMediateItemBean userOrderRefundMediateItemBean) {
        // An appeal already exists, so the screen becomes read-only: the stored reason is shown
        // and editing is disabled.
        editExplainReason.setText(userOrderRefundMediateItemBean.getReasonDesc());
        editExplainReason.setEnabled(false);
        String pics = userOrderRefundMediateItemBean.getPics();
        if(TextUtils.isNotEmpty(pics)){
            // The pictures arrive as one string split on '|'. The backslashes are needed because a
            // bare pipe is regex alternation and would split between every character. The picture
            // adapter replaces the upload strip's adapter.
            String[] split = pics.split("\\|");
            OrderDetailPicAdapter orderDetailPicAdapter = new OrderDetailPicAdapter(context,Arrays.asList(split));
            hlvDelive.setAdapter(orderDetailPicAdapter);
        }
        tvApply.setText("申诉详情");
    }

    @Override
    public void setRefundFree(String refundFree) {
        tvRefundFree.setText(refundFree);
    }

    @Override
    public void setOrderAddress(OrderDetailBean.UserOrderAddressItemBean userOrderAddressItemBean) {
        // A missing address object or an empty delivery address hides the whole address block and
        // leaves receiptAddress unchanged.
        if(userOrderAddressItemBean==null || TextUtils.isEmpty(userOrderAddressItemBean.getDeliverAddress())){
            lytAddress.setVisibility(View.GONE);
        }else{
            lytAddress.setVisibility(View.VISIBLE);
            tvBusiness.setText("收货人："+userOrderAddressItemBean.getContactName());
            tvContactPhone.setText(userOrderAddressItemBean.getContactPhone());
            tvReceiptAddress.setText(userOrderAddressItemBean.getDeliverAddress());
            receiptAddress = userOrderAddressItemBean.getDeliverAddress();
        }
    }

    private ArrayList<String> paths;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only an OK result for request code 10607; any other result leaves paths and the
        // upload list as they were.
        if (resultCode == RESULT_OK && requestCode == 10607) {
            paths = data.getStringArrayListExtra("data");
            // Clears the presenter's list first, so a new pick replaces the earlier photos instead
            // of adding to them; the refilled list is then reversed from the picking order.
            presenter.clearImages();
            for (String path : paths) {
                presenter.addImage(new UploadImgBean(path, null));
            }
            Collections.reverse(presenter.getUploadList());
            // The width allows one 60dp slot more than the photo count, plus 5dp per photo and
            // 10dp padding. Two photos give 3*60 + 2*5 + 10 = 200dp, capped at the measured width
            // of lytUpload.
            int width = (paths.size() + 1) * DipUtil.dip2px(context, 60) + paths.size() * DipUtil.dip2px(context, 5) + DipUtil.dip2px(context, 10);
            int maxWidth = lytUpload.getMeasuredWidth();
            hlvDelive.getLayoutParams().width = width>maxWidth?maxWidth:width;
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds a two-button confirmation dialog with the given message; the left button only closes
     * it.
     */
    public void pointDialog(String poingMsg){

        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)
                .style(1)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5f)
                .title("提示")
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(poingMsg)
                .btnText("取消", "提交申诉")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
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
                        // The loading dialog must already have been built by initData; it stays up
                        // until showMessage or addRefundMediateSuccess closes it.
                        dialog.dismiss();
                        dailog.show();
                        presenter.upLoadHeadImg(orderId);
                    }
                });
    }

}
