// Stand-in for com.dlit.tool.util.widget.view.DLitTextView of the maker's helper library (not available):
// a plain TextView for the layouts that name it.
package com.dlit.tool.util.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DLitTextView extends TextView {

    public DLitTextView(Context context) {
        super(context);
    }

    public DLitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
