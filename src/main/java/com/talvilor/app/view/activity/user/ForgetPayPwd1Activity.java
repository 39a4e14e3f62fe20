/*
 * Runs the first step of resetting the payment password: the stored phone is shown masked, and the
 * user types an ID card number and an SMS code. initData hands text-change streams of the three
 * fields to ForgetPayPwd1Presenter, which reports whether they pass through setSumBitBtnBg. The
 * submit click reads that flag instead of checking again, and the shared RegisterMd supplies the
 * message shown when submit is refused. A 60-second CountDownTimer locks the send-code button, and
 * the presenter can end it early through cancelCountDown.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.model.system.RegisterMd;
import com.talvilor.app.presenter.user.ForgetPayPwd1Presenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IForgetPayPwd1View;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.functions.Func1;

public class ForgetPayPwd1Activity extends RxBaseActivity implements IForgetPayPwd1View {
    @Bind(R.id.edit_idcard)
    EditText editIdcard;
    @Bind(R.id.edit_phone)
    TextView editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_sumbit)
    TextView tvSumbit;

    private ForgetPayPwd1Presenter presenter;

    private RegisterMd md;
    /**
     * Last validity reported by the presenter through setSumBitBtnBg. It is false until the first
     * report, so an early submit tap shows md.getCheckMsg() instead of calling payPwdCheck.
     */
    private boolean isCheck;
    private CountDownTimer countDownTimer;
    /**
     * The stored phone and its masked form shown in editPhone; getPhone gives the stored one while
     * the field still shows the mask.
     */
    private String phone, maskedPhone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_pwd1;
    }

    @Override
    public String getBarTitle() {
        return "修改支付密码";
    }

    @Override
    public void initView() {
        tvGetCode.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        phone = SpUtil.getString(context, "sp.filename.userbase", "sp.key.phone");
        // Keeps the first three and last four digits of an 11-digit run, e.g. 13812345678 becomes
        // 138****5678. A number with fewer digits has no match, so maskedPhone then equals phone.
        // phone must be non-null here.
        maskedPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        editPhone.setText(maskedPhone);
        md = new RegisterMd();
        presenter = new ForgetPayPwd1Presenter(context, this, md);
        Observable<CharSequence> verCodeOb = RxTextView.textChanges(editCode);
        Observable<CharSequence> idCardOb = RxTextView.textChanges(editIdcard);
        // The phone is checked as getPhone gives it, not as the masked text.
        Observable<CharSequence> phoneOb = RxTextView.textChanges(editPhone).map(new Func1<CharSequence, CharSequence>() {
            @Override
            public CharSequence call(CharSequence text) {
                return getPhone();
            }
        });
        presenter.checkParam(verCodeOb, idCardOb, phoneOb);
        // Runs 60000 ms in 1000 ms steps. The label shows whole seconds left by integer division,
        // e.g. 59400 ms gives (59), and the button stays disabled until onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // The binder's unbind nulls tvGetCode, and this guard lets onFinish run after that
                // without touching a view.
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
                    // The timer starts before the request is sent, so a failing request relies on
                    // cancelCountDown to free the button again. Only emptiness of the phone is
                    // checked here.
                    countDownTimer.start();
                    presenter.getAuthCode(getPhone());
                } else {
                    ToastUtil.showMessage("请输入正确手机号");
                }
                break;
            case R.id.tv_sumbit:
                if (isCheck) {
                    presenter.payPwdCheck();
                } else {
                    ToastUtil.showMessage(md.getCheckMsg());
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public String getIdCard() {
        return editIdcard.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        String text = editPhone.getText().toString().trim();
        // While the field still shows exactly the mask, the stored number is returned, e.g.
        // 138****5678 yields 13812345678. Any edited text is returned trimmed, as typed.
        return text.equals(maskedPhone) ? phone : text;
    }

    @Override
    public String getCode() {
        return editCode.getText().toString().trim();
    }

    @Override
    public void setSumBitBtnBg(boolean isCheck) {
        // Only records the flag for onClick; the submit button's look is not changed here.
        this.isCheck = isCheck;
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
    public void verifyCodeSuccess() {
        Bundle bundle = new Bundle();
        // getPhone gives the unmasked number, so step two receives the real phone under
        // phone.number.
        bundle.putString("phone.number", getPhone());
        InterfaceJumpUtil.jumpToActivity(activity, ForgetPayPwd2Activity.class, bundle, true);
    }

    @Override
    public void cancelCountDown(final String msg) {
        // Posted to the UI thread so the presenter may call it from any thread. onFinish is called
        // by hand because cancel alone stops the timer without running onFinish, which would leave
        // the button disabled with the countdown label.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks that would otherwise keep writing to tvGetCode after the screen is
        // gone.
        countDownTimer.cancel();
    }
}
