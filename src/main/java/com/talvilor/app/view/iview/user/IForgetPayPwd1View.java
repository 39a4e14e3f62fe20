/*
 * First pay password reset step: getters return phone, code and ID card, setters toggle the
 * countdown and submit, then success or cancel callbacks.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IForgetPayPwd1View extends IBaseView
{
    String getPhone();

    String getCode();

    /**启动或者关闭倒计时*/
    void setVerCodeBtnBg(boolean isStart);

    String getIdCard();

    void setSumBitBtnBg(boolean b);

    void verifyCodeSuccess();

    void cancelCountDown(String topHint);
}
