/*
 * Main view contract whose only callback is initFragments.
 */
package com.talvilor.app.view.iview.system;

import com.dlit.tool.ui.base.view.IBaseView;

public interface IMainView extends IBaseView
{
    void initFragments();
}
