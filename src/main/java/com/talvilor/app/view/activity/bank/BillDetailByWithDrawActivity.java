/*
 * Shows the detail of one withdrawal: the bank, the amounts, the order number and a three-step
 * progress track. initData reads the withdrawal id from the launching intent and hands it to a new
 * presenter. setDetailInfo receives the loaded item and chooses the step titles from its status.
 * It then fills the text fields and calls handleWithDrawProgress, which ticks and colours each
 * step whose timestamp is present.
 */
package com.talvilor.app.view.activity.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.WithdrawDetailBean;
import com.talvilor.app.presenter.bank.BillDetailByWithDrawDetailPresenter;
import com.talvilor.app.util.DoubleUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.bank.IBillDetailByWithDrawView;

public class BillDetailByWithDrawActivity extends RxBaseActivity implements IBillDetailByWithDrawView {


    /**
     * Intent extra key for the withdrawal id, which is read as a String. If the extra is missing,
     * null is passed on to the presenter.
     */
    public static final String WITHDRAW_ID = "withdraw.id";

    @Bind(R.id.img_bank)
    ImageView imgBank;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @Bind(R.id.tv_fee)
    TextView tvFee;
    @Bind(R.id.tv_amount_into)
    TextView tvAmountInto;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv_bank_into)
    TextView tvBankInto;
    @Bind(R.id.check1)
    CheckBox check1;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.check2)
    CheckBox check2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.img4)
    ImageView img4;
    @Bind(R.id.check3)
    CheckBox check3;
    @Bind(R.id.img5)
    ImageView img5;
    @Bind(R.id.lyt1)
    LinearLayout lyt1;
    @Bind(R.id.tv_state1)
    TextView tvState1;
    @Bind(R.id.time1)
    TextView time1;
    @Bind(R.id.tv_state2)
    TextView tvState2;
    @Bind(R.id.time2)
    TextView time2;
    @Bind(R.id.tv_state3)
    TextView tvState3;
    @Bind(R.id.time3)
    TextView time3;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;
    /**
     * Default step titles. setDetailInfo may replace the first and third from the status before it
     * writes all three to the state labels.
     */
    private String title1 = "申请提现";
    private String title2 = "银行处理";
    private String title3 = "到账成功";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail_by_withdraw;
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
        String wId = getIntent().getStringExtra(WITHDRAW_ID);
        BillDetailByWithDrawDetailPresenter billDetailPresenter = new BillDetailByWithDrawDetailPresenter(context, this);
        billDetailPresenter.getBillDetail(wId);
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
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setDetailInfo(WithdrawDetailBean.UserWithdrawItemBean userWithdrawItemBean) {

        // Status 0 marks the application unreviewed, and any positive status marks it reviewed. A
        // negative status leaves the default title. Status 4 is checked last, so it wins: status 4
        // with an order id still shows the failed-arrival title and relabels the bottom text.
        if (userWithdrawItemBean.getStatus() == 0) {
            title1 = "申请提现(未审核)";
        } else if (userWithdrawItemBean.getStatus() > 0) {
            title1 = "申请提现(已审核)";
        }
        if (userWithdrawItemBean.getStatus() == 3 || TextUtils.isNotEmpty(userWithdrawItemBean.getYlOrderId())) {
            title3 = "到账成功";
        }

        if (userWithdrawItemBean.getStatus() == 4) {
            title3 = "到账失败";
            tvBottom.setText("失败原因");
        }


        tvState1.setText(title1);
        tvState2.setText(title2);
        tvState3.setText(title3);
        tvBank.setText(userWithdrawItemBean.getBankName());
        // Two decimals are always shown; for example, 100 becomes ¥ 100.00.
        tvWithdrawAmount.setText("¥ " + String.format("%.2f", userWithdrawItemBean.getAmount()));
        tvOrderNo.setText(userWithdrawItemBean.getYlOrderId());

        // bank name followed by the last four digits of the account number
        StringBuffer buffer = new StringBuffer();
        // Needs a non-null account number with at least four characters. For 6222001234 this
        // yields Name(1234).
        buffer.append(userWithdrawItemBean.getBankName()).append("(")
                .append(userWithdrawItemBean.getBankAccNo().
                        substring(userWithdrawItemBean.getBankAccNo().length() - 4,
                                userWithdrawItemBean.getBankAccNo().length()))
                .append(")");
        tvBankInto.setText(buffer.toString());

        // The net amount is the amount minus the fee, for example 100.00 - 2.00 = 98.0, formatted
        // by DoubleUtil.calculateProfit. The fee itself is concatenated without formatting.
        double amountInto = userWithdrawItemBean.getAmount() - userWithdrawItemBean.getWithdrawFee();
        tvAmountInto.setText("¥ " + DoubleUtil.calculateProfit(amountInto));
        tvFee.setText("¥ " + userWithdrawItemBean.getWithdrawFee());
        // Runs after the texts are set, because it decides whether tvAmountInto, which was filled
        // above, is shown at all.
        handleWithDrawProgress(userWithdrawItemBean);

        Glide.with(context).load(userWithdrawItemBean.getBankIcon())
                .centerCrop()
                .error(R.drawable.bg_circle_f2f2f2).placeholder(R.drawable.bg_circle_f2f2f2)
                .into(imgBank);

    }

    @Override
    public void handleWithDrawProgress(WithdrawDetailBean.UserWithdrawItemBean userWithdrawItemBean) {
        // Each step is marked from its own timestamp alone, with no ordering enforced. A check
        // time without a post time ticks only step two.
        if (TextUtils.isNotEmpty(userWithdrawItemBean.getPostTime())) {
            time1.setText(userWithdrawItemBean.getPostTime());
            check1.setChecked(true);
            img1.setBackgroundColor(getResources().getColor(R.color.color_007cdc));
            img2.setBackgroundColor(getResources().getColor(R.color.color_007cdc));
            tvState1.setTextColor(getResources().getColor(R.color.color_007cdc));

        }
        if (TextUtils.isNotEmpty(userWithdrawItemBean.getCheckTime())) {
            time2.setText(userWithdrawItemBean.getCheckTime());
            check2.setChecked(true);
            img3.setBackgroundColor(getResources().getColor(R.color.color_007cdc));
            img4.setBackgroundColor(getResources().getColor(R.color.color_007cdc));
            tvState2.setTextColor(getResources().getColor(R.color.color_007cdc));


        }
        // Step three also counts as reached when only an order id exists; time3 then shows
        // whatever the accounting time holds, which may be empty. Without either value, the
        // net-amount line is hidden.
        if (TextUtils.isNotEmpty(userWithdrawItemBean.getAccountingTime())
                || TextUtils.isNotEmpty(userWithdrawItemBean.getYlOrderId())) {
            time3.setText(userWithdrawItemBean.getAccountingTime());
            check3.setChecked(true);
            tvState3.setTextColor(getResources().getColor(R.color.color_007cdc));
            tvAmountInto.setVisibility(View.VISIBLE);
            img5.setBackgroundColor(getResources().getColor(R.color.color_007cdc));
        } else {
            tvAmountInto.setVisibility(View.GONE);
        }

    }
}
