/*
 * Screen for entering a six-digit payment password on a custom number keyboard. The action intent
 * extra chooses between setting a new password and verifying the existing one before a phone
 * number change. Key events fill six masked boxes left to right through currentIndex. When the
 * sixth box receives a digit, the boxes are joined into strPassword, and pwdInoutFinish hands off
 * to PayPwdManagePresenter, which can read the password back through getPayPwd. The presenter
 * reports back through payPwdSetSuccess or showPointDialog, and clearPwd resets the boxes for
 * another attempt.
 */
package com.talvilor.app.view.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.translate.DipUtil;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.user.PayPwdManagePresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.user.IPayPwdManageView;
import com.talvilor.app.widget.XNumberKeyboardView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;

public class PayPwdManageActivity extends RxBaseActivity
        implements XNumberKeyboardView.IOnKeyboardListener, IPayPwdManageView {

    @Bind(R.id.ll_pwd)
    LinearLayout lytPwd;
    @Bind(R.id.view_keyboard)
    XNumberKeyboardView viewKeyboard;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_forgetPwd)
    TextView tvForgetPwd;

    /**
     * The six digit boxes, created in initView; indices 0 to 5 match their left-to-right order.
     */
    private TextView[] tvList = new TextView[6];
    /**
     * Index of the last filled box, or -1 when none is filled; insert and delete keep it within -1
     * to 5.
     */
    private int currentIndex = -1;
    /**
     * Stays null until all six boxes have been filled once.
     */
    private String strPassword;
    private PayPwdManagePresenter presenter;
    private String action;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pwd_manage;
    }

    @Override
    public String getBarTitle() {
        return "设置支付密码";
    }

    @Override
    public void initView() {
        tvForgetPwd.setOnClickListener(this);
        viewKeyboard.setIOnKeyboardListener(this);

        // Each box gets weight 1 with zero width, so the six share the row equally. A 1px divider
        // follows every box but the last, giving five dividers.
        for (int i = 0; i < 6; i++) {
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            tv.setGravity(Gravity.CENTER);
            tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tv.setTextSize(32);
            tv.setLayoutParams(params);
            lytPwd.addView(tv);
            if (i != 5) {
                View view = new View(context);
                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT, 0);
                view.setLayoutParams(viewParams);
                view.setBackgroundColor(Color.parseColor("#999999"));
                lytPwd.addView(view);
            }
            tvList[i] = tv;
        }

        // Only the last box is watched, since it is filled only when the other five already are.
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means the sixth digit has just been entered; clearing that box gives
                // length 0 and does not resubmit.
                if (s.toString().length() == 1) {
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += tvList[i].getText().toString().trim();
                    }
                    pwdInoutFinish();
                }
            }
        });
    }

    @Override
    public void initData() {
        action = getIntent().getStringExtra("action");
        presenter = new PayPwdManagePresenter(this, context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Any action other than these two leaves the default layout, and pwdInoutFinish then does
        // nothing with a full entry.
        if (AccountSecurityActivity.ACTION_PAY.equals(action)) {
            tvTitle.setText("请设置支付密码");
            tvTitle.setGravity(Gravity.LEFT);
            tvBarTitle.setText("设置支付密码");
            layoutParams.setMargins(DipUtil.dip2px(context, 40), DipUtil.dip2px(context, 20), 0, 0);
            tvTitle.setLayoutParams(layoutParams);
            tvForgetPwd.setVisibility(View.GONE);

        } else if (AccountSecurityActivity.ACTION_PHONE.equals(action)) {
            tvTitle.setText("请输入支付密码，以验证身份");
            tvBarTitle.setText("更改手机号码");
            tvTitle.setGravity(Gravity.CENTER);
            tvForgetPwd.setVisibility(View.VISIBLE);
        }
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
            case R.id.tv_forgetPwd://忘记支付密码
                InterfaceJumpUtil.jumpToActivity(activity, ForgetPayPwd1Activity.class, null, false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onInsertKeyEvent(String text) {
        // Advances before writing, so the first key fills box 0. Keys after the sixth box is
        // filled are ignored.
        if (currentIndex < 5) {
            currentIndex++;
            tvList[currentIndex].setText(text);
        }
    }

    @Override
    public void onDeleteKeyEvent() {
        // Example: after three digits currentIndex is 2, so delete empties box 2 and moves the
        // index to 1; at -1 nothing changes.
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

    @Override
    public void pwdInoutFinish() {
        // Dispatches on the same action as initData: ACTION_PAY saves a new password, and
        // ACTION_PHONE checks the existing one.
        if (AccountSecurityActivity.ACTION_PAY.equals(action)) {
            presenter.setNewPayPassword();
        } else if (AccountSecurityActivity.ACTION_PHONE.equals(action)) {
            presenter.checkPayPwd();
        }
    }

    @Override
    public void payPwdSetSuccess(boolean isCheck) {
        if (isCheck) {          //验证成功
            InterfaceJumpUtil.jumpToActivity(activity, ModifyPhoneNumActivity.class, null, true);
        } else {    //设置密码成功
            finish();
        }
    }

    @Override
    public String getPayPwd() {
        return strPassword;
    }

    @Override
    public void showPointDialog(final String msg) {

        // Posted through runOnUiThread so the dialog can be shown even when this is called off the
        // main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final NormalDialog dialog = new NormalDialog(context);
                // Both buttons dismiss the dialog and empty the boxes, so the next key starts at
                // box 0; the second button also opens the forget-password flow.
                NormalDialogUtil.showTipDialog(dialog, msg, "重试", "忘记密码", "提示"
                        , new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                clearPwd();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                clearPwd();
                                InterfaceJumpUtil.jumpToActivity(activity, ForgetPayPwd1Activity.class, null, false);
                            }
                        });
                // Touching outside does not dismiss the dialog, so an outside tap cannot close it
                // with the old digits still shown.
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    @Override
    public void clearPwd() {

        // Clearing box 5 sets its length to 0, so the watcher does not submit again; currentIndex
        // returns to -1 so the next key fills box 0.
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
            currentIndex = -1;
        }

    }
}
