package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.wq.photo.PhotoPickActivity;
import com.yalantis.ucrop.UCrop;

/**
 * Stand-in for the multi-image picker's configuration (com.wq.photo). build() starts
 * PhotoPickActivity for result with request code 10607; on RESULT_OK the result's "data" extra is a
 * string array list of local image file paths. Browsing is left to the system picker, so the
 * colour, camera, column and crop settings have nothing to style and are accepted without effect.
 */
public class PickConfig {

    private static final int PICK_REQUEST_CODE = 10607;
    public static final int MODE_MULTIP_PICK = 2;

    public static class Builder {

        private final Activity activity;
        private int maxPickSize = 9;
        private int pickMode = MODE_MULTIP_PICK;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder actionBarcolor(int color) {
            return this;
        }

        public Builder statusBarcolor(int color) {
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public void build() {
            Intent intent = new Intent(activity, PhotoPickActivity.class)
                    .putExtra(PhotoPickActivity.EXTRA_MAX, pickMode == MODE_MULTIP_PICK ? maxPickSize : 1);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }
    }
}
