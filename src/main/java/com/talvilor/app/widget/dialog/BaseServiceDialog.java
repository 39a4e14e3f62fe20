/*
 * Wraps a caller-built view in a BaseDialog: onCreateView returns the constructor's view
 * unchanged, and showDialogSize stretches the window to full width with content height.
 */
package com.talvilor.app.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talvilor.app.util.ResourceUtil;

public class BaseServiceDialog extends BaseDialog {

    private View dialogView;

    public BaseServiceDialog(Context context, View dialogView) {
        super(context);
        this.dialogView = dialogView;
    }

    public View onCreateView() {
        return dialogView;
    }

    public void setUiBeforShow(View view) {

    }

    @Override
    public void showDialogSize() {
        // 设置宽度为屏宽
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Left and right padding come from ResourceUtil.Dp2Px(context, 20), using the inherited
        // context field, so the full-width window keeps a margin at both edges.
        getWindow().getDecorView().setPadding(ResourceUtil.Dp2Px(context, 20), 0, ResourceUtil.Dp2Px(context, 20), 0);

        getWindow().setAttributes(lp);
    }
}
