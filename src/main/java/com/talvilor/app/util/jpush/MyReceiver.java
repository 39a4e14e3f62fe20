/*
 * Handles JPush broadcasts. For every intent, the custom extra JSON is first parsed into a
 * PushMessageBean and a refresh.msg broadcast is sent; the action then decides what else happens.
 * Only an opened notification leads anywhere: it starts an activity chosen by the bean's module
 * and fed from its business id. The fields hold values from the latest intent and are overwritten
 * on each onReceive. handleNotification posts a local notification under one fixed id, and
 * printBundle formats extras as text.
 */
package com.talvilor.app.util.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.js.MyWebActivity;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.bank.BillDetailByWithDrawActivity;
import com.talvilor.app.view.activity.order.ConfirmPayActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.google.gson.Gson;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Per-intent values, overwritten at the start of every onReceive.
     */
    private String contentTypeData;
    private String extraData;
    private String content;
    private String title;

    private PushMessageBean pushMessageBean;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        extraData = bundle.getString(JPushInterface.EXTRA_EXTRA);//推送信息自定义JsonString
        content = bundle.getString(JPushInterface.EXTRA_MESSAGE);//推送的内容
        // Gson returns null for a missing extra, and the opened-notification branch checks for
        // that before routing.
        pushMessageBean = new Gson().fromJson(extraData, PushMessageBean.class);
        title = bundle.getString(JPushInterface.EXTRA_TITLE); //推送的标题
        contentTypeData = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
        // Sent before the action is checked, so registration, connection and every other push
        // action also trigger a message refresh.
        context.sendBroadcast(new Intent().setAction("refresh.msg"));   //刷新消息

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息不做处理

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            System.out.println("收到了通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            if (pushMessageBean != null && TextUtils.isNotEmpty(pushMessageBean.getModule())) {
                Intent intentOpen = new Intent();
                // A receiver context is not an activity, so starting an activity from it needs a
                // new task.
                intentOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch (pushMessageBean.getModule()) {
                    case "orderView":
                        // The business id is read as key=value pairs joined by '&': the first
                        // value is the order id, the second is the user id, and the keys are
                        // ignored. For example "o=42&u=7" gives order.id 42 and user.id 7, while a
                        // missing pair gives -2.
                        String[] ids = this.pushMessageBean.getBusinessId().split("&");
                        // A one-slot placeholder fails the length > 1 tests below, which selects
                        // the -2 default.
                        String[] orderIds = ids.length > 0 ? ids[0].split("=") : new String[1];
                        String[] userIds = ids.length > 1 ? ids[1].split("=") : new String[1];
                        intentOpen.putExtra("order.id", orderIds.length > 1 ? Integer.valueOf(orderIds[1]) : -2);
                        intentOpen.putExtra("user.id", userIds.length > 1 ? Integer.valueOf(userIds[1]) : -2);
                        // billtype is "pay" when the user id matches the id stored in the userbase
                        // preferences, otherwise "income"; it is left out when no user id is
                        // present.
                        if (userIds.length > 1) {
                            intentOpen.putExtra("billtype"
                                    , SpUtil.getInt(context, "sp.filename.userbase", "sp.key.user..id")
                                    == Integer.valueOf(userIds[1]) ? "pay" : "income");
                        }
                        intentOpen.setClass(context, OrderDetailActivity.class);
                        break;
                    case "pay":                              //支付通知
                        // Here the business id must be a plain integer; anything else throws
                        // NumberFormatException.
                        intentOpen.putExtra("order.id", Integer.valueOf(this.pushMessageBean.getBusinessId()));
                        intentOpen.setClass(context, ConfirmPayActivity.class);
                        break;
                    case "webUrl":                        //webview传递参数
                        intentOpen.putExtra(MyWebActivity.URL, this.pushMessageBean.getBusinessId());
                        intentOpen.setClass(context, MyWebActivity.class);
                        break;
                    case "withdraw":
                        intentOpen.putExtra(BillDetailByWithDrawActivity.WITHDRAW_ID, this.pushMessageBean.getBusinessId());
                        intentOpen.setClass(context, BillDetailByWithDrawActivity.class);
                        break;
                    // An unknown module returns before startActivity, so tapping the notification
                    // opens nothing.
                    default:
                        return;
                }
                context.startActivity(intentOpen);
            }
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            if (bundle.containsKey(JPushInterface.EXTRA_EXTRA)) {
                String myValue = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            }
            //富媒体推送文件路径
            if (bundle.containsKey(JPushInterface.EXTRA_RICHPUSH_FILE_PATH)) {
                String filePath = bundle.getString(JPushInterface.EXTRA_RICHPUSH_FILE_PATH);
            }
            if (bundle.containsKey(JPushInterface.EXTRA_RICHPUSH_HTML_PATH)) {
                String path = bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH);
            }
            if (bundle.containsKey(JPushInterface.EXTRA_RICHPUSH_HTML_RES)) {
                String resPath = bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_RES);
                String[] packs = resPath.split(",");
            }

        } else {
            Log.d("其它的action行为", "Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Lists each extra on its own line. The notification id is read as an int and the
        // connection flag as a boolean, since getString gives null for those types; all other keys
        // are read as strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    private void handleNotification(Context context, String title, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
        // its extras, so a tap delivers the latest intent's extras.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The app name is the title, and the passed title becomes the body and ticker text.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(title)
                .setTicker(title);

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        Notification notification = mBuilder.build();
        // Sound is set first and vibration is OR'ed in, so both defaults apply.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // A fixed id means each new notification replaces the previous one instead of stacking.
        int mNotificationId = 10086;
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(mNotificationId, notification);
    }
}
