/*
 * Runs the payment confirmation screen: it asks a presenter for the order, then shows order data,
 * balance and delivery address as the presenter calls back. The user picks balance or bank card
 * payment, and a bottom popup with a custom number keyboard collects six digits, either a pay
 * password or an SMS code. The shared field paySetp decides which presenter payment call receives
 * those digits, and paySuccess moves a card payment from "pay2" to "pay3". The popup is built in
 * initView, and the bank card dialog only exists after the presenter calls initBankListDialog.
 */
package com.talvilor.app.view.activity.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.collect.CollectsUtil;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.domain.bean.order.OrderConfirmPayBean;
import com.talvilor.app.domain.bean.order.OrderDetailBean;
import com.talvilor.app.domain.bean.user.AddressBean;
import com.talvilor.app.domain.bean.user.DefaultAddressBean;
import com.talvilor.app.domain.bean.user.ReceiptAddressBean;
import com.talvilor.app.presenter.order.ConfirmPayPresenter;
import com.talvilor.app.util.DoubleUtil;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.bank.BindBankCardByEnterActivity;
import com.talvilor.app.view.activity.user.ForgetPayPwd1Activity;
import com.talvilor.app.view.activity.user.ReceiptAddressListActivity;
import com.talvilor.app.view.adapter.bank.PayBankListAdapter;
import com.talvilor.app.view.iview.order.IConfirmPayView;
import com.talvilor.app.widget.XNumberKeyboardView;
import com.talvilor.app.widget.dialog.BaseServiceDialog;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;
import com.talvilor.app.widget.popup.BaseServicePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认付款
 */
