// Stand-in for com.dlit.tool.util.bossonz.T of the maker's helper library (not available): short toasts.
package com.dlit.tool.util.bossonz;

import android.widget.Toast;

import com.dlit.tool.app.DLitApplication;

public class T {

    public static void show(String msg) {
        Toast.makeText(DLitApplication.mbContext, msg, Toast.LENGTH_SHORT).show();
    }
}
