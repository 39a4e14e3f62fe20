/*
 * Generic list screen contract over item type T. Unlike the other view contracts here, it does not
 * extend IBaseView.
 */
package com.talvilor.app.view.iview.base;

import java.util.List;

public interface IListBaseView<T> {

    void loadMore(List<T> list);

    void refresh(List<T> list);

    void showMessage(String msg);
}
