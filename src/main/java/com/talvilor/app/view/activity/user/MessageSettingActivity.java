/*
 * Message reminder settings screen with three switches, for order, pay and withdraw reminders.
 * Their on/off state is mirrored in an int array that onClick flips and hands, all three values at
 * once, to MessageSettingPresenter together with a confirmation prompt. successForSetting asks the
 * presenter for the settings again, and setMsgSetting rewrites both the switches and the array
 * from the returned bean.
 */
package com.talvilor.app.view.activity.user;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.user.MessageSettingBean;
import com.talvilor.app.presenter.user.MessageSettingPresenter;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.iview.user.IMessageSettingView;

/**
 * 消息提示设置.
 */
public class MessageSettingActivity extends RxBaseActivity implements IMessageSettingView {


    @Bind(R.id.switch_order)
    SwitchCompat switchOrder;
    @Bind(R.id.switch_pay)
    SwitchCompat switchPay;
    @Bind(R.id.switch_withdraw)
    SwitchCompat switchWithdraw;
    @Bind(R.id.lyt_sign_switch)
    LinearLayout lytSignSwitch;

    private MessageSettingPresenter presenter;

    /**
     * Slot 0 is order, slot 1 is pay and slot 2 is withdraw; all three are zero until
     * setMsgSetting copies in the stored values.
     */
    private int[] arraySwitch = new int[3];
    /**
     * Only a default; onClick overwrites it before every pointDialog call.
     */
    private String pointMsg = "消息提醒";
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    @Override
    public String getBarTitle() {
        return "消息设置";
    }

    @Override
    public void initView() {

        switchOrder.setOnClickListener(this);
        switchPay.setOnClickListener(this);
        switchWithdraw.setOnClickListener(this);
    }

    @Override
    public void initData() {

        presenter = new MessageSettingPresenter(context, this);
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

    /**
     * Only the tapped slot flips before pointDialog is called, and the other two are passed
     * unchanged. Example: with {1, 0, 1}, tapping the pay switch yields {1, 1, 1} and the pay
     * enable prompt.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.switch_withdraw:

                // Only exactly 1 counts as on here; any other value sets the slot to 1.
                if(arraySwitch[2] == 1){

                    arraySwitch[2] = 0;
                    pointMsg = "是否关闭提现提醒";
                }else {
                    arraySwitch[2] = 1;
                    pointMsg = "是否开启提现提醒";
                }
                presenter.pointDialog(pointMsg, arraySwitch[0], arraySwitch[1], arraySwitch[2]);
                break;

            case R.id.switch_order:

                if(arraySwitch[0] == 1){

                    arraySwitch[0] = 0;
                    pointMsg = "是否关闭订单提醒？";
                }else {
                    arraySwitch[0] = 1;
                    pointMsg = "是否开启订单提醒？";
                }

                presenter.pointDialog(pointMsg, arraySwitch[0], arraySwitch[1], arraySwitch[2]);
                break;

            case R.id.switch_pay:

                if(arraySwitch[1] == 1){

                    arraySwitch[1] = 0;
                    pointMsg = "是否关闭支付提醒";
                }else {

                    arraySwitch[1] = 1;
                    pointMsg = "是否开启支付提醒";
                }

                presenter.pointDialog(pointMsg, arraySwitch[0],arraySwitch[1], arraySwitch[2]);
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
    public void successForSetting() {

        presenter.getMsgSetting();
    }

    /**
     * The switches are checked for any nonzero value while the array keeps the raw numbers, so the
     * next tap compares against what the bean returned.
     */
    @Override
    public void setMsgSetting(MessageSettingBean.UserSettingItemBean itemBean) {
        switchOrder.setChecked(itemBean.getOrderNew() != 0);
        switchPay.setChecked(itemBean.getPay() != 0);
        switchWithdraw.setChecked(itemBean.getWithdraw() != 0);

        arraySwitch[0] = itemBean.getOrderNew();
        arraySwitch[1] = itemBean.getPay();
        arraySwitch[2] = itemBean.getWithdraw();
    }
}
