/*
 * Drives the account security flows under Robolectric: changing the login password, setting,
 * changing and turning off the gesture lock, unlocking at start-up, and setting a forgotten
 * gesture again. Gestures are entered by draw, which sends one touch stroke through the centers of
 * the lock's nine dot views. Results are read from toasts, from the next started activity, and
 * from the user row in the local database, which stored() loads by the id kept in shared
 * preferences. lockedStart writes an enabled pattern straight into that row and relaunches through
 * LauncherActivity, so the lock screen appears without the set-up screens.
 */
package com.talvilor.app;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.system.GestureLockActivity;
import com.talvilor.app.view.activity.system.LauncherActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.system.SetGestureLockActivity;
import com.talvilor.app.view.activity.user.AccountSecurityActivity;
import com.talvilor.app.view.activity.user.ForgetSignPwdActivity;
import com.talvilor.app.view.activity.user.LoginActivity;
import com.talvilor.app.view.activity.user.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 change the login password, J7 set/change/turn off the gesture lock, J8 unlock (on one screen), J9 forgot the gesture. */
public class SecurityTest extends AppTestBase {

    private static final String PHONE = "13900139000";

    @Test
    public void changeLoginPassword() throws Exception {
        register(PHONE, "abc123");
        click(security(login(PHONE, "abc123")).findViewById(R.id.lyt_login_pwd));
        ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        // A logged-in change shows the old-password row.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.lyt_old_pwd).getVisibility());
        // Each confirm fills one more field, so the client reports the first empty or mismatched
        // field in order: old, new, confirm, then the mismatch.
        confirm(modify, "密码有误");
        type(modify, R.id.edit_old_pwd, "wrong");
        confirm(modify, "新密码不能为空");
        type(modify, R.id.edit_new_pwd, "new456");
        confirm(modify, "确认密码不能为空");
        type(modify, R.id.edit_confirm_pwd, "new457");
        confirm(modify, "两次密码不一致");
        type(modify, R.id.edit_confirm_pwd, "new456");
        click(modify.findViewById(R.id.tv_confirm));
        // A wrong old password gets past the client checks and is refused by the server, which
        // answers asynchronously.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(modify, R.id.edit_old_pwd, "abc123");
        click(modify.findViewById(R.id.tv_confirm));
        waitFor(modify::isFinishing);
        assertTrue(call("api/userBase/login", "{\"name\":\"" + PHONE + "\",\"pwd\":\"abc123\"}").contains("\"code\":0"));
        login(PHONE, "new456");
    }

