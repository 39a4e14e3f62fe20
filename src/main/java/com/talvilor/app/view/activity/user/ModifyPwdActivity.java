/*
 * Screen that sets a new login password in one of two modes, chosen from the "jump.from" intent
 * extra. Normally it changes the password and shows all three fields. When it is opened with
 * ForgetPwdActivity's class name, it hides the old-password row, retitles itself and keeps the
 * "phone.number" extra for getPhone. initData hands the presenter RxBinding text streams and
 * jumpFrom. A confirm tap submits with the mode number once the presenter's check passes.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.user.ModifyPwdPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.user.IModifyPwdView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class ModifyPwdActivity extends RxBaseActivity implements IModifyPwdView {

    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.edit_old_pwd)
    EditText editOldPwd;
    @Bind(R.id.lyt_new_pwd)
    LinearLayout lytNewPwd;
    @Bind(R.id.lyt_confirm_pwd)
    LinearLayout lytConfirmPwd;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.lyt_old_pwd)
    LinearLayout lytOldPwd;
    private ModifyPwdPresenter presenter;
    /**
     * Mode number passed to modifyPwd: 0 for a normal change, 1 when opened from
     * ForgetPwdActivity.
     */
    private int type;
    private String jumpFrom;
    /**
     * Set only in forgot-password mode; in normal mode it stays null, and getPhone returns that
     * null.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public String getBarTitle() {
        return "修改登录密码";
    }

    @Override
    public void initView() {
        tvConfirm.setOnClickListener(this);

        jumpFrom = getIntent().getStringExtra("jump.from");

        // A missing or different extra falls to normal mode. For example, an extra equal to
        // ForgetPwdActivity.class.getName() hides the old-password row and its divider, sets type
        // to 1, titles the bar "忘记密码" and reads the phone extra. Either branch overwrites the bar
        // text, so getBarTitle's value does not decide it.
        if (TextUtils.isNotEmpty(jumpFrom) && ForgetPwdActivity.class.getName().equals(jumpFrom)) {
            lytOldPwd.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            type = 1;
            tvBarTitle.setText("忘记密码");
            phone = getIntent().getStringExtra("phone.number");
        } else {
            type = 0;
            tvBarTitle.setText("修改登录密码");
        }
    }

    @Override
    public void initData() {
        presenter = new ModifyPwdPresenter(context, this);

        Observable<CharSequence> OldPwdOb = RxTextView.textChanges(editOldPwd);
        Observable<CharSequence> newPwdOb = RxTextView.textChanges(editNewPwd);
        Observable<CharSequence> confirmPwdOb = RxTextView.textChanges(editConfirmPwd);

        // jumpFrom is the value read in initView, so the presenter sees the real mode only if
        // initView has already run.
        presenter.checkParam(jumpFrom, OldPwdOb, newPwdOb, confirmPwdOb);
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
                if (presenter.isCheck()) {
                    // type tells the presenter which of the two flows to submit.
                    presenter.modifyPwd(type);
                } else {
                    showMessage(presenter.getCheckMsg());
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

    /**
     * Only restyles the confirm button; clicking stays possible either way, and onClick checks
     * isCheck before submitting.
     */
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
    public String getOldPwd() {
        // The old-password field is still read in forgot-password mode, where it is hidden and
        // normally left empty.
        return editOldPwd.getText().toString().trim();
    }

    @Override
    public String getNewPed() {
        return editNewPwd.getText().toString().trim();
    }

    @Override
    public String getConfirmPwd() {
        return editConfirmPwd.getText().toString().trim();
    }

    @Override
    public void modifyPwdSuccess() {
        // Success just closes the screen in both modes.
        finish();
    }

    @Override
    public String getPhone() {
        return phone;
    }
}
