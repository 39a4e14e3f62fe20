/*
 * Gives every item a top inset of space pixels and leaves the other sides unset.
 */
package com.talvilor.app.widget.recyclerview.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given pixels above every item.
 */
public class OnlyTopSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public OnlyTopSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView zeroes outRect before this call, so the other three sides stay 0.
        outRect.top = space;
    }
}
