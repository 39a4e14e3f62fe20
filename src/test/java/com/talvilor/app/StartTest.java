package com.talvilor.app;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvilor.app.view.activity.system.GuideActivity;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.system.LauncherActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * J3: the first start shows the guide, whose last page leads to login; a later start goes to login directly, or to main
 * for a stored user id whose row the local database doesn't hold.
 */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideThenLogin() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        waitFor(() -> visibleEnter(pager) != null);
        click(visibleEnter(pager));
        next(LoginActivity.class);

        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(LoginActivity.class);

        SpUtil.putInt(app(), "sp.filename.userbase", "sp.key.user..id", user("13800000001"));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(MainActivity.class);
    }

    private static View visibleEnter(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View enter = pager.getChildAt(i).findViewById(R.id.tv_enter);
            if (enter != null && enter.getVisibility() == View.VISIBLE && enter.isShown()) {
                return enter;
            }
        }
        return null;
    }
}
