package com.talvilor.app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvilor.app.R;

/**
 * Starts screens. The extras bundle, when not null, is copied onto the intent as it is, so the
 * target reads each entry with getIntent().getXxxExtra(key).
 */
public class InterfaceJumpUtil {

    private static Intent intent(Activity from, Class<?> to, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * With finishCurrent true the calling screen closes, so back does not return to it.
     */
    public static void jumpToActivity(Activity from, Class<?> to, Bundle extras, boolean finishCurrent) {
        from.startActivity(intent(from, to, extras));
        if (finishCurrent) {
            from.finish();
        }
    }

    /**
     * The result comes back to from.onActivityResult with requestCode.
     */
    public static void jumpToActivityForResult(Activity from, Class<?> to, Bundle extras, boolean finishCurrent, int requestCode) {
        from.startActivityForResult(intent(from, to, extras), requestCode);
        if (finishCurrent) {
            from.finish();
        }
    }

    /**
     * Like jumpToActivityForResult, but the new screen slides up from the bottom.
     */
    public static void pushupActivityForResult(Activity from, Class<?> to, Bundle extras, int requestCode) {
        from.startActivityForResult(intent(from, to, extras), requestCode);
        from.overridePendingTransition(R.anim.push_up_in, 0);
    }

    /**
     * Closes the screen, handing resultCode and data back to the one that started it.
     */
    public static void finish(Activity activity, int resultCode, Intent data) {
        activity.setResult(resultCode, data);
        activity.finish();
    }
}
