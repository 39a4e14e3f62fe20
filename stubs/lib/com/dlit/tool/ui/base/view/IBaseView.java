// Stand-in for com.dlit.tool.ui.base.view.IBaseView of the maker's helper library (not available):
// the base contract of every screen a presenter talks to.
package com.dlit.tool.ui.base.view;

public interface IBaseView {

    void showMessage(String msg);
}
