/*
 * Shows one order's bill detail: order and pay numbers, creation time, payment method, products,
 * amount, buyer name, status text and avatar. initData reads the order and user ids from string
 * intent extras and hands them to BillDetailPresenter, which calls back billDateil with the loaded
 * order. billDateil fills the views and asks the presenter to reduce payStatus and status to one
 * OrderStatus code, which handleOrderStatus turns into text.
 */
package com.talvilor.app.view.activity.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.dlit.tool.util.widget.view.CircleImageView;
import com.talvilor.app.domain.apiservice.service.order.OrderStatus;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.bank.BillDetailPresenter;
import com.talvilor.app.view.iview.bank.IBillDetailView;

public class BillDetailActivity extends RxBaseActivity implements IBillDetailView {
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_creat_time)
    TextView tvCreatTime;
    @Bind(R.id.tv_current_status)
    TextView tvCurrentStatus;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_business_no)
    TextView tvBusinessNo;

    /**
     * Created in initData with the ids from the intent; billDateil also uses it to work out the
     * status code.
     */
    private BillDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public String getBarTitle() {
        return "账单详情";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String orderId = getIntent().getStringExtra("order.id");
        String userId = getIntent().getStringExtra("user.id");
        // Both extras are read as strings and must be decimal numbers. Integer.valueOf throws
        // NumberFormatException otherwise, and also when an extra is absent.
        presenter = new BillDetailPresenter(context, this, Integer.valueOf(orderId), Integer.valueOf(userId));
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void billDateil(OrderDetailBean.UserOrderItemBean userOrderItemBean) {
        tvOrderNo.setText(userOrderItemBean.getOrderNo());
        tvBusinessNo.setText(userOrderItemBean.getPayNo());
        tvCreatTime.setText(userOrderItemBean.getCreateTime());
        String bankAccNo = userOrderItemBean.getBankAccNo();
        boolean balancePay = "app_balance".equals(userOrderItemBean.getPayType());
        // balance payments carry no bank account, so the card info is only built otherwise
        String bankInfo = balancePay ? null : userOrderItemBean.getBankName() + "(" + bankAccNo.substring(bankAccNo.length() - 4, bankAccNo.length()) + ")";
        // For a bank payment the text is the bank name followed by the account's last four
        // characters, so name N with account "6222001234" shows "N(1234)". bankAccNo must then be
        // non-null and at least four characters long.
        tvPayType.setText(balancePay?"余额支付":bankInfo);
        tvProductName.setText(userOrderItemBean.getProducts());
        tvAmount.setText(String.valueOf(userOrderItemBean.getOrderAmount()));
        tvName.setText(userOrderItemBean.getNickName());
        // The presenter folds payStatus and status into one OrderStatus code, and
        // handleOrderStatus picks the label for it.
        handleOrderStatus(presenter.orderStatus(userOrderItemBean.getPayStatus(),userOrderItemBean.getStatus()));
        DataContext dataContext = new DataContext();
        // The avatar comes from the locally stored UserBaseBean whose id is the order's userId.
        // The result is used without a null check, so that user must be stored.
        UserBaseBean myUserBaseBean = dataContext.queryById(UserBaseBean.class, userOrderItemBean.getUserId());
        Glide.with(context).load(myUserBaseBean.getUserFace()).centerCrop().into(imgHead);
    }

    @Override
    public void handleOrderStatus(int orderStatus) {
        // A code with no case leaves the status text as it was. REFUNDING and TO_BE_REFUND share
        // the same refund-pending text.
        switch (orderStatus) {
            case OrderStatus.TO_BE_PAY:
                tvCurrentStatus.setText("等待买家付款");
                break;
            case OrderStatus.TO_BE_SHIP:
                tvCurrentStatus.setText("待发货");
                break;
            case OrderStatus.TO_BE_RECEIPT:
                tvCurrentStatus.setText("等待买家收货");
                break;
            case OrderStatus.CONFIRM_RECEIPT:
                tvCurrentStatus.setText("已完成");
                break;
            case OrderStatus.REFUNDING:
            case OrderStatus.TO_BE_REFUND:
                tvCurrentStatus.setText("退款申请中");
                break;
            case OrderStatus.AGREE_REFUND:
                tvCurrentStatus.setText("同意退款");
                break;
            case OrderStatus.REFUSE_REFUND:
                tvCurrentStatus.setText("拒绝退款");
                break;
            case OrderStatus.CANCEL:
                tvCurrentStatus.setText("订单取消");
                break;
            case OrderStatus.REFUND_SUCCESS:
                tvCurrentStatus.setText("退款成功");
                break;
        }
    }
}
