/*
 * Runs the second step of resetting the payment password: the user enters a new password twice and
 * taps confirm. onClick passes both trimmed values to ForgetPayPwd2Presenter.checkParam. On true
 * it asks the presenter to set the new password; on false it shows the presenter's check message.
 * The presenter calls back resetPwdSuccess to close the screen and can change the confirm button's
 * look through setConfirmBtnBg.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.user.ForgetPayPwd2Presenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.user.IForgetPayPwd2View;

public class ForgetPayPwd2Activity extends RxBaseActivity implements IForgetPayPwd2View {
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;

    private ForgetPayPwd2Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_pwd2;
    }

    @Override
    public String getBarTitle() {
        return "修改支付密码";
    }

    @Override
    public void initView() {
        tvConfirm.setOnClickListener(this);
        editConfirmPwd.addTextChangedListener(new TextWatcher() {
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
        editNewPwd.addTextChangedListener(new TextWatcher() {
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
        presenter = new ForgetPayPwd2Presenter(context, this);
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
            case R.id.tv_confirm:
                // Validation runs again on every tap, so the look set by setConfirmBtnBg never
                // blocks or allows a submit by itself. getCheckMsg is read after a false result.
                if (presenter.checkParam(getNewPwd(), getConfirmPwd())) {
                    presenter.setNewPayPassword();
                } else {
                    showMessage(presenter.getCheckMsg());
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public String getNewPwd() {
        // Spaces typed at either end are not part of the password, e.g. ' 1234 ' is sent as
        // '1234'. getConfirmPwd trims the same way, so the two values are compared after trimming.
        return editNewPwd.getText().toString().trim();
    }

    @Override
    public String getConfirmPwd() {
        return editConfirmPwd.getText().toString().trim();
    }

    @Override
    public void setConfirmBtnBg(boolean isCheck) {
        if (isCheck) {
            tvConfirm.setBackgroundResource(R.drawable.btn_next_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvConfirm.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }

    @Override
    public void resetPwdSuccess() {
        // finish only schedules the close, so the toast that follows is still shown.
        finish();
        showMessage("重置成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
