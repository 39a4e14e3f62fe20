/*
 * User info edit contract: one value getter, a button toggle, updateDB by key, and moidfySuccess.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IModifyUserInfoView extends IBaseView
{
    String getUserInfo();

    void setModifyBtnBg(boolean isEnable);

    void updateDB(String key);

    void moidfySuccess();
}
