// Stand-in for com.dlit.tool.util.bossonz.translate.DipUtil of the maker's helper library (not available).
package com.dlit.tool.util.bossonz.translate;

import android.content.Context;

public class DipUtil {

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen width in px.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
