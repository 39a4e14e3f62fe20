package com.talvilor.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.user.LoginActivity;
import com.talvilor.app.view.fragment.MineFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement server, started in-process on a free loopback port, in
 * native graphics as the start does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    /** The login password user() gives, and the pay password bindCard() sets. */
    protected static final String PWD = "abc123", PAY = "123456";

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

    /** The next intent the app starts for one of its screens, checked to name the expected one. */
    protected Intent started(Class<? extends Activity> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            // Intents with no component (a permission request, a system picker) are not screens of the app.
            if (intent != null && intent.getComponent() != null) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Brings up the next screen of the app that is started as Android would; keeps its controller. */
    protected <T extends Activity> ActivityController<T> open(Class<T> expected) throws Exception {
        return Robolectric.buildActivity(expected, started(expected)).setup();
    }

    /** Waits for the next activity of the app that is started and brings it up as Android would. */
    protected <T extends Activity> T next(Class<T> expected) throws Exception {
        return open(expected).get();
    }

    /** Refuses the camera permission the app asks for, as a user may; checks that no camera is opened then. */
    protected void refuseCamera() throws Exception {
        Intent ask = started(com.tbruyelle.rxpermissions.ShadowActivity.class);
        String[] asked = ask.getStringArrayExtra("permissions");
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        Robolectric.buildActivity(com.tbruyelle.rxpermissions.ShadowActivity.class, ask).setup().get()
                .onRequestPermissionsResult(42, asked, refused);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, i.getAction());
        }
    }

    /** Hands a closed screen's result back to the one that started it for a result, as Android does. */
    protected static void result(Activity closed, Activity caller) {
        assertTrue(closed.isFinishing());
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen on top has closed: the one below pauses and resumes as on a device. */
    protected static void backTo(Activity below) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(below);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        });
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

    /** Registers the phone with PWD on the server and logs in there, as the app does; returns the user id. */
    protected int user(String phone) throws Exception {
        register(phone, PWD);
        return post("api/userBase/login", "name", phone, "pwd", PWD).getAsJsonObject("userBase").get("userId").getAsInt();
    }

    /** Makes the two users contacts: the first adds the second, who accepts. */
    protected void partners(int userId, int partnerId) throws Exception {
        post("api/userPartner/add", "userId", userId, "partnerId", partnerId);
        post("api/userPartner/addNew", "userId", partnerId, "partnerId", userId);
    }

    /** The user's shop id. */
    protected int shop(int userId) throws Exception {
        return get("api/userBase/getShortInfo/" + userId).getAsJsonObject("userBase").get("shopId").getAsInt();
    }

    /**
     * Binds a debit card with the calls BindBankCardByEnter and BindBankCard make: getBank (refused until there is a pay
     * password), changePayPassword to PAY, getBank, addBankAccount2 and 3 with the texted code. Returns its bankAccId.
     */
    protected int bindCard(int userId, String phone, String cardNo, String idCard) throws Exception {
        String getBank = "api/bankAccount/getBank?bankAccNo=" + cardNo + "&userId=" + userId;
        call(getBank, null);
        post("api/userBase/changePayPassword", "newPwd", PAY, "userId", String.valueOf(userId));
        JsonObject bank = get(getBank);
        Object[] card = {"userId", userId, "accType", "10", "bankAccNo", cardNo, "bankId", bank.get("bankId").getAsString(),
                "idCard", idCard, "bankName", bank.get("bankName").getAsString(), "province", "北京市", "trueName", "张三",
                "userMobile", phone, "city", "北京市", "branchName", "海淀支行", "txSNBinding", null, "smsValidationCode", null};
        card[card.length - 3] = post("api/bankAccount/addBankAccount2", card).get("txSNBinding").getAsString();
        card[card.length - 1] = StubServer.lastCode(phone);
        post("api/bankAccount/addBankAccount3", card);
        JsonArray cards = get("api/bankAccount/getBankAccountList?userId=" + userId).getAsJsonArray("bankAccountItems");
        return cards.get(cards.size() - 1).getAsJsonObject().get("bankAccId").getAsInt();
    }

    /** A JSON object of the pairs (name, value, name, value...). */
    protected static String body(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        return o.toString();
    }

    /** Posts the pairs (see body()) to the server; returns the reply, checked to say code 1. */
    protected JsonObject post(String path, Object... pairs) throws Exception {
        return ok(call(path, body(pairs)));
    }

    /** Gets the path from the server; returns the reply, checked to say code 1. */
    protected JsonObject get(String path) throws Exception {
        return ok(call(path, null));
    }

    /** The JSON object of a reply. */
    protected static JsonObject json(String reply) {
        return new JsonParser().parse(reply).getAsJsonObject();
    }

    private static JsonObject ok(String reply) {
        JsonObject o = json(reply);
        assertEquals(reply, 1, o.get("code").getAsInt());
        return o;
    }

    /** Logs in on LoginActivity and returns the MainActivity it opens. */
    protected MainActivity login(String phone, String pwd) throws Exception {
        return main(phone, pwd).get();
    }

    /** Logs in as login() does; keeps MainActivity's controller. */
    protected ActivityController<MainActivity> main(String phone, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_account, phone);
        type(login, R.id.edit_pwd, pwd);
        click(login.findViewById(R.id.tv_login));
        return open(MainActivity.class);
    }

    /** The fragment of this type in the activity. */
    protected static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getName());
    }

    /** Opens MainActivity's 我的 tab and returns its page. */
    protected View mine(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.tb_slide)).getChildAt(2));
        return fragment(main, MineFragment.class).getView();
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id in the activity. */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root (itself included) showing exactly this text, or null (also for no root). */
    protected static TextView find(View root, String text) {
        return find(root, text::equals);
    }

    /** The first shown TextView under root (itself included) whose text passes the check, or null. */
    protected static TextView find(View root, Predicate<String> check) {
        if (root instanceof TextView && root.isShown() && check.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), check);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the shown view under root showing exactly this text, which must be there. */
    protected void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        click(v);
    }

    /** The root view of the latest dialog while it shows, else null. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Waits for the latest dialog to show a text starting with the message, then presses its button. */
    protected void answer(String message, String button) throws Exception {
        waitFor(() -> find(dialog(), t -> t.startsWith(message)) != null);
        clickText(dialog(), button);
    }

    /** Types the digits on the pay password keyboard under root. */
    protected void keys(View root, String digits) {
        View keyboard = root.findViewById(R.id.view_keyboard);
        for (char c : digits.toCharArray()) {
            click(keyboard.findViewWithTag(String.valueOf(c)));
        }
    }

    /** Lays the list out on a tall screen, so that it holds all its rows. */
    protected static RecyclerView layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50000);
        return list;
    }

    /** Taps the row of the list that holds the view, as a finger would (for lists that listen to touches). */
    protected static void tapRow(RecyclerView list, View inRow) {
        View row = inRow;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at this position once the list shows it, well after any tap before (so not a double tap). */
    protected void tapRow(RecyclerView list, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        tapRow(list, list.getLayoutManager().findViewByPosition(position));
    }

    /** The one colour of every picture() (a blue the JPEG round trip keeps within a few steps). */
    private static final int PICTURE_RGB = 0x2060C0;

    /** A picture file of this name under the app's files dir, all of one colour, its format by the name's ending. */
    protected File picture(String name) throws Exception {
        File f = new File(app().getFilesDir(), name);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, PICTURE_RGB);
            }
        }
        ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), f);
        return f;
    }

    /** Checks that the image store keeps the file of this URL and that it decodes to the colour of picture(). */
    protected static void assertPicture(String url) throws Exception {
        byte[] stored = StubServer.file(url.substring(url.indexOf("/files/") + 7));
        assertNotNull(url, stored);
        BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(stored));
        int rgb = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(url, Math.abs((rgb >> shift & 0xff) - (PICTURE_RGB >> shift & 0xff)) <= 8);
        }
    }
}
