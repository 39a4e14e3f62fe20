package com.talvilor.app.util;

import android.content.Context;

public class ResourceUtil {

    /**
     * dp to pixels on this screen, rounded to the nearest pixel.
     */
    public static int Dp2Px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
