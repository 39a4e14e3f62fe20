/*
 * Shows short toasts through the application context held in DLitApplication.mbContext, so callers
 * pass no Context of their own; one overload also sets the gravity.
 */
package com.talvilor.app.util;

import android.widget.Toast;

import com.dlit.tool.app.DLitApplication;

public class ToastUtil {


    /**
     * 显示Toast信息提示框
     * @param message 提示消息
     */
    public static void showMessage(String message) {
        Toast toast = Toast.makeText(DLitApplication.mbContext, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示Toast信息提示框
     * @param message 提示消息
     */
    public static void showMessage(String message, int gravity) {
        Toast toast = Toast.makeText(DLitApplication.mbContext, message, Toast.LENGTH_SHORT);
        // Zero x and y offsets put the toast exactly at the chosen gravity position.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

}
