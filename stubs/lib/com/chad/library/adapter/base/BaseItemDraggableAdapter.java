package com.chad.library.adapter.base;

import java.util.List;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x draggable adapter (com.chad.library). The app
 * never turns dragging or swiping on, so it lists rows like BaseQuickAdapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
