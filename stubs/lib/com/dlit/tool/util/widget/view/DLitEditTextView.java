// Stand-in for com.dlit.tool.util.widget.view.DLitEditTextView of the maker's helper library (not available):
// a plain EditText for the layouts that name it.
package com.dlit.tool.util.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DLitEditTextView extends EditText {

    public DLitEditTextView(Context context) {
        super(context);
    }

    public DLitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
