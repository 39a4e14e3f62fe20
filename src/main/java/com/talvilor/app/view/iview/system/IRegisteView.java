/*
 * Registration contract, not extending IBaseView: getters return phone, passwords and invitation
 * code, checkAuthCode reports code entry, and setters toggle buttons.
 */
package com.talvilor.app.view.iview.system;

public interface IRegisteView
{
    String getPhone();

    String getPwd();

    String getconfirmPwd();

    /**是否填写验证码*/
    boolean checkAuthCode();

    String getInvitationCode();

    void setRegisterBtnBg(boolean isEnable);

    void setVerCodeBtnBg(boolean isEnable);

    void registerSuccess();

    void cancelCountDown(String topHint);
}
