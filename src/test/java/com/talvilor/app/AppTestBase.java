package com.talvilor.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement server, started in-process on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static int port;

    @Before
    public void startServer() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
            System.setProperty("talvilor.api.url", "http://127.0.0.1:" + port + "/");
        }
        StubServer.reset();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network replies arrive there). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Waits for the next activity of the app that is started and brings it up as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            // Intents with no component (a permission request, a system picker) are not screens of the app.
            if (intent != null && intent.getComponent() != null) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        Class<?> cls = Class.forName(started[0].getComponent().getClassName());
        if (!expected.isAssignableFrom(cls)) {
            fail("started " + cls.getName() + ", expected " + expected.getName());
        }
        return (T) Robolectric.buildActivity(cls.asSubclass(Activity.class), started[0]).setup().get();
    }

    /** Sends a call to the replacement server as the app would (for a job's preconditions); returns the reply. */
    protected String call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(readAll(c), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(HttpURLConnection c) throws Exception {
        try (java.io.InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Registers an account on the server, as RegisterActivity's 注册 does. */
    protected void register(String phone, String pwd) throws Exception {
        call("api/userBase/reg", "{\"name\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}");
    }

    /** Logs in on LoginActivity and returns the MainActivity it opens. */
    protected MainActivity login(String phone, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, phone);
        type(login, R.id.edit_pwd, pwd);
        click(login.findViewById(R.id.tv_login));
        return next(MainActivity.class);
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