public class ConfirmPayActivity extends RxBaseActivity implements IConfirmPayView,
        XNumberKeyboardView.IOnKeyboardListener {

    @Bind(R.id.tv_address)
    DLitTextView tvAddress;
    @Bind(R.id.lyt_user)
    LinearLayout lytUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_balance_pay)
    DLitTextView tvBalancePay;
    @Bind(R.id.check_balance_pay)
    CheckBox checkBalancePay;
    @Bind(R.id.tv_bank_pay)
    DLitTextView tvBankPay;
    @Bind(R.id.check_bank_pay)
    CheckBox checkBankPay;
    @Bind(R.id.tv_confirm_pay)
    TextView tvConfirmPay;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_receipt_name)
    TextView tvReceiptName;
    @Bind(R.id.tv_receipt_phone)
    TextView tvReceiptPhone;

    /**
     * Built once in initPayPwdPop and reused for both the password step and the verification code
     * step.
     */
    private BaseServicePopup payPopup;
    /**
     * Stays null until the presenter calls initBankListDialog, which is why the bank checkbox
     * handler checks it before showing.
     */
    private BaseServiceDialog dialog;

    private ConfirmPayPresenter presenter;

    @Bind(R.id.tv_balance)
    TextView tvBanlance;
    @Bind(R.id.tv_balance_point)
    TextView tvBanlancePoint;

    private TextView tvForgetPwd, tvTitle;
    /**
     * Six digit cells, filled left to right by onInsertKeyEvent and cleared on popup dismiss.
     */
    private TextView[] tvList = new TextView[6];
    /**
     * Rebuilt from the six cells each time the sixth cell receives a character.
     */
    private String strPassword;
    /**
     * Index of the last filled cell; -1 means no digit has been entered yet, and the value never
     * drops below -1.
     */
    private int currentIndex = -1; //用于记录光标的位置

    private PayBankListAdapter adapter;
    private List<BankListBean.BankAccountItemsBean> bankAccountItems = new ArrayList<>();

    /**
     * Starts at "pay2" and is overwritten by every showPayPopup call, so the watcher and
     * paySuccess always see the step of the popup last shown.
     */
    private String paySetp = "pay2";//短信验证步骤

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_pay;
    }

    @Override
    public String getBarTitle() {
        return "确认付款";
    }

    @Override
    public void initView() {
        // The activity is the single click listener for screen widgets, popup widgets and the bank
        // dialog's add button, and onClick dispatches on view id.
        lytUser.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        checkBalancePay.setOnClickListener(this);
        checkBankPay.setOnClickListener(this);
        tvConfirmPay.setOnClickListener(this);

        // Building the popup here makes tvTitle and tvForgetPwd available before any showPayPopup
        // call.
        initPayPwdPop();
    }

    @Override
    public void initData() {
        // Both extras default to -1 when the starting intent does not carry them.
        int orderId = getIntent().getIntExtra("order.id", -1);
        int shopid = getIntent().getIntExtra("shopid", -1);

        presenter = new ConfirmPayPresenter(context, orderId, shopid, this);
        // The user id comes from shared preferences and is passed together with the order id to
        // load the order details.
        presenter.getOrderDetail(orderId, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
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
    protected void onResume() {
        super.onResume();
        // The adapter exists only after the bank dialog was built, so this reloads the card list
        // on return to the screen, for example after adding a card, and skips it on the first
        // resume.
        if (adapter != null) {
            presenter.getBankList(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add-card button lives in the bank dialog layout; dismissing the dialog runs its
            // dismiss listener, which reverts to balance payment if no card is selected.
            case R.id.tv_add:
                //添加新卡
                InterfaceJumpUtil.jumpToActivity(activity, BindBankCardByEnterActivity.class, null, false);
                dialog.dismiss();
                break;

            case R.id.tv_address:
            case R.id.lyt_user://跳转到收货人地址列表
                InterfaceJumpUtil.jumpToActivityForResult(activity, ReceiptAddressListActivity.class, null, false, ReceiptAddressListActivity.SELECT_ADDRESS_REQUEST_CODE);
                break;

            case R.id.check_balance_pay:
                // Both boxes are set explicitly so they behave like a radio pair; tapping an
                // already checked box leaves it checked.
                checkBalancePay.setChecked(true);
                checkBankPay.setChecked(false);

                presenter.setPayType("APP_Balance");
                isPointVisitable(presenter.isShowBalancePoint());
                // Resets the bank label so it no longer shows a previously chosen card.
                tvBankPay.setText("银行卡支付");
                break;

            case R.id.check_bank_pay:
                checkBalancePay.setChecked(false);
                checkBankPay.setChecked(true);

                presenter.setPayType("APP_Card");
                isPointVisitable(false);
                // If the bank dialog has not been built yet, only the pay type changes and no card
                // list appears.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                break;

            case R.id.tv_confirm_pay:
                // An address id of 0 means no address has been set through setDefault,
                // setReceiptAddr or setDefaultReceiptAddr.
                if (presenter.getAddressId() != 0) {
                    showPayPopup(paySetp);
                } else {
                    showMessage("请选择收货地址");
                }
                break;

            // This id and img_pop_back belong to the password popup layout, which registers this
            // activity as listener.
            case R.id.tv_forgetPwd:
                InterfaceJumpUtil.jumpToActivity(activity, ForgetPayPwd1Activity.class, null, false);
                break;

            case R.id.img_pop_back:
                if (payPopup != null && payPopup.isShowing()) {
                    payPopup.dismiss();
                }
                break;
        }
    }


    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void setOrderBaseInfo(OrderConfirmPayBean.UserOrderItemBean userOrderItemBean) {
        // Null or empty texts fall back to an empty string, so stale text is replaced rather than
        // kept.
        tvGoodsName.setText(TextUtils.isNotEmpty(userOrderItemBean.getProducts()) ? userOrderItemBean.getProducts() : "");
        tvName.setText(TextUtils.isNotEmpty(userOrderItemBean.getShopNickName()) ? userOrderItemBean.getShopNickName() : "");
        tvOrderNo.setText(TextUtils.isNotEmpty(userOrderItemBean.getOrderNo()) ? userOrderItemBean.getOrderNo() : "");
        // The amount is formatted through DoubleUtil.calculateProfit and prefixed with the yuan
        // sign.
        tvAmount.setText("¥ " + DoubleUtil.calculateProfit(userOrderItemBean.getOrderAmount()));
    }

    /**
     * Same display logic as the overload above, for the order detail bean returned by a different
     * request.
     */
    @Override
    public void setOrderBaseInfo(OrderDetailBean.UserOrderItemBean userOrderItemBean) {
        tvGoodsName.setText(TextUtils.isNotEmpty(userOrderItemBean.getProducts()) ? userOrderItemBean.getProducts() : "");
        tvName.setText(TextUtils.isNotEmpty(userOrderItemBean.getShopNickName()) ? userOrderItemBean.getShopNickName() : "");
        tvOrderNo.setText(TextUtils.isNotEmpty(userOrderItemBean.getOrderNo()) ? userOrderItemBean.getOrderNo() : "");
        tvAmount.setText("¥ " + DoubleUtil.calculateProfit(userOrderItemBean.getOrderAmount()));
    }

    @Override
    public void initPayPwdPop() {
        View payPwdView = LayoutInflater.from(context).inflate(R.layout.pay_pwd_pop_layout, null);
        tvForgetPwd = (TextView) payPwdView.findViewById(R.id.tv_forgetPwd);
        tvTitle = (TextView) payPwdView.findViewById(R.id.tv_title);
        ImageView imgBack = (ImageView) payPwdView.findViewById(R.id.img_pop_back);
        imgBack.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        LinearLayout lytPwd = (LinearLayout) payPwdView.findViewById(R.id.ll_pwd);
        XNumberKeyboardView viewKeyBoard = (XNumberKeyboardView) payPwdView.findViewById(R.id.view_keyboard);
        viewKeyBoard.setIOnKeyboardListener(this);

        // Builds six cells with five dividers between them; width 0 with weight 1 makes the cells
        // share the row equally, while dividers are one pixel wide with weight 0.
        for (int i = 0; i < 6; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            textView.setGravity(Gravity.CENTER);
            // The transformation masks each digit on screen, but the text itself stays plain and
            // is read back when the cells are joined.
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            textView.setTextSize(32);
            textView.setLayoutParams(pars);
            lytPwd.addView(textView);

            if (i != 5) {
                View divider = new View(context);
                LinearLayout.LayoutParams dividerPars = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                divider.setLayoutParams(dividerPars);
                divider.setBackgroundColor(Color.parseColor("#999999"));
                lytPwd.addView(divider);
            }
            tvList[i] = textView;
        }

        // Only the sixth cell is watched, so submission happens exactly when the last digit
        // arrives; the dismiss listener clearing it to "" has length 0 and does not resubmit.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    //当第六个文本框也完成之后
                    strPassword = "";
                    // Joins the cells in order, for example digits 1 to 6 give "123456".
                    for (int i = 0; i < 6; i++) {
                        //拼接passWord
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    pwdInoutFinish(paySetp);
                }
            }
        });

        payPopup = new BaseServicePopup(activity, payPwdView,
                true, 12);
        // Every close empties all cells and resets the cursor, so the next popup, whether for the
        // password or the code, starts blank.
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (int i = 0; i < tvList.length; i++) {
                    tvList[i].setText("");
                    currentIndex = -1;
                }
            }
        });
    }

    @Override
    public void pwdInoutFinish(String paySetp) {
        // Dismissing clears the cells through the dismiss listener, which is harmless here because
        // strPassword was already built.
        payPopup.dismiss();
        // The parameter shadows the field; "pay2" sends the first payment request, "pay3" sends
        // the SMS code, and any other step uses the plain pay call.
        if ("pay2".equals(paySetp)) {//首次发起支付
            presenter.pay2(strPassword);
        } else if ("pay3".equals(paySetp)) {//输入验证码
            presenter.pay3(strPassword);
        } else {//单纯支付
            presenter.pay(strPassword);
        }
    }

    @Override
    public void initBankListDialog(List<BankListBean.BankAccountItemsBean> bankItems) {
        // A null or empty list keeps the previous cards instead of clearing them.
        if (CollectsUtil.isNotEmpty(bankItems)) {
            bankAccountItems.clear();
            bankAccountItems.addAll(bankItems);
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.support_pay_bank_list, null);
        RecyclerView lvBank = (RecyclerView) inflate.findViewById(R.id.lv_bank);
        // With exactly one card the list height is fixed to 61dp so the dialog does not reserve
        // space for more rows.
        if (bankAccountItems.size() == 1) {
            lvBank.getLayoutParams().height = DipUtil.dip2px(context, 61);
        }
        DLitTextView tvAdd = (DLitTextView) inflate.findViewById(R.id.tv_add);
        lvBank.setLayoutManager(new LinearLayoutManager(context));
        // Each call creates a new adapter and dialog over the same list instance, so refreshBanks
        // can later update this list in place.
        adapter = new PayBankListAdapter(context, R.layout.pay_bank_item, bankAccountItems);
        lvBank.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankListBean.BankAccountItemsBean itemsBean = bankAccountItems.get(position);
                // Clears every selection flag before setting the tapped one, so at most one card
                // is marked.
                for (BankListBean.BankAccountItemsBean bean : bankAccountItems) {
                    bean.setSelect(false);
                }
                itemsBean.setSelect(true);
                adapter.notifyDataSetChanged();

                presenter.setBankAccountItemsBean(itemsBean);

                StringBuffer buffer = new StringBuffer();
                buffer.append("银行卡支付");
                buffer.append("(");
                buffer.append(itemsBean.getBankName());
                // Keeps the last four characters of the account number, so a bank name "X" with
                // "6222001234" yields "银行卡支付(X1234)"; this needs at least four characters.
                buffer.append(itemsBean.getBankAccNo().substring(itemsBean.getBankAccNo().length() - 4, itemsBean.getBankAccNo().length()));
                buffer.append(")");
                tvBankPay.setText(buffer.toString());
                dialog.dismiss();
            }
        });
        tvAdd.setOnClickListener(this);
        dialog = new BaseServiceDialog(context, inflate);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog without a chosen card falls back to balance payment and
                // restores the balance hint.
                if (presenter.getBankAccountItemsBean() == null) {//未选银行卡时恢复余额支付
                    checkBalancePay.setChecked(true);
                    checkBankPay.setChecked(false);

                    presenter.setPayType("APP_Balance");
                    isPointVisitable(presenter.isShowBalancePoint());
                }
            }
        });
    }

    @Override
    public void paySuccess() {
        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
        }
        // A successful first card request opens the popup again in code mode; every other success
        // closes the screen.
        if ("pay2".equals(paySetp) && "APP_Card".equals(presenter.getPayType())) {
            //首次发起银行卡支付
            showPayPopup("pay3");
        } else {
            finish();
        }
    }

    @Override
    public void showPointDialog(final String msg) {
        // The dialog is posted to the UI thread so this method can be called from a background
        // callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final NormalDialog dialog = new NormalDialog(context);
                NormalDialogUtil.showTipDialog(dialog, msg, "重试", "忘记密码", "提示", new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        // Retry reopens the popup at the first payment step; the other button
                        // leads to the pay password reset screen.
                        showPayPopup("pay2");
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        InterfaceJumpUtil.jumpToActivity(activity, ForgetPayPwd1Activity.class, null, false);
                    }
                });
            }
        });
    }

    @Override
    public void showPayPopup(String paySetp) {
        this.paySetp = paySetp;
        // The code step hides the forgot-password link because the six digits are an SMS code
        // rather than the password.
        if ("pay3".equals(paySetp)) {
            tvTitle.setText("请输入验证码");
            tvForgetPwd.setVisibility(View.GONE);
        } else {
            tvTitle.setText("请输入支付密码");
            tvForgetPwd.setVisibility(View.VISIBLE);
        }
        // The popup is anchored to the footer view and shown at the bottom of the window.
        payPopup.showAtLocation(findViewById(R.id.lyt_foot), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setBalance(double balance) {
        tvBanlance.setText("¥ " + DoubleUtil.calculateProfit(balance));
    }

    @Override
    public void isPointVisitable(boolean isVisitable) {
        // GONE rather than INVISIBLE, so the hidden hint takes no space in the layout.
        if (isVisitable) {
            tvBanlancePoint.setVisibility(View.VISIBLE);
        } else {
            tvBanlancePoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDefault(AddressBean bean) {
        AddressBean.UserAddressBean addressBean = bean.getUserAddress();
        // Storing the address id is what lets the confirm button open the popup.
        presenter.setAddressId(addressBean.getAddressId());
        // Address parts are joined without separators in province, city, county, detail order.
        tvAddress.setText(addressBean.getProvince()
                + addressBean.getCity()
                + addressBean.getCounty()
                + addressBean.getAddress());
        tvReceiptName.setText(addressBean.getContactName());
        tvReceiptPhone.setText(addressBean.getContactPhone());
    }

    @Override
    public void setReceiptAddr(ReceiptAddressBean.UserAddressItemsBean addressBean) {
        // Same display as setDefault, for an address returned from the address list screen.
        presenter.setAddressId(addressBean.getAddressId());
        tvAddress.setText(addressBean.getProvince()
                + addressBean.getCity()
                + addressBean.getCounty()
                + addressBean.getAddress());
        tvReceiptName.setText(addressBean.getContactName());
        tvReceiptPhone.setText(addressBean.getContactPhone());
    }

    @Override
    public void setDefaultReceiptAddr(DefaultAddressBean bean) {
        DefaultAddressBean.UserAddressBean addressBean = bean.getUserAddress();
        // Same display again, for the default-address bean type the presenter can deliver.
        presenter.setAddressId(addressBean.getAddressId());
        tvAddress.setText(addressBean.getProvince()
                + addressBean.getCity()
                + addressBean.getCounty()
                + addressBean.getAddress());
        tvReceiptName.setText(addressBean.getContactName());
        tvReceiptPhone.setText(addressBean.getContactPhone());
    }


    /**
     * 银行卡支付
     */
    @Override
    public void bankPay() {
        // Card payment needs a chosen card; otherwise only a toast is shown and no popup appears.
        if (presenter.getBankAccountItemsBean() != null) {
            showPayPopup("pay2");
        } else {
            ToastUtil.showMessage("请选择支付银行卡");
        }
    }


    /**
     * 余额支付
     */
    @Override
    public void balancePay() {
        // Balance payment goes straight to the password popup at the first payment step.
        showPayPopup("pay2");
    }

    /**
     * 刷新银行卡列表
     */
    @Override
    public void refreshBanks(List<BankListBean.BankAccountItemsBean> bankAccountItems) {
        // Empty results are ignored; otherwise the shared list is replaced in place and the
        // existing adapter is told to redraw.
        if (CollectsUtil.isNotEmpty(bankAccountItems)) {
            this.bankAccountItems.clear();
            this.bankAccountItems.addAll(bankAccountItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results carrying data are handled, so a cancelled address pick keeps the
        // current address.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case ReceiptAddressListActivity.SELECT_ADDRESS_REQUEST_CODE://返回地址列表
                    // The address list screen returns the chosen address as a serializable extra
                    // under "address".
                    ReceiptAddressBean.UserAddressItemsBean addressBean = (ReceiptAddressBean.UserAddressItemsBean) data.getSerializableExtra("address");
                    setReceiptAddr(addressBean);
                    break;
            }
        }
    }

    @Override
    public void onInsertKeyEvent(String text) {
        //输入号码的时候
        //在第一次输入之前，光标应该在第一个文本框上面
        currentIndex++;
        // The cursor is advanced before writing, so the first key goes into cell 0; once it passes
        // 5, further keys are not written.
        if (currentIndex > -1 && currentIndex < 6) {
            tvList[currentIndex].setText(text);
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Clears the cell under the cursor, then steps back; with three digits entered, the index
        // goes from 2 to 1 and cell 2 is emptied.
        if (currentIndex > -1 && currentIndex < 6) {
            tvList[currentIndex].setText("");
        }
        // At -1 nothing is entered, so the cursor stays there instead of going negative.
        if (currentIndex > -1) {
            currentIndex--;
        }
    }
}
