package com.tbruyelle.rxpermissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions): a window-less activity that
 * asks the platform for the permissions and hands the answer back to RxPermissions.
 */
@TargetApi(Build.VERSION_CODES.M)
public class ShadowActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_ID = "request.id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 42);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RxPermissions.getInstance(this).onRequestPermissionsResult(getIntent().getIntExtra(EXTRA_REQUEST_ID, -1), grantResults);
        finish();
    }
}
