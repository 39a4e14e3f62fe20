package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Stand-in for the RxPermissions 0.8 API (com.tbruyelle.rxpermissions). Each subscription to
 * request emits one Boolean, true only when every permission is granted, then completes. Missing
 * permissions are asked for through ShadowActivity, so any Context will do.
 */
public class RxPermissions {

    private static RxPermissions instance;

    private final Context context;
    private final SparseArray<Subscriber<? super Boolean>> pending = new SparseArray<>();
    private int nextRequestId;

    /**
     * One instance per application; a new application (as each test run under Robolectric has) gets a new one.
     */
    public static RxPermissions getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RxPermissions(context.getApplicationContext());
        }
        return instance;
    }

    private RxPermissions(Context context) {
        this.context = context;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || missing.isEmpty()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                int requestId = nextRequestId++;
                pending.put(requestId, subscriber);
                context.startActivity(new Intent(context, ShadowActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(ShadowActivity.EXTRA_PERMISSIONS, missing.toArray(new String[missing.size()]))
                        .putExtra(ShadowActivity.EXTRA_REQUEST_ID, requestId));
            }
        });
    }

    /**
     * An empty result means the request was interrupted, which counts as refused.
     */
    void onRequestPermissionsResult(int requestId, int[] grantResults) {
        Subscriber<? super Boolean> subscriber = pending.get(requestId);
        if (subscriber == null) {
            return;
        }
        pending.remove(requestId);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
