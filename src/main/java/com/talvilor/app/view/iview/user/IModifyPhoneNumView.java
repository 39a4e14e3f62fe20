/*
 * Phone number change contract: new number and code getters, countdown and submit toggles, update
 * success and countdown cancel.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IModifyPhoneNumView extends IBaseView
{
    String getNewPhoneNum();

    void setVerCodeBtnBg(boolean isStart);

    String getVerCode();

    void setSumBitBtnBg(boolean isVisitable);

    void updateSuccess();

    void cancelCountDown();
}
