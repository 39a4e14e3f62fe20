/*
 * Withdrawal screen: it shows the balance and the chosen bank card, takes an amount and hands the
 * request to WithDrawPresenter. The presenter is created in initData and is used by the click
 * handler and the bank-picker result. It calls back into this view through IWithDrawView methods
 * such as setAmount, setConfirmBtnBg and withDrawAddSuccess. Picking a card starts
 * MyBankListActivity for a result with request code 25. The selected card comes back through
 * onActivityResult and is passed to the presenter. A successful submit replaces this screen with
 * the withdrawal detail screen.
 */
package com.talvilor.app.view.activity.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.presenter.bank.WithDrawPresenter;
import com.talvilor.app.util.DoubleUtil;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.bank.IWithDrawView;
import com.talvilor.app.widget.ClearEditText;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;

/**
 * describe:提现
 */
public class WithDrawActivity extends RxBaseActivity implements IWithDrawView {

    /**
     * These fields are package-private so that the generated binder in the same package can assign
     * them on bind and null them on unbind.
     */
    @Bind(R.id.img_bank)
    ImageView imgBank;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_bank_num)
    TextView tvBankNum;
    @Bind(R.id.edit_withdraw)
    ClearEditText editWithdraw;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_support_bank)
    TextView tvSupportBank;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_go_banks)
    TextView tvGoBanks;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @Bind(R.id.rlt_bank)
    RelativeLayout rltBank;

    private WithDrawPresenter presenter;

    private BankListBean.BankAccountItemsBean bankAccountItemsBean;


    /**
     * onActivityResult matches this code to recognise the bank-card choice coming back from the
     * list screen.
     */
    public static final int WITHDRAW_BANK_REQUEST_CODE = 25;//提现时选择银行卡

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public String getBarTitle() {
        return "提现";
    }

    @Override
    public void initView() {
        tvConfirm.setOnClickListener(this);
        tvSupportBank.setOnClickListener(this);
        rltBank.setOnClickListener(this);
        tvAllWithdraw.setOnClickListener(this);

        //过滤小数点后两位
        editWithdraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isNotEmpty(s.toString())) {
                        int posDot = s.toString().indexOf(".");
                        if (posDot > 0) {
                            if (s.toString().length() - posDot - 1 > 2) {
                                //超过两位小数时删除多出的一位
                                s.delete(posDot + 3, posDot + 4);
                            }
                        }

                    }
                } catch (Exception e) {
                    showMessage("请输入合法金额");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Must run before any click or activity result, because both of those paths dereference
        // presenter without a null check.
        presenter = new WithDrawPresenter(context, this);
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
            case R.id.rlt_bank://银行列表
                Bundle bundle = new Bundle();
                // Passes this activity's class name under "jump.from" in the bundle given to the
                // bank list.
                bundle.putString("jump.from", WithDrawActivity.class.getName());
                InterfaceJumpUtil.jumpToActivityForResult(
                        activity,
                        MyBankListActivity.class,
                        bundle,
                        false,
                        WITHDRAW_BANK_REQUEST_CODE
                );
                break;
            case R.id.tv_confirm://提现
                // The presenter validates first; on failure its check message is shown and no
                // request is sent.
                if (presenter.checkParam())
                    presenter.userWithdrawAdd();
                else
                    showMessage(presenter.getCheckMsg());
                break;
            case R.id.tv_all_withdraw://全部提现

                // Fills in the last allowAmount set by setAmount, formatted with String.valueOf.
                // For example, 100.5 becomes "100.5", which passes the two-decimal filter
                // unchanged.
                editWithdraw.setText(String.valueOf(allowAmount));
                break;
            case R.id.tv_support_bank://支持列表
                InterfaceJumpUtil.jumpToActivity(
                        activity,
                        BanksForWithdrawActivity.class,
                        null,
                        false
                );
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required view is looked up in this activity, so the bind needs the layout to be
        // present already, or findRequiredView throws.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public String getWithDrawAmount() {
        // Trimmed so that surrounding spaces do not reach the presenter's validation.
        return editWithdraw.getText().toString().trim();
    }

    /**
     * Holds 0.0 until setAmount is first called, so the withdraw-all button fills in 0.0 before
     * then.
     */
    private double allowAmount;

    @Override
    public void setAmount(double amount, double allowAmount) {
        this.allowAmount = allowAmount;
        tvAmount.setText(DoubleUtil.calculateProfit(amount));
        editWithdraw.setHint("可提现金额" + DoubleUtil.calculateProfit(allowAmount));
    }

    @Override
    public void setConfirmBtnBg(boolean isCheck) {
        // The enabled style also sets the hint line. The disabled style leaves tvPoint showing
        // whatever it showed before.
        if (isCheck) {
            tvConfirm.setBackgroundResource(R.drawable.btn_next_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_white));
            setWithDrawPoint("下单完成后24小时即可提现");
        } else {
            tvConfirm.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    public void withDrawAddSuccess(int withdrawId) {
        //跳转到详情
        Bundle bundle = new Bundle();
        // Builds a query-style value such as "withdrawId=57&userId=8", where the user id is read
        // through SpUtil.
        StringBuffer buffer = new StringBuffer();
        buffer.append("withdrawId=");
        buffer.append(withdrawId);
        buffer.append("&");
        buffer.append("userId=");
        buffer.append(SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        bundle.putString(BillDetailByWithDrawActivity.WITHDRAW_ID, buffer.toString());
        InterfaceJumpUtil.jumpToActivity(
                activity,
                BillDetailByWithDrawActivity.class,
                bundle,
                true
        );
    }

    @Override
    public void setWithDrawBankInfo(BankListBean.BankAccountItemsBean accountItemsBean) {
        tvGoBanks.setVisibility(View.GONE);
        tvBank.setText(accountItemsBean.getBankName());

        String bankAccNo = accountItemsBean.getBankAccNo();
        String typeName = "";
        if (accountItemsBean.getAccType().equals("20")) {
            typeName = "信用卡";
        } else {
            typeName = "借记卡";
        }

        // Takes the last four characters of the account number and appends a card-type label.
        // Account type "20" gets the credit-card label and any other type gets the debit label, so
        // "...5678" with type "10" shows tail 5678 with the debit label.
        tvBankNum.setText("尾号为" + bankAccNo.substring(bankAccNo.length() - 4, bankAccNo.length()) + typeName);

        //加载图片显示
        Glide.with(context).load(accountItemsBean.getBankIcon())
                .centerCrop()
                .error(R.drawable.bg_circle_f2f2f2)
                .into(imgBank);
    }

    @Override
    public void setWithDrawPoint(String point) {
        tvPoint.setText(point);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored, leaving the current card
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case WITHDRAW_BANK_REQUEST_CODE:
                    if (data != null) {
                        tvGoBanks.setVisibility(View.GONE);
                        bankAccountItemsBean = (BankListBean.BankAccountItemsBean)
                                data.getSerializableExtra(MyBankListActivity.WITHDRAW_BANK);
                        // The bank id is set on the presenter first, and then the presenter is
                        // asked to update the displayed card info.
                        presenter.setBankId(bankAccountItemsBean);
                        presenter.setWithDrawBankInfo(bankAccountItemsBean);
                    }
                    break;
            }
        }
    }

    @Override
    public void notifyToAddBankDialog() {
        final NormalDialog normalDialog = new NormalDialog(context);
        NormalDialogUtil.showTipDialog(
                normalDialog,
                "您的账号尚未添加银行卡，是否现在绑定",
                "确定",
                "立即绑卡",
                "提示",
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        InterfaceJumpUtil.jumpToActivity(
                                activity,
                                BindBankCardByEnterActivity.class,
                                null,
                                false
                        );
                    }
                }
        );
        normalDialog.setCanceledOnTouchOutside(false);
    }
}
