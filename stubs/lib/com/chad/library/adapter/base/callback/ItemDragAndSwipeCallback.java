package com.chad.library.adapter.base.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x drag and swipe callback (com.chad.library).
 * The app never turns dragging or swiping on for its adapters, so no row can be moved or swiped.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
