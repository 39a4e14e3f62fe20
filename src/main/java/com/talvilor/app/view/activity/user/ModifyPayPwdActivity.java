/*
 * Screen for changing the payment password, with fields for the old, new and confirmed password, a
 * confirm button and a forgotten-password link. initData creates the presenter and gives it
 * RxBinding text-change streams for the three fields. A confirm tap then asks that same presenter
 * whether the inputs pass, and either submits or shows its message as a toast. The view-interface
 * methods return the trimmed field text, restyle the confirm button and close the screen on
 * success.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.presenter.user.ModifyPayPwdPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.user.IModifyPayPwdView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

public class ModifyPayPwdActivity extends RxBaseActivity implements IModifyPayPwdView {

    @Bind(R.id.edit_old_pwd)
    EditText editOldPwd;
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_confirm_pwd)
    EditText editConfirmPwd;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    private ModifyPayPwdPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public String getBarTitle() {
        return "修改支付密码";
    }

    @Override
    public void initView() {
        // Both listeners are this activity, so both taps arrive in onClick below and are told
        // apart by view id.
        tvConfirm.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // checkParam gets one live stream per field, and onClick later reads isCheck and
        // getCheckMsg from this same presenter. A tap that comes before initData has run would hit
        // a null presenter.
        presenter = new ModifyPayPwdPresenter(context, this);

        Observable<CharSequence> OldPwdOb = RxTextView.textChanges(editOldPwd);
        Observable<CharSequence> newPwdOb = RxTextView.textChanges(editNewPwd);
        Observable<CharSequence> confirmPwdOb = RxTextView.textChanges(editConfirmPwd);

        presenter.checkParam(OldPwdOb, newPwdOb, confirmPwdOb);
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
                // Submits only when the presenter reports the inputs valid; otherwise its check
                // message is shown as a toast and nothing is sent.
                if (presenter.isCheck()) {
                    presenter.modifyPayPwd();
                } else {
                    showMessage(presenter.getCheckMsg());
                }
                break;

            case R.id.tv_forget_pwd:
                InterfaceJumpUtil.jumpToActivity(activity, ForgetPayPwd1Activity.class, null, true);
                break;

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's layout; every method that reads a view field
        // depends on this binding having happened.
        ButterKnife.bind(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public String getOldPwd() {
        // trim drops leading and trailing spaces, so a field holding only spaces reads as an empty
        // string. The two getters below do the same.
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
        finish();
    }

    @Override
    public void setConfirmBtnBg(boolean isCheck) {
        // Changes only the look of the button: true gives the active background and white text,
        // false the grey style. The button stays clickable either way, and onClick still checks
        // isCheck.
        if (isCheck) {
            tvConfirm.setBackgroundResource(R.drawable.btn_next_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            tvConfirm.setBackgroundResource(R.drawable.btn_next_nor_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_a8a8a8));
        }
    }
}
