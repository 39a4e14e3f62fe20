/*
 * Shows one bank card passed in through the intent and lets the user delete it after entering a
 * six-digit pay password in a bottom popup. initData reads the card and fills the header views.
 * initPayPwdPop builds the popup once, with a custom number keyboard that writes digits into six
 * cells through currentIndex. When the sixth cell receives a digit, the cells are joined into
 * strPassword, and pwdInoutFinish closes the popup and asks the presenter to delete the card.
 * Dismissing the popup always clears the cells; delSuccess, showPointDialog and showMessage are
 * the view callbacks for the result.
 */
package com.talvilor.app.view.activity.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.BankListBean;
import com.talvilor.app.presenter.bank.BankCardDetailPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.user.ForgetPayPwd1Activity;
import com.talvilor.app.view.iview.bank.IBankCardDetailView;
import com.talvilor.app.widget.CardNumTextView;
import com.talvilor.app.widget.XNumberKeyboardView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;
import com.talvilor.app.widget.popup.BaseServicePopup;

public class BankCardDetailActivity extends RxBaseActivity implements IBankCardDetailView
        , XNumberKeyboardView.IOnKeyboardListener {

    /**
     * Intent extra key under which the caller must put a serializable
     * BankListBean.BankAccountItemsBean. initData dereferences the extra directly, so it is
     * required.
     */
    public static final String BANK_ITEM_BEAN = "bank.item.ben";
    @Bind(R.id.img_bank_bg)
    ImageView imgBankBg;
    @Bind(R.id.img_bank)
    ImageView imgBank;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_acctype)
    TextView tvAcctype;
    @Bind(R.id.tv_bank_no)
    CardNumTextView tvBankNo;
    @Bind(R.id.lyt)
    LinearLayout lyt;
    @Bind(R.id.tv_del)
    TextView tvDel;
    @Bind(R.id.rlt_bank)
    RelativeLayout rltBankBg;

    private BankListBean.BankAccountItemsBean bankAccountItemsBean;
    private BankCardDetailPresenter presenter;
    private BaseServicePopup payPopup;
    /**
     * Password cells filled in order by initPayPwdPop; only a change to the cell at index 5
     * triggers submission.
     */
    private TextView[] tvList = new TextView[6];
    /**
     * Index of the last filled cell, or -1 when none is filled; onInsertKeyEvent advances it
     * before writing, and onDeleteKeyEvent clears that cell and then steps back.
     */
    private int currentIndex = -1;
    /**
     * Holds the digits joined when the sixth cell is filled, and is sent with the card number to
     * the presenter.
     */
    private String strPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_detail;
    }

    @Override
    public String getBarTitle() {
        return "银行卡";
    }

    @Override
    public void initView() {
        tvDel.setOnClickListener(this);
        // Building the popup here lets showPayPopup and dismissPayPop use payPopup later, whether
        // the tap comes from the delete text or from the retry dialog.
        initPayPwdPop();
    }

    @Override
    public void initData() {
        presenter = new BankCardDetailPresenter(context, this);

        bankAccountItemsBean = (BankListBean.BankAccountItemsBean) getIntent().getSerializableExtra(BANK_ITEM_BEAN);
        tvBankName.setText(bankAccountItemsBean.getBankName());
        // An account type of "20" shows as credit card; any other value, including null, shows as
        // debit card.
        tvAcctype.setText("20".equals(bankAccountItemsBean.getAccType()) ? "信用卡" : "借记卡");
        tvBankNo.setCardNumText2(bankAccountItemsBean.getBankAccNo());
        Glide.with(context).load(bankAccountItemsBean.getBankIcon()).centerCrop().into(imgBank);
        // The background icon is requested at a fixed 102dp square, converted to pixels for the
        // current display.
        Glide.with(context).load(bankAccountItemsBean.getBankBackIcon())
                .override(DipUtil.dip2px(context, 102), DipUtil.dip2px(context, 102)).into(imgBankBg);
        // A non-empty bank colour string is parsed as is, and an empty one falls back to a fixed
        // default. Color.parseColor throws on a format it does not accept, such as a value without
        // the leading #.
        rltBankBg.setBackgroundColor(TextUtils.isNotEmpty(bankAccountItemsBean.getBankColor())
                ? Color.parseColor(bankAccountItemsBean.getBankColor()) : Color.parseColor("#408080"));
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

    /**
     * One handler serves the activity's delete text and the popup's back and forgot-password
     * views, because initView and initPayPwdPop register this activity as the listener on each of
     * them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_del:
                showPayPopup();
                break;
            case R.id.tv_forgetPwd:
                // Closing the popup first runs its dismiss listener, which empties the cells
                // before the reset screen opens.
                dismissPayPop();
                InterfaceJumpUtil.jumpToActivity(activity, ForgetPayPwd1Activity.class, null, false);
                break;
            case R.id.img_pop_back:
                dismissPayPop();
                break;
        }
    }

    /**
     * Skips dismissing when the popup was never built or is already hidden.
     */
    private void dismissPayPop() {
        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initPayPwdPop() {
        // Inflated with no parent because the view becomes the popup's content rather than part of
        // the activity layout.
        View payPwdView = LayoutInflater.from(context).inflate(R.layout.pay_pwd_pop_layout, null);
        TextView tvForgetPwd = (TextView) payPwdView.findViewById(R.id.tv_forgetPwd);
        ImageView imgBack = (ImageView) payPwdView.findViewById(R.id.img_pop_back);
        imgBack.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        LinearLayout lytPwd = (LinearLayout) payPwdView.findViewById(R.id.ll_pwd);
        XNumberKeyboardView viewKeyBoard = (XNumberKeyboardView) payPwdView.findViewById(R.id.view_keyboard);
        viewKeyBoard.setIOnKeyboardListener(this);

        // Builds six equal-weight cells with a 1px grey divider after each cell except the last,
        // which gives five dividers in total.
        for (int i = 0; i < 6; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            textView.setGravity(Gravity.CENTER);
            //设置默认显示为密文
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            textView.setTextSize(32);
            textView.setLayoutParams(layoutParams);
            lytPwd.addView(textView);
            if (i != 5) {
                View divider = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                divider.setLayoutParams(lp);
                divider.setBackgroundColor(Color.parseColor("#999999"));
                lytPwd.addView(divider);
            }
            tvList[i] = textView;
        }

        // Only the last cell is watched, since writing to it means all six cells have been
        // entered.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length of 1 means a digit was just set. Clearing the cell on delete or dismiss
                // gives length 0 and is ignored. For example, cells holding 1 to 6 build "123456".
                if (s.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    pwdInoutFinish();
                }
            }
        });

        payPopup = new BaseServicePopup(activity, payPwdView, true, 12);
        // Resetting on every dismiss means the popup reopens at the first cell, whether it closed
        // after a submission, a back tap or a forgot-password tap.
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                for (int i = 0; i < tvList.length; i++) {
                    tvList[i].setText("");
                }
                currentIndex = -1;
            }
        });
    }

    @Override
    public void delSuccess() {
        finish();
    }

    @Override
    public void showPointDialog(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final NormalDialog dialog = new NormalDialog(context);
                NormalDialogUtil.showTipDialog(dialog, msg, "重试", "忘记密码", "提示",
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                showPayPopup();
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
    public void showPayPopup() {
        // The popup is anchored to the lyt_foot view and sits at the bottom of the window.
        payPopup.showAtLocation(findViewById(R.id.lyt_foot), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void pwdInoutFinish() {
        // strPassword is read after the dismiss; this works because it was built before and the
        // dismiss listener clears only the cells and currentIndex.
        payPopup.dismiss();
        presenter.del(bankAccountItemsBean.getBankAccNo(), strPassword);
    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Advancing before writing puts the first digit in cell 0 when starting from -1. An index
        // outside 0 to 5 writes nothing.
        currentIndex++;
        if (currentIndex > -1 && currentIndex < 6) {
            tvList[currentIndex].setText(text);
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Clears the current cell and steps back. At -1 nothing changes, so extra deletes on an
        // empty row have no effect.
        if (currentIndex > -1 && currentIndex < 6) {
            tvList[currentIndex].setText("");
        }
        if (currentIndex > -1) {
            currentIndex--;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }
}
