// Stand-in for com.dlit.tool.app.DLitApplication of the maker's helper library (not available):
// the base Application that keeps the app-wide context for the library's helpers.
package com.dlit.tool.app;

import android.app.Application;
import android.content.Context;

public class DLitApplication extends Application {

    /**
     * The application context, set in onCreate.
     */
    public static Context mbContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mbContext = this;
    }
}
