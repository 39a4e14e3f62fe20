package com.talvilor.app.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Colours the status bar (Android 5.0 and later; older systems keep their own bar).
 */
public class StatusBarUtil {

    /**
     * @param statusBarAlpha 0 keeps the colour as given, 255 turns it black
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        float a = 1 - statusBarAlpha / 255f;
        int darkened = Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(darkened);
    }
}
