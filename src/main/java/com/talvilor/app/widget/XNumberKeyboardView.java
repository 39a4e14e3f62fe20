/*
 * Builds a twelve-key number pad in code from the KEYS table and passes key taps to one listener.
 * The constructor lays the table out three keys per row, tags each key with its text and makes it
 * clickable unless it is blank. onClick reads the tag back to tell delete from a digit.
 */
package com.talvilor.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad of four rows: 1-9, then an empty cell, 0 and delete. Each key is a clickable
 * child view; a digit key reports its digit, the delete key reports a delete.
 */
public class XNumberKeyboardView extends LinearLayout implements View.OnClickListener {

    /**
     * Keys appear in table order. The last entry is the delete key, which both onClick and the
     * smaller text size find by its position.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private IOnKeyboardListener listener;

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#dcdcdc"));
        float density = getResources().getDisplayMetrics().density;
        int keyHeight = (int) (52 * density);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // A new row starts every three keys, so indexes 0, 3, 6 and 9 start the four rows and
            // row is always set before it is first used.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                // The 1px top and left margins let the grey background show through as grid lines.
                rowLp.topMargin = 1;
                addView(row, rowLp);
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setText(KEYS[i]);
            key.setTextColor(Color.parseColor("#282828"));
            key.setTextSize(i == KEYS.length - 1 ? 16 : 24);
            key.setTag(KEYS[i]);
            // The blank cell gets no listener and a plain grey fill, so it neither reacts to taps
            // nor shows a press.
            if (KEYS[i].length() > 0) {
                StateListDrawable bg = new StateListDrawable();
                bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#e3e3e3")));
                bg.addState(new int[]{}, new ColorDrawable(Color.WHITE));
                key.setBackgroundDrawable(bg);
                key.setOnClickListener(this);
            } else {
                key.setBackgroundColor(Color.parseColor("#f2f2f2"));
            }
            LayoutParams keyLp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % 3 != 0) {
                keyLp.leftMargin = 1;
            }
            row.addView(key, keyLp);
        }
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are dropped.
        if (listener == null) {
            return;
        }
        String key = (String) v.getTag();
        if (key.equals(KEYS[KEYS.length - 1])) {
            listener.onDeleteKeyEvent();
        } else {
            // For example, the "7" key sends onInsertKeyEvent("7").
            listener.onInsertKeyEvent(key);
        }
    }
}
