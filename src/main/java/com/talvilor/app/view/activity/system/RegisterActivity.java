/*
 * Registration screen that collects phone, password, password confirmation, invitation code and an
 * SMS auth code, and hands the live text of those fields to a RegisterPresenter for checking. It
 * also runs a 60-second resend countdown on the get-code button. initData builds one
 * RegisterParam, stores it in a RegisterMd and gives both to the presenter, so values later
 * written into the param are seen by the model. Clicks on the five buttons all route through
 * onClick, and the presenter calls back through the IRegisteView methods to restyle buttons, stop
 * the countdown or finish after success.
 */
package com.talvilor.app.view.activity.system;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.widget.view.DLitEditTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.apiservice.param.RegisterParam;
import com.talvilor.app.js.MyWebActivity;
import com.talvilor.app.model.system.RegisterMd;
import com.talvilor.app.presenter.system.RegisterPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.system.IRegisteView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class RegisterActivity extends RxBaseActivity implements IRegisteView {
    @Bind(R.id.edit_phone)
    DLitEditTextView editPhone;
    @Bind(R.id.edit_login_pwd)
    DLitEditTextView editLoginPwd;
    @Bind(R.id.edit_confirm_pwd)
    DLitEditTextView editConfirmPwd;
    @Bind(R.id.edit_invitation_code)
    DLitEditTextView editInvitationCode;
    @Bind(R.id.edit_auth_code)
    DLitEditTextView editAuthCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_regoster_agreement)
    TextView tvRegosterAgreement;
    @Bind(R.id.tv_bunsiness_agreement)
    TextView tvBunsinessAgreement;
    @Bind(R.id.tv_registed)
    TextView tvRegisted;

    /**
     * Created in initView, started when an auth code is requested, and cancelled by
     * cancelCountDown or onDestroy.
     */
    private CountDownTimer countDownTimer;
    private RegisterParam param;
    private RegisterMd md;
    private RegisterPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public String getBarTitle() {
        return "注册";
    }

    @Override
    public void initView() {
        tvGetCode.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvBunsinessAgreement.setOnClickListener(this);
        tvRegisted.setOnClickListener(this);
        tvRegosterAgreement.setOnClickListener(this);
        // Runs 60000 ms with a tick every 1000 ms. Integer division shows whole seconds left, so
        // 42700 ms gives 重新发送(42), and the button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("发送验证码");
                tvGetCode.setEnabled(true);
                // Passing false restores the orange, clickable look of the button.
                setVerCodeBtnBg(false);
            }
        };
    }

    @Override
    public void initData() {
        param = new RegisterParam();
        md = new RegisterMd();
        md.setParam(param);
        presenter = new RegisterPresenter(context, this, md);
        // Each stream emits a field's text as it changes. The presenter receives all five through
        // checkParam in this order, so the order must match its parameters.
        Observable<CharSequence> verCodeOb = RxTextView.textChanges(editAuthCode);
        Observable<CharSequence> verConfirmPwdOb = RxTextView.textChanges(editConfirmPwd);
        Observable<CharSequence> inviationCodeOb = RxTextView.textChanges(editInvitationCode);
        Observable<CharSequence> phoneCodeOb = RxTextView.textChanges(editPhone);
        Observable<CharSequence> pwdCodeOb = RxTextView.textChanges(editLoginPwd);
        presenter.checkParam(verCodeOb, verConfirmPwdOb, inviationCodeOb, phoneCodeOb, pwdCodeOb);

        // The font tags colour only the agreement names, and Html.fromHtml turns them into styled
        // text.
        String registerAgreementText = "注册即表示同意<font color='#0083e3'>商户用户服务条款</font>";
        String businessAgreementText = "和<font color='#0083e3'>示例在线交易通用规则</font>";
        tvRegosterAgreement.setText(Html.fromHtml(registerAgreementText));
        tvBunsinessAgreement.setText(Html.fromHtml(businessAgreementText));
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
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The countdown starts only for a phone the model accepts, and the phone is stored
                // in the model before presenter.getAuthCode runs. A failed request can reset the
                // button through cancelCountDown.
                if (md.isPhoneValid(getPhone())) {
                    countDownTimer.start();
                    md.setPhone(getPhone());
                    presenter.getAuthCode();
                }
                break;
            case R.id.tv_register:
                // When the presenter's check fails, the model's check message is shown instead.
                // Otherwise the phone and password are copied into the shared param right before
                // register is called.
                if (presenter.isCheck()) {
                    param.setName(getPhone());
                    param.setPwd(getPwd());
                    presenter.register();
                } else {
                    ToastUtil.showMessage(md.getCheckMsg());
                }
                break;
            case R.id.tv_regoster_agreement:
                // Both agreement links open the same web activity and differ only in the url
                // extra.
                bundle = new Bundle();
                bundle.putString("url", "http://api.shop.example/useragreement.html");
                InterfaceJumpUtil.jumpToActivity(activity, MyWebActivity.class, bundle, false);
                break;
            case R.id.tv_bunsiness_agreement:
                bundle = new Bundle();
                bundle.putString("url", "http://api.shop.example/tradeagreement.html");
                InterfaceJumpUtil.jumpToActivity(activity, MyWebActivity.class, bundle, false);
                break;
            case R.id.tv_registed:
                finish();
                break;
        }
    }

    @Override
    public String getPhone() {
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return editLoginPwd.getText().toString().trim();
    }

    @Override
    public String getconfirmPwd() {
        return editConfirmPwd.getText().toString().trim();
    }

    @Override
    public String getInvitationCode() {
        return editInvitationCode.getText().toString().trim();
    }

    @Override
    public boolean checkAuthCode() {
        return false;
    }

    @Override
    public void registerSuccess() {
        finish();
    }

    @Override
    public void setRegisterBtnBg(boolean isEnable) {
        if (isEnable) {
            tvRegister.setBackgroundResource(R.drawable.btn_next_bg);
            tvRegister.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvRegister.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvRegister.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder; none of those fields is usable
        // before this call.
        ButterKnife.bind(this);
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
    public void cancelCountDown(String msg) {
        // Posted to the UI thread because it touches views. onFinish is called by hand first
        // because CountDownTimer.cancel does not call it, so the button text, enabled state and
        // colour are restored before the optional toast.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countDownTimer.onFinish();
                countDownTimer.cancel();
                if (TextUtils.isNotEmpty(msg)) {
                    ToastUtil.showMessage(msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update views of a destroyed activity.
        countDownTimer.cancel();
    }
}
