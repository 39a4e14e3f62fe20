package com.talvilor.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * A title-less dialog whose content the subclass builds in onCreateView. On creation the view is
 * set, then showDialogSize sizes the window and setUiBeforShow wires the view.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow(View view);

    public abstract void showDialogSize();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = onCreateView();
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showDialogSize();
        setUiBeforShow(view);
    }
}
