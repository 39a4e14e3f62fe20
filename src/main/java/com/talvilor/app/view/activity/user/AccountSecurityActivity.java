/*
 * Shows the account security screen: account name, phone number and a gesture-lock switch, plus
 * rows that lead to the phone, login password and payment password screens. initData reads a
 * UserBaseBean from the "user.base" extra, and every later step reads or writes that one bean.
 * Tapping the switch goes through isSignOpen, which either opens the manage sheet built by
 * initSignSwitchDialog or asks whether to turn the gesture on; the sheet's buttons route back into
 * the same onClick. Turning the gesture on or off ends in updateSignStatus, which saves the
 * changed bean through DataContext, while cancelling any prompt resets the switch from the bean.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlit.tool.util.bossonz.TextUtils;
import com.dlit.tool.util.bossonz.data.DataContext;
import com.dlit.tool.util.widget.view.DLitTextView;
import com.talvilor.app.R;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.view.activity.bank.BindBankCardByEnterActivity;
import com.talvilor.app.view.activity.system.SetGestureLockActivity;
import com.talvilor.app.view.iview.user.IAccountSecurityView;
import com.talvilor.app.widget.dialog.BaseServiceDialog;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.NormalDialogUtil;
import com.talvilor.app.widget.dialog.OnBtnClickL;

/**
 * 账户安全
 */

public class AccountSecurityActivity extends RxBaseActivity implements IAccountSecurityView {
    @Bind(R.id.lyt_phone)
    LinearLayout lytPhone;
    @Bind(R.id.lyt_login_pwd)
    LinearLayout lytLoginPwd;
    @Bind(R.id.lyt_sign_pwd)
    LinearLayout lytSignPwd;
    @Bind(R.id.lyt_sign_switch)
    LinearLayout lytSignSwitch;
    @Bind(R.id.switch_sign)
    SwitchCompat switchSign;
    @Bind(R.id.tv_account)
    DLitTextView tvAccount;
    @Bind(R.id.tv_phone)
    DLitTextView tvPhone;
    /**
     * Set once in initData from the launching intent. Its isOpen value is the stored gesture
     * state, with 1 meaning on, and the switch is reset to it after any cancel.
     */
    private UserBaseBean userBaseBean;

    public static final String ACTION_PAY = "action.pay";
    public static final String ACTION_PHONE = "action.phone";
    private String[] actions = new String[]{"修改手势", "关闭手势"};
    /**
     * Bottom sheet used when the gesture is already on. It is created once in initView, so
     * initView must run before isSignOpen calls show on it.
     */
    private BaseServiceDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public String getBarTitle() {
        return "账户安全";
    }

    @Override
    public void initView() {
        lytLoginPwd.setOnClickListener(this);
        lytPhone.setOnClickListener(this);
        lytSignPwd.setOnClickListener(this);
        switchSign.setOnClickListener(this);
        initSignSwitchDialog();
    }

