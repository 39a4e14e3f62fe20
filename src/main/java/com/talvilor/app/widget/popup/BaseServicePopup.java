package com.talvilor.app.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A full-width popup around a caller-built view. Touching outside or back closes it.
 * It holds its PopupWindow rather than extending it: the callers pass findViewById(...)
 * straight to showAtLocation, which the hidden showAtLocation(IBinder, ...) overload of the
 * build's android jar would make ambiguous.
 */
public class BaseServicePopup {

    private Activity activity;
    private boolean dimBehind;
    private PopupWindow popup;

    /**
     * @param dimBehind   darken the screen behind the popup while it shows
     * @param elevationDp shadow depth of the popup, in dp
     */
    public BaseServicePopup(Activity activity, View contentView, boolean dimBehind, int elevationDp) {
        this.activity = activity;
        this.dimBehind = dimBehind;
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void dismiss() {
                super.dismiss();
                setWindowAlpha(1f);
            }
        };
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup.setElevation(elevationDp * activity.getResources().getDisplayMetrics().density);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(0.6f);
    }

    public void showAsDropDown(View anchor) {
        popup.showAsDropDown(anchor);
        setWindowAlpha(0.6f);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    private void setWindowAlpha(float alpha) {
        if (dimBehind) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
