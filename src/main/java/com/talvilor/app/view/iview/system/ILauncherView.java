/*
 * Launcher view contract with one callback taking an int mode.
 */
package com.talvilor.app.view.iview.system;

import com.dlit.tool.ui.base.view.IBaseView;

public interface ILauncherView extends IBaseView
{
    void setSignConfing(int mode);
}
