/*
 * Drives the account screens as a user would under Robolectric, against the stub server that
 * AppTestBase starts. Each test registers PHONE anew, and the server is reset before every test.
 * Codes that would be texted are read back with StubServer.lastCode. Results are checked in three
 * places: toasts and dialogs, the server's login reply, and what the app stores in shared
 * preferences and its local database.
 */
package com.talvilor.app;

import android.view.View;
import android.widget.ListView;

import com.dlit.tool.util.bossonz.data.DataContext;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.util.sputil.SpUtil;
import com.talvilor.app.view.activity.system.LauncherActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.system.RegisterActivity;
import com.talvilor.app.view.activity.system.SettingActivity;
import com.talvilor.app.view.activity.user.ForgetPwdActivity;
import com.talvilor.app.view.activity.user.LoginActivity;
import com.talvilor.app.view.activity.user.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 register, J2 log in, J4 log out, J5 reset the login password. */
public class AccountTest extends AppTestBase {

    /**
     * Every test uses this number. The per-test server reset keeps one test's account from leaking
     * into another.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void registerChecksFieldsSendsCodeAndCreatesAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        RegisterActivity reg = next(RegisterActivity.class);
        type(reg, R.id.edit_phone, PHONE);
        type(reg, R.id.edit_login_pwd, "abc123");
        type(reg, R.id.edit_confirm_pwd, "abc124");
        click(reg.findViewById(R.id.tv_register));
        // The mismatch toast is asserted straight after the click with no waitFor, so it must be
        // shown synchronously. It comes before the empty-code check.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_confirm_pwd, "abc123");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(reg.findViewById(R.id.tv_get_code));
        // The send-code reply arrives on the main looper, so waitFor keeps idling it until the
        // toast appears.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.edit_auth_code, StubServer.lastCode(PHONE));
        click(reg.findViewById(R.id.tv_register));
        waitFor(reg::isFinishing);
        // The new account is checked by logging in directly on the server, where code 1 means
        // success.
        assertTrue(call("api/userBase/login", "{\"name\":\"" + PHONE + "\",\"pwd\":\"abc123\"}").contains("\"code\":1"));

        // A registered phone is refused once, with the server's msg, and the code button comes back.
        reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.edit_phone, PHONE);
        // The count is taken first so that the wait notices a new toast even when its text repeats
        // an earlier one.
        int toasts = ShadowToast.shownToastCount();
        click(reg.findViewById(R.id.tv_get_code));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Idling two more seconds, sleeping for real and idling again gives any second toast time
        // to arrive. The next assertion then proves that only one toast was shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The code button shows its original label again after the refusal.
        assertEquals("发送验证码", text(reg, R.id.tv_get_code));
    }

    @Test
    public void loginStoresUserThenStartGoesToMainAndHistoryFillsAccount() throws Exception {
        // The account is created through the server, not the register screen.
        register(PHONE, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_account, PHONE);
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_pwd, "wrong");
        click(login.findViewById(R.id.tv_login));
        // A wrong password is reported in a dialog's tv_point view, not in a toast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_point) != null);
        assertEquals("账号或密码错误", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_point));

        login(PHONE, "abc123");
        int userId = SpUtil.getInt(app(), "sp.filename.userbase", "sp.key.user..id");
        assertTrue(SpUtil.getInt(app(), "sp.filename.userbase", "sp.key.shop.id") > 0);
        assertEquals(PHONE, app().getSharedPreferences("sp.filename.userbase", 0).getString("sp.key.phone", null));
        // No stored preference value equals the password.
        assertFalse(app().getSharedPreferences("sp.filename.userbase", 0).getAll().containsValue("abc123"));
        // The stored user id also finds a row in the local database carrying the phone number.
        assertEquals(PHONE, new DataContext().queryById(UserBaseBean.class, userId).getUserMobile());

        // With this flag set and a user stored, next() asserts that the launcher opens
        // MainActivity.
        SpUtil.putBoolean(app(), "sp.system", "to.guide.key", true);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        next(MainActivity.class);

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.img_history));
        ListView list = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rlv_login);
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());
        // Row 0 is built through the adapter and clicked with performItemClick, which fires the
        // list's item click listener.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(PHONE, text(row, R.id.tv_phone));
        list.performItemClick(row, 0, 0);
        assertEquals(PHONE, text(login, R.id.edit_account));
    }

    @Test
    public void logoutClearsStoredUserAndShowsLogin() throws Exception {
        register(PHONE, "abc123");
        MainActivity main = login(PHONE, "abc123");
        click(mine(main).findViewById(R.id.lyt_setting));
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.lyt_logout));
        clickText(dialog(), "确定");
        next(LoginActivity.class);
        // After logout, the stored user id reads -1.
        assertEquals(-1, SpUtil.getInt(app(), "sp.filename.userbase", "sp.key.user..id"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        register(PHONE, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.edit_phone, PHONE);
        click(forget.findViewById(R.id.tv_get_code));
        waitFor(() -> StubServer.lastCode(PHONE) != null);
        type(forget, R.id.edit_code, StubServer.lastCode(PHONE));
        click(forget.findViewById(R.id.tv_check));
        ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        // In the reset path, the old-password row is hidden.
        assertEquals(View.GONE, modify.findViewById(R.id.lyt_old_pwd).getVisibility());
        type(modify, R.id.edit_new_pwd, "new456");
        type(modify, R.id.edit_confirm_pwd, "new456");
        click(modify.findViewById(R.id.tv_confirm));
        waitFor(modify::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertFalse(app().getSharedPreferences("sp.filename.userbase", 0).getAll().containsValue("new456"));

        // The server now refuses the old password with code 0. login() then has to reach
        // MainActivity with the new password.
        assertTrue(call("api/userBase/login", "{\"name\":\"" + PHONE + "\",\"pwd\":\"abc123\"}").contains("\"code\":0"));
        login(PHONE, "new456");
    }
}
