/*
 * At the start of each touch, decides whether its ScrollView may take over the gesture. Both
 * setters must be called first; if either is missing it acts as a plain LinearLayout. It never
 * intercepts the touch itself and always returns the default result after the check.
 */
package com.talvilor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dlit.tool.util.widget.view.DLitEditTextView;

/**
 * Wraps a multi-line input inside a ScrollView: while a touch starts here and the input has text
 * to scroll, the ScrollView leaves the gesture to the input.
 */
public class MyLinearLayout extends LinearLayout {

    private DLitEditTextView editText;
    private ScrollView parentScrollview;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEditeText(DLitEditTextView editText) {
        this.editText = editText;
    }

    public void setParentScrollview(ScrollView parentScrollview) {
        this.parentScrollview = parentScrollview;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (editText != null && parentScrollview != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Both directions are checked, so an input already scrolled to one end can still
                // be dragged back. An input whose text fits leaves the scrolling to the page.
                boolean canScroll = editText.canScrollVertically(1) || editText.canScrollVertically(-1);
                parentScrollview.requestDisallowInterceptTouchEvent(canScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Released when the gesture ends, so the next touch starts from the default.
                parentScrollview.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
