package com.talvilor.app.base;

import android.app.Activity;

import com.dlit.tool.app.DLitApplication;
import com.talvilor.app.util.data.CityUtil;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Keeps the open screens, so the app can close them all or one kind of them, and a few values
 * shared between screens.
 */
public class FYApplication extends DLitApplication {

    private static FYApplication instance;

    /** Balance from the last home index reply. */
    public static double amount;

    /** Newest version code known from the update check. */
    public static int verCode;

    /** Certification flag from the last home index reply, "True" when certified. */
    public static String isCert;

    private final List<Activity> activities = new ArrayList<>();

    public static FYApplication getInstance() {
        return instance;
    }

    /**
     * Fills the place table from assets/city_db on the first start and starts push.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CityUtil.init(this);
        JPushInterface.init(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every open screen of class cls.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Closes every open screen, which ends the app.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
