/*
 * Reserves one pixel after each item through getItemOffsets and paints that gap in onDraw for
 * every child currently laid out. Any orientation value other than LinearLayoutManager.VERTICAL is
 * treated as horizontal.
 */
package com.talvilor.app.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line after every item: below it in a vertical list, to its right in a horizontal
 * one (orientation as in LinearLayoutManager).
 */
public class IndexBarDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Paint paint = new Paint();

    public IndexBarDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.parseColor("#dcdcdc"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The bottom offset opens a one-pixel gap under the child, which onDraw fills starting
            // at the child's bottom edge.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // Spans the list's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