    @Override
    public void initData() {
        userBaseBean = (UserBaseBean) getIntent().getSerializableExtra("user.base");
        // Only the value 1 counts as on; any other isOpen value leaves the switch off. This step
        // expects the "user.base" extra to be present.
        switchSign.setChecked(userBaseBean.getIsOpen() == 1);
        tvAccount.setText(userBaseBean.getUserName());
        tvPhone.setText(userBaseBean.getUserMobile());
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
        // One bundle is built per click and filled only by the branches that start another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.lyt_phone://支付密码管理
                // The literal is the receiver, so a null isCert counts as not certified and shows
                // the bind-card prompt.
                if ("True".equalsIgnoreCase(FYApplication.isCert)) {
                    bundle.putString("action", ACTION_PHONE);
                    InterfaceJumpUtil.jumpToActivity(activity, PayPwdManageActivity.class, bundle, false);
                } else {
                    isCertDialogShow();
                }
                break;
            case R.id.lyt_login_pwd://修改密码
                InterfaceJumpUtil.jumpToActivity(activity, ModifyPwdActivity.class, null, false);
                break;
            case R.id.lyt_sign_pwd://修改支付密码
                if ("True".equalsIgnoreCase(FYApplication.isCert)) {
                    bundle.putString("action", ACTION_PAY);
                    InterfaceJumpUtil.jumpToActivity(activity, ModifyPayPwdActivity.class, bundle, false);
                } else {
                    isCertDialogShow();
                }
                break;
            case R.id.switch_sign://手势密码
                isSignOpen();
                break;
            // A tap on the switch has already flipped it by the time onClick runs, so closing the
            // sheet puts the switch back to the state stored in the bean.
            case R.id.tv_cancel:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    switchSign.setChecked(userBaseBean.getIsOpen() == 1 ? true : false);
                }
                break;
            case R.id.tv_modify_sign://修改手势密码
                bundle.putSerializable("user.base", userBaseBean);
                InterfaceJumpUtil.jumpToActivity(activity, SetGestureLockActivity.class, bundle, true);
                break;
            // The sheet is dismissed before the confirmation opens, so only one dialog is on
            // screen at a time, and the confirmation decides the final state.
            case R.id.tv_close_sign://关闭手势密码
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                closeSignDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated ViewBinder after the base class has run its
        // own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void isSignOpen() {
        // With isOpen 1 the user chooses from the sheet. Otherwise a prompt offers to enable the
        // gesture, and its cancel button undoes the switch flip.
        if (userBaseBean != null) {
            if (userBaseBean.getIsOpen() == 1) {
                dialog.show();
            } else {
                final NormalDialog normalDialog = new NormalDialog(context);
                NormalDialogUtil.showTipDialog(normalDialog, "是否要设置登录手势？", "取消", "开启手势", "提示", new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        switchSign.setChecked(userBaseBean.getIsOpen() == 1 ? true : false);
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        jumpToSetSign();
                    }
                });

            }

        }
    }

    /**
     * 初始化手势密码开关对话框
     */
    @Override
    public void initSignSwitchDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.sign_switch_dialog_layout, null);
        view.findViewById(R.id.tv_modify_sign).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_close_sign).setOnClickListener(this);
        dialog = new BaseServiceDialog(context, view);
    }

    @Override
    public void jumpToSetSign() {
        // Empty stored answers mean no gesture exists yet, so the user is sent to draw one.
        // Otherwise the saved gesture is reused and only the status changes to 1.
        if (TextUtils.isEmpty(userBaseBean.getSingAnswers())) {//跳转到设置手势密码
            Bundle bundle = new Bundle();
            bundle.putSerializable("user.base", userBaseBean);
            InterfaceJumpUtil.jumpToActivity(activity, SetGestureLockActivity.class, bundle, true);
        } else {//直接修改状态
            updateSignStatus(1);
        }
    }

    /**
     * 提示先绑定银行卡并设置支付密码
     */
    @Override
    public void isCertDialogShow() {
        // This local dialog shadows the sheet field, so dismissing it here never affects the
        // gesture sheet.
        final NormalDialog dialog = new NormalDialog(context);
        NormalDialogUtil.showTipDialog(dialog,
                "请先绑定银行卡并设置支付密码",
                "取消",
                "立即绑卡",
                "提示",
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        InterfaceJumpUtil.jumpToActivity(activity, BindBankCardByEnterActivity.class, null, false);
                    }
                });
        dialog.show();

    }


    /**
     * 是否要关闭手势密码
     */
    @Override
    public void closeSignDialog() {
        // Cancel restores the switch to the bean's state before dismissing. Confirm saves status
        // 0, which matches the off position the switch already shows.
        final NormalDialog dialog = new NormalDialog(context);
        NormalDialogUtil.showTipDialog(dialog,
                "是否要关闭手势密码？",
                "取消",
                "确定",
                "提示",
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        switchSign.setChecked(userBaseBean.getIsOpen() == 1 ? true : false);
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        updateSignStatus(0);
                    }
                });
        dialog.show();
    }

    /**
     * 修改手势密码状态
     */
    @Override
    public void updateSignStatus(int status) {
        // The switch is not changed here, because both callers run after the user's tap has
        // already moved it to the new position. The bean is changed first so that
        // DataContext.update stores the new isOpen value.
        DataContext dc = new DataContext();
        userBaseBean.setIsOpen(status);
        dc.update(userBaseBean, UserBaseBean.class);
    }

}
