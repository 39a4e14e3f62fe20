/*
 * Lets a user who forgot the gesture lock prove identity with the login password. The UserBaseBean
 * arrives in the user.base extra, and tapping modify sends its user name and the typed password to
 * ForgetSignPwdPresenter.login. On verifySuccess the same bean is forwarded to
 * SetGestureLockActivity. The other link opens ForgetPwdActivity for login-password recovery.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.presenter.user.ForgetSignPwdPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.system.SetGestureLockActivity;
import com.talvilor.app.view.iview.user.IForgetSignPwdView;
import com.talvilor.app.widget.ClearEditText;

public class ForgetSignPwdActivity extends RxBaseActivity implements IForgetSignPwdView {
    @Bind(R.id.edit_user_info)
    ClearEditText editUserInfo;
    @Bind(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @Bind(R.id.tv_modify)
    TextView tvModify;

    private ForgetSignPwdPresenter presenter;
    private UserBaseBean userBaseBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_sign_pwd;
    }

    @Override
    public String getBarTitle() {
        return "忘记手势密码";
    }

    @Override
    public void initView() {
        tvModify.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new ForgetSignPwdPresenter(context, this);
        // Must be present in the intent: onClick calls getUserName on it without a null check.
        userBaseBean = (UserBaseBean) getIntent().getSerializableExtra("user.base");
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
            case R.id.tv_forgetPwd:
                InterfaceJumpUtil.jumpToActivity(activity, ForgetPwdActivity.class, null, false);
                break;
            case R.id.tv_modify:
                // Only trimmed, so an empty password still goes to the presenter.
                String pwd = editUserInfo.getText().toString().trim();
                presenter.login(userBaseBean.getUserName(), pwd);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void verifySuccess() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user.base", userBaseBean);
        InterfaceJumpUtil.jumpToActivity(activity, SetGestureLockActivity.class, bundle, true);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(msg);
    }
}
