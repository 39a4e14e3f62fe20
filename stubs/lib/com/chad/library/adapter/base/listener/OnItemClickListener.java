package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x touch listener (com.chad.library). A single
 * tap on a data row reports the row's data index; taps on the empty view, the footer and the
 * load-more row are ignored. The adapter is read from the list at tap time.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    int position = rv.getChildAdapterPosition(child);
                    if (position < 0 || position >= adapter.getData().size()) {
                        return false;
                    }
                    onSimpleItemClick(adapter, child, position);
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
