/*
 * Screen for changing the account's phone number through a verification code. A get-code tap
 * starts a 60-second countdown on the get-code button and asks the presenter to send a code to the
 * entered number. A submit tap lets the presenter validate the number and code, then has it verify
 * the code. On success, updateSuccess writes the new number into the locally stored user record
 * and closes the screen. The countdown is reset early through cancelCountDown and is stopped in
 * onDestroy.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.user.ModifyPhoneNumPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IModifyPhoneNumView;

public class ModifyPhoneNumActivity extends RxBaseActivity implements IModifyPhoneNumView {

    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_sumbit)
    TextView tvSumbit;
    private ModifyPhoneNumPresenter presenter;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone_num;
    }

    @Override
    public String getBarTitle() {
        return getString(R.string.modify_phone_num);
    }

    @Override
    public void initView() {
        tvGetCode.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        presenter = new ModifyPhoneNumPresenter(context, this);
        // Runs 60000 ms with a tick every 1000 ms. Integer division turns a remaining time of
        // 59400 ms into "(59)", so the label counts down in whole seconds. Each tick also keeps
        // the button disabled.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("重新发送(" + (millisUntilFinished / 1000L) + ")");
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // tvGetCode is null once the binder's unbind has run, so the reset is skipped
                // rather than throwing.
                if (tvGetCode != null) {
                    tvGetCode.setText("发送验证码");
                    tvGetCode.setEnabled(true);
                    // false restores the active orange style, matching the button being enabled
                    // again.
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
                // Only emptiness is checked before sending. The countdown starts and the button
                // turns grey before the request goes out, so the button is already in its timing
                // state while the code is requested.
                if (TextUtils.isNotEmpty(getNewPhoneNum())) {
                    countDownTimer.start();
                    setVerCodeBtnBg(true);
                    presenter.getVerCode(getNewPhoneNum());
                } else {
                    ToastUtil.showMessage("请输入正确手机号");
                }
                break;

            case R.id.tv_sumbit:
                // checkParam decides validity and sets the message shown on failure. Note that
                // checkVerCode takes the code first and the phone second, which is the reverse of
                // checkParam's order.
                if (presenter.checkParam(getNewPhoneNum(), getVerCode())) {
                    presenter.checkVerCode(getVerCode(), getNewPhoneNum());
                } else {
                    ToastUtil.showMessage(presenter.getCheckMsg());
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
    public String getNewPhoneNum() {
        return editPhone.getText().toString().trim();
    }

    @Override
    public String getVerCode() {
        return editCode.getText().toString().trim();
    }

    @Override
    public void setVerCodeBtnBg(boolean isTiming) {
        // true gives the grey style while a countdown runs; false gives the orange style used when
        // a code can be requested.
        if (isTiming) {
            tvGetCode.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvGetCode.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        } else {
            tvGetCode.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
            tvGetCode.setTextColor(getResources().getColor(R.color.color_white));
        }
    }

    @Override
    public void setSumBitBtnBg(boolean isCheck) {
        if (isCheck) {
            tvSumbit.setBackgroundResource(R.drawable.btn_next_bg);
            tvSumbit.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvSumbit.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvSumbit.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    public void updateSuccess() {

        DataContext dc = new DataContext();
        // Loads the stored user whose id is kept under "sp.key.user..id" in the
        // "sp.filename.userbase" preferences, sets its mobile to the current field text, and
        // writes it back before closing. This requires a stored user with that id to exist.
        UserBaseBean userBaseBean = dc.queryById(UserBaseBean.class, SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id"));
        userBaseBean.setUserMobile(getNewPhoneNum());
        dc.update(userBaseBean, UserBaseBean.class);

        finish();
    }

    @Override
    public void cancelCountDown() {
        // CountDownTimer.cancel does not call onFinish, so onFinish is called by hand first to
        // restore the label, the enabled state and the style. cancel then stops any further ticks
        // from overwriting that label.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick reaches the views after the activity is destroyed.
        countDownTimer.cancel();
    }


}
