/*
 * Business address edit contract: an address getter and moidfySuccess callback.
 */
package com.talvilor.app.view.iview.user;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IModifyBusinessAddressView extends IBaseView
{
    String getAddress();

    void moidfySuccess();
}