    @Test
    public void setModifyAndTurnOffGestureLock() throws Exception {
        register(PHONE, "abc123");
        MainActivity main = login(PHONE, "abc123");
        AccountSecurityActivity security = security(main);
        // Turning the switch on opens a dialog whose 开启手势 button starts set-up.
        click(security.findViewById(R.id.switch_sign));
        clickText(dialog(), "开启手势");
        SetGestureLockActivity first = next(SetGestureLockActivity.class);
        draw(first, 1, 2, 3);
        // Fewer than four dots is refused on the same screen.
        assertEquals("至少链接4个点，请重新输入", ShadowToast.getTextOfLatestToast());
        draw(first, 1, 2, 3, 6);
        // A valid first pattern opens a second screen where it must be repeated.
        SetGestureLockActivity second = next(SetGestureLockActivity.class);
        draw(second, 1, 2, 3, 5);
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        draw(second, 1, 2, 3, 6);
        next(MainActivity.class);
        UserBaseBean row = stored();
        assertEquals(1, row.getIsOpen());
        // Matching patterns return to main and store the dots joined by commas, with isOpen set to
        // 1.
        assertEquals("1,2,3,6", row.getSingAnswers());

        security = security(main);
        assertTrue(((CompoundButton) security.findViewById(R.id.switch_sign)).isChecked());
        click(security.findViewById(R.id.switch_sign));
        // With the lock on, the switch opens a dialog offering modify or close.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_modify_sign));
        next(SetGestureLockActivity.class);

        security = security(main);
        click(security.findViewById(R.id.switch_sign));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_sign));
        // Closing needs a further 确定, after which the stored row's isOpen is 0.
        clickText(dialog(), "确定");
        assertEquals(0, stored().getIsOpen());
    }

    @Test
    public void unlockCountsMissesAndOtherAccountOpensLogin() throws Exception {
        GestureLockActivity lock = lockedStart();
        int screen = lock.getWindow().getDecorView().getHeight();
        // The last dot and both links must end within the decor view's height, so the whole lock
        // layout fits on one screen.
        for (View v : new View[] {((ViewGroup) lock.findViewById(R.id.id_gestureLockViewGroup)).getChildAt(8),
                lock.findViewById(R.id.tv_forget_sign), lock.findViewById(R.id.tv_other_account)}) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue("below the screen", at[1] + v.getHeight() <= screen);
        }
        draw(lock, 1, 2, 3, 5);
        // Each wrong pattern lowers the count of attempts left.
        assertEquals("手势密码错误，还剩4次机会！", ShadowToast.getTextOfLatestToast());
        draw(lock, 1, 2, 3, 5);
        assertEquals("手势密码错误，还剩3次机会！", ShadowToast.getTextOfLatestToast());
        draw(lock, 1, 2, 3, 6);
        next(MainActivity.class);

        lock = restart();
        // Five wrong patterns on a fresh lock screen use up the attempts; after that even the
        // right pattern starts nothing.
        for (int i = 0; i < 5; i++) {
            draw(lock, 9, 8, 7, 4);
        }
        assertEquals("手势密码验证已超过五次，请重新设置", ShadowToast.getTextOfLatestToast());
        draw(lock, 1, 2, 3, 6);
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(lock.findViewById(R.id.tv_other_account));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.edit_account, PHONE);
        type(login, R.id.edit_pwd, "abc123");
        click(login.findViewById(R.id.tv_login));
        // Logging in again with the lock still on leads to the lock screen rather than main.
        next(GestureLockActivity.class);
    }

    @Test
    public void forgottenGestureIsSetAgainAfterLoginPassword() throws Exception {
        GestureLockActivity lock = lockedStart();
        click(lock.findViewById(R.id.tv_forget_sign));
        ForgetSignPwdActivity forget = next(ForgetSignPwdActivity.class);
        // The field takes the login password, which the server checks.
        type(forget, R.id.edit_user_info, "wrong");
        click(forget.findViewById(R.id.tv_modify));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edit_user_info, "abc123");
        click(forget.findViewById(R.id.tv_modify));
        // The new gesture goes through the usual set-and-confirm pair of screens.
        draw(next(SetGestureLockActivity.class), 1, 5, 9, 8);
        draw(next(SetGestureLockActivity.class), 1, 5, 9, 8);
        next(MainActivity.class);
        assertEquals("1,5,9,8", stored().getSingAnswers());
    }

    /** Logs in, turns the lock on with pattern 1-2-3-6 as J7 leaves it, and starts the app again. */
    private GestureLockActivity lockedStart() throws Exception {
        register(PHONE, "abc123");
        login(PHONE, "abc123");
        UserBaseBean row = stored();
        row.setSingAnswers("1,2,3,6");
        row.setIsOpen(1);
        // Writing the row directly skips the set-up screens.
        new DataContext().update(row, UserBaseBean.class);
        SpUtil.putBoolean(app(), "sp.system", "to.guide.key", true);
        return restart();
    }

    private GestureLockActivity restart() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        GestureLockActivity lock = next(GestureLockActivity.class);
        shadowOf(app()).clearNextStartedActivities(); // MainActivity's permission request
        return lock;
    }

    private UserBaseBean stored() {
        // The user id is the one login stored in preferences.
        return new DataContext().queryById(UserBaseBean.class, SpUtil.getInt(app(), "sp.filename.userbase", "sp.key.user..id"));
    }

    /** Main → 我的 → 账户安全. */
    private AccountSecurityActivity security(MainActivity main) throws Exception {
        click(mine(main).findViewById(R.id.lyt_account_security));
        return next(AccountSecurityActivity.class);
    }

    private void confirm(Activity a, String message) {
        click(a.findViewById(R.id.tv_confirm));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Moves a finger over the dots (numbered 1 to 9, row by row) and lifts it. */
    private static void draw(Activity a, int... dots) {
        ViewGroup lock = (ViewGroup) a.findViewById(R.id.id_gestureLockViewGroup);
        // A zero width means the group has not been laid out, and every dot center would be 0,0.
        assertFalse(lock.getWidth() == 0);
        long t = SystemClock.uptimeMillis();
        // Runs one step more than there are dots: step 0 is DOWN, the middle steps MOVE, and the
        // last is UP on the final dot; for 1,2,3,6 that is DOWN 1, MOVE 2, MOVE 3, MOVE 6, UP 6.
        for (int i = 0; i <= dots.length; i++) {
            // Dot n is child n-1, and Math.min keeps the UP step on the last dot.
            View dot = lock.getChildAt(dots[Math.min(i, dots.length - 1)] - 1);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events share one downTime and are 50 ms apart, placed at the dot's center in the
            // group's own coordinates.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, (dot.getLeft() + dot.getRight()) / 2f, (dot.getTop() + dot.getBottom()) / 2f, 0);
            lock.dispatchTouchEvent(e);
            e.recycle();
        }
        // Running the main looper's posted work makes the toasts and started activities visible to
        // the caller right after.
        shadowOf(getMainLooper()).idle();
    }
}
