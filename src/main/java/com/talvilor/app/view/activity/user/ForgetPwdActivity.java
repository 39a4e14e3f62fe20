/*
 * Runs login-password recovery by SMS code: the user types a phone number, asks for a code, and
 * submits the code with the phone to ForgetPresenter. Sending starts a 60-second CountDownTimer
 * that disables and greys the send button, and the presenter can end it early through
 * cancelCountDown. When the presenter calls verifySuccess, the screen hands off to
 * ModifyPwdActivity with its own class name and the phone.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.user.ForgetPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.user.IForgetPwdView;

public class ForgetPwdActivity extends RxBaseActivity implements IForgetPwdView {
    @Bind(R.id.edit_phone)
    DLitEditTextView editPhone;
    @Bind(R.id.edit_code)
    DLitEditTextView editCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_check)
    TextView tvCheck;

    private ForgetPresenter presenter;
    private CountDownTimer countDownTimer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public String getBarTitle() {
        return "忘记密码";
    }

    @Override
    public void initView() {
        tvGetCode.setOnClickListener(this);
        tvCheck.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new ForgetPresenter(context, this);
        // Counts 60000 ms in 1000 ms steps, e.g. 42000 ms left shows 重新发送(42). onFinish restores
        // the label, enables the button and gives it back its active look.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // The binder's unbind nulls tvGetCode, and the guard keeps onFinish from touching
                // it after that.
                if (tvGetCode != null) {
                    tvGetCode.setText("发送验证码");
                    tvGetCode.setEnabled(true);
                    setVerCodeBtnBg(false);
                }
            }
        };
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
            case R.id.tv_get_code:
                if (TextUtils.isNotEmpty(getPhone())) {
                    countDownTimer.start();
                    // The button is greyed at once, before the first tick, and onFinish switches
                    // it back.
                    setVerCodeBtnBg(true);
                    presenter.getVerCode(getPhone());
                } else {
                    ToastUtil.showMessage("请输入正确手机号");
                }
                break;
            case R.id.tv_check:
                // Only emptiness is checked here, so a code of any length is passed on together
                // with the phone as currently typed.
                if (TextUtils.isNotEmpty(getVerCode())) {
                    presenter.checkVerCode(getVerCode(), getPhone());
                } else {
                    showMessage("请输入6位验证码");
                }
                break;
        }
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
    public String getPhone() {
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getVerCode() {
        return editCode.getText().toString().trim();
    }

    @Override
    public void setVerCodeBtnBg(boolean isTiming) {
        if (isTiming) {
            tvGetCode.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvGetCode.setTextColor(getResources().getColor(R.color.color_a8a8a8));

        } else {
            tvGetCode.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            tvGetCode.setTextColor(getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void verifySuccess() {
        Bundle bundle = new Bundle();
        // Two extras go to ModifyPwdActivity: this class's name under jump.from and the typed
        // phone under phone.number.
        bundle.putString("jump.from", ForgetPwdActivity.class.getName());
        bundle.putString("phone.number", getPhone());
        InterfaceJumpUtil.jumpToActivity(activity, ModifyPwdActivity.class, bundle, true);
    }

    @Override
    public void cancelCountDown() {
        // Not posted to the UI thread, so callers must be on the main thread because onFinish
        // writes to tvGetCode. onFinish runs first because cancel does not call it.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the button is reset and no tick fires after the screen
        // closes. countDownTimer is only set in initData.
        cancelCountDown();
        super.onDestroy();
    }
}
