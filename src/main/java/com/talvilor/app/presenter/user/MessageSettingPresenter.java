/*
 * Loads and saves the user's message-notification switches: the constructor reads the user id from
 * shared preferences and fetches the current settings into the view at once. messageSetting sends
 * the order, pay and withdraw flags with that id, and pointDialog asks for confirmation first,
 * either committing the flags or reloading the stored settings. On success the view gets the
 * message and a completion callback; failures only show the message.
 */
package com.talvilor.app.presenter.user;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.talvilor.app.base.FYRsp;
import com.talvilor.app.domain.apiservice.service.user.IUserService;
import com.talvilor.app.domain.apiservice.service.user.UserService;
import com.talvilor.app.domain.bean.system.BaseBean;
import com.talvilor.app.domain.bean.user.MessageSettingBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.iview.user.IMessageSettingView;
import com.talvilor.app.widget.dialog.NormalDialog;
import com.talvilor.app.widget.dialog.OnBtnClickL;

public class MessageSettingPresenter {

    private Context context;

    private IMessageSettingView view;

    private IUserService service;

    /**
     * Read once at construction and used by both the fetch and the save.
     */
    private final int userId;

    public MessageSettingPresenter(Context context, IMessageSettingView view){
        this.context = context;
        this.view = view;
        service = new UserService(context);
        userId = SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id");
        // Called from the constructor, so the view must be ready for setMsgSetting or showMessage
        // before this returns.
        getMsgSetting();
    }

    /**
     * 消息设置
     */
    public void messageSetting(final Integer orderNew, final Integer pay, final Integer withdraw){
        // All three flags are sent together with userId, so each save carries the whole set of
        // switches.
        service.messageSet(orderNew, pay, userId, withdraw, new FYRsp<BaseBean>() {
            @Override public void onSuccess(BaseBean baseBean) {
                view.showMessage(baseBean.getMsg());
                view.successForSetting();

            }

            @Override public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 获取消息设置开关
     */
    public void getMsgSetting(){
        service.getMsgSetting(userId, new FYRsp<MessageSettingBean>() {
            @Override public void onSuccess(MessageSettingBean messageSettingBean) {
                // Passes only the setting item inside the response to the view.
                view.setMsgSetting(messageSettingBean.getUserSettingItem());
            }

            @Override public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * 提示框
     */
    public void pointDialog(String poingMsg, final Integer orderNew, final Integer pay, final Integer withdraw){
        // Modal confirmation whose buttons are, in order, "cancel" and "confirm" by their button
        // text.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true).style(1)//
                .bgColor(Color.parseColor("#ffffff"))//
                .cornerRadius(5)
                .title("提示")//
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(poingMsg)//
                .btnText("取消", "确定")//
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
                .btnTextColor(Color.parseColor("#097DFE"), Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();

        // Listeners match btnText order: the first, cancel, dismisses and reloads settings from
        // the server so the view returns to the stored values; the second, confirm, dismisses and
        // saves the flags captured in this call.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override public void onBtnClick() {
                        dialog.dismiss();
                        getMsgSetting();
                    }
                },
                new OnBtnClickL() {
                    @Override public void onBtnClick() {
                        dialog.dismiss();
                        messageSetting(orderNew, pay, withdraw);
                    }
                });
    }
}
