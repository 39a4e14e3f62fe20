/*
 * Broadcast receiver whose onReceive body is empty, so any intent it gets is ignored.
 */
package com.talvilor.app.util.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class QuitReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
