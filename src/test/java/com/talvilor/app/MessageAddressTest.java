/*
 * Drives the message centre, message settings, receipt addresses, About, the update offer and the
 * web page through real screens, while the stub server holds the data. Each test creates users and
 * data with server calls such as `user`, `trade` and `call`, logs in, taps through the screens,
 * and checks both the views and the server's stored state. `messages` and `addresses` read that
 * state back. `row`, `firstText` and `installIntent` locate views and started intents. The
 * `@After` hook clears the update offer so that it does not leak into later tests.
 */
package com.talvilor.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.js.MyWebActivity;
import com.talvilor.app.view.activity.order.ConfirmPayActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.activity.system.AboutActivity;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.system.MessageCenterActivity;
import com.talvilor.app.view.activity.system.RegisterActivity;
import com.talvilor.app.view.activity.system.SettingActivity;
import com.talvilor.app.view.activity.user.AddAdressActivity;
import com.talvilor.app.view.activity.user.MessageSettingActivity;
import com.talvilor.app.view.activity.user.ReceiptAddressListActivity;
import com.talvilor.app.widget.dialog.UpdateDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14, J15, J47, J50, J51, J52: messages, message settings, receipt addresses, about, update check, web page. */
public class MessageAddressTest extends AppTestBase {

    private static final String SELLER = "13800000001", BUYER = "13800000002";

    /**
     * Runs after every test, because `aboutAndUpdate` installs an update offer and a version code
     * that would otherwise carry over into the next test's Home screen.
     */
    @After
    public void noUpdate() {
        BDAutoUpdateSDK.setUpdate(null);
        FYApplication.verCode = 0;
    }

    /**
     * J14: the seller's new trade and a cancelled one reach the buyer; taps mark them read and open pay / detail. A notice
     * of a module with no screen is marked read and opens nothing.
     */
    @Test
    public void messageCenterOpensTargets() throws Exception {
        // The seller makes two trades and then cancels the second one. That gives the buyer three
        // messages: two new-trade notices and one cancel notice.
        int seller = user(SELLER), buyer = user(BUYER);
        int first = trade(seller, buyer, "茶叶");
        int second = trade(seller, buyer, "瓷器");
        call("api/userOrder/cancel", "{\"orderId\":" + second + ",\"userId\":" + buyer + "}");

        View mine = mine(login(BUYER, PWD));
        click(mine.findViewById(R.id.img_msg));
        MessageCenterActivity center = next(MessageCenterActivity.class);
        RecyclerView list = (RecyclerView) center.findViewById(R.id.rlv_msg);
        // Waits for both the adapter count and the laid-out children, since `row` only searches
        // children that have been laid out.
        waitFor(() -> list.getAdapter().getItemCount() >= 3 && list.getChildCount() >= 3);

        click(row(list, "茶叶"));
        ConfirmPayActivity pay = next(ConfirmPayActivity.class);
        waitFor(() -> "茶叶".equals(text(pay, R.id.tv_goods_name)));
        // The index assertions treat the server list as newest first. After the cancel notice and
        // the second trade, index 2 is the first trade's message, which the 茶叶 tap should mark
        // read.
        waitFor(() -> messages(buyer).getJSONObject(2).getInt("isRead") == 1);

        click(row(list, "交易已取消"));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        assertEquals(second, detail.getIntent().getIntExtra("order.id", -1));
        assertEquals("pay", detail.getIntent().getStringExtra("billtype"));
        waitFor(() -> messages(buyer).getJSONObject(0).getInt("isRead") == 1);
        // Index 1, the second trade's new-trade notice, was never tapped, so it must stay unread.
        // Only the tapped message changes state.
        assertEquals(0, messages(buyer).getJSONObject(1).getInt("isRead"));

        // This notice is added last, so it becomes index 0 in the server list, which is the index
        // checked after the tap.
        StubServer.notice(buyer, "系统公告", "平台将于今晚升级。", "notice");
        backTo(center);
        waitFor(() -> row(list, "系统公告") != null);
        // Drains every intent queued so far, so that the null check below only sees what this tap
        // started.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // intents started before (permission requests) are not this tap's
        }
        click(row(list, "系统公告"));
        waitFor(() -> messages(buyer).getJSONObject(0).getInt("isRead") == 1);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** J14: 41 messages come in pages of 20, 20 and 1 as the list reaches its end. */
    @Test
    public void messageCenterLoadsEveryPage() throws Exception {
        int seller = user(SELLER), buyer = user(BUYER);
        for (int i = 0; i < 41; i++) {
            trade(seller, buyer, "茶叶" + i);
        }
        click(mine(login(BUYER, PWD)).findViewById(R.id.img_msg));
        RecyclerView list = (RecyclerView) next(MessageCenterActivity.class).findViewById(R.id.rlv_msg);
        // 41 trades give 41 messages. The first page holds 20, so reaching 41 items in the adapter
        // needs two more loads (20 and then 1). The layout call is what lets the list reach its
        // end.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) layout(list).getAdapter()).getData().size() == 41);
    }

    /** J15: switches show the server's settings; 确定 stores a change, 取消 restores what the server holds. */
    @Test
    public void messageSettings() throws Exception {
        int buyer = user(BUYER);
        click(mine(login(BUYER, PWD)).findViewById(R.id.lyt_setting));
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.lyt_msg));
        MessageSettingActivity screen = next(MessageSettingActivity.class);
        CompoundButton pay = (CompoundButton) screen.findViewById(R.id.switch_pay);
        CompoundButton order = (CompoundButton) screen.findViewById(R.id.switch_order);
        // The pay switch starts off until the server's settings arrive and turn it on. Waiting for
        // it to be checked waits for that load.
        waitFor(pay::isChecked);

        click(pay);
        answer("是否关闭支付提醒", "确定");
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && !pay.isChecked());
        JSONObject held = new JSONObject(call("api/userSetting/get?userId=" + buyer, null))
                .getJSONObject("userSettingItem");
        assertEquals(0, held.getInt("pay"));
        // Only the pay flag was changed. `orderNew` still holds its earlier value of 1, which
        // shows that saving one switch leaves the others alone.
        assertEquals(1, held.getInt("orderNew"));

        click(order);
        answer("是否关闭订单提醒？", "取消");
        waitFor(order::isChecked);
        // Cancelling the order prompt puts that switch back to the server's value, and it must not
        // disturb the pay switch turned off above.
        assertFalse(pay.isChecked());
    }

    /** J47: Mine → 收货地址: add with an area, set default, edit, delete; ConfirmPay picks an address from the list. */
    @Test
    public void receiptAddresses() throws Exception {
        int seller = user(SELLER), buyer = user(BUYER);
        // A default address with province, city and county A, B and C. These give the row text
        // "ABC三路3号" after the street is edited below.
        call("api/userAddress/Add", "{\"userId\":" + buyer + ",\"contactName\":\"张三\",\"contactPhone\":\"13900000000\","
                + "\"province\":\"A\",\"city\":\"B\",\"county\":\"C\",\"address\":\"一路1号\",\"isDefault\":true}");
        click(mine(login(BUYER, PWD)).findViewById(R.id.lyt_accept_address));
        ReceiptAddressListActivity list = next(ReceiptAddressListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_address);
        waitFor(() -> row(rows, "张三") != null);

        click(list.findViewById(R.id.tv_add_address));
        AddAdressActivity add = next(AddAdressActivity.class);
        type(add, R.id.edit_name, "李四");
        type(add, R.id.edit_phone, "13900000001");
        type(add, R.id.edit_street, "二路2号");
        click(add.findViewById(R.id.tv_area));
        AddressSelectActivity select = next(AddressSelectActivity.class);
        // Three taps choose one place at each picker level. The names are joined with "-" so the
        // test can strip the dashes and compare against the concatenated area text the form shows.
        String area = tapPlace(select) + "-" + tapPlace(select) + "-" + tapPlace(select);
        result(select, add);
        assertEquals(area.replace("-", ""), text(add, R.id.tv_area));
        click(add.findViewById(R.id.tv_add));
        waitFor(add::isFinishing);
        result(add, list);
        waitFor(() -> row(rows, "李四") != null);
        // The new address is at index 1 because 张三, the default, is still at index 0. The stored
        // province, city, county and street must join into the same text as the picked area plus
        // the street.
        assertEquals(area.replace("-", "") + "二路2号", addresses(buyer).getJSONObject(1).getString("province")
                + addresses(buyer).getJSONObject(1).getString("city") + addresses(buyer).getJSONObject(1).getString("county")
                + addresses(buyer).getJSONObject(1).getString("address"));

        click(row(rows, "李四").findViewById(R.id.check_normal));
        answer("是否要设置为默认地址？", "确定");
        // Once 李四 becomes the default, it moves to index 0 of the server list. `isDefault` is
        // compared as a string, so both a boolean and a text value pass.
        waitFor(() -> "李四".equals(addresses(buyer).getJSONObject(0).getString("contactName"))
                && "true".equals(addresses(buyer).getJSONObject(0).getString("isDefault")));

        click(row(rows, "张三").findViewById(R.id.tv_edit));
        AddAdressActivity edit = next(AddAdressActivity.class);
        assertEquals("一路1号", text(edit, R.id.edit_street));
        type(edit, R.id.edit_street, "三路3号");
        click(edit.findViewById(R.id.tv_add));
        waitFor(edit::isFinishing);
        result(edit, list);
        // The row shows province, city, county and street joined with no separator, so the edited
        // street appears as "ABC三路3号".
        waitFor(() -> row(rows, "ABC三路3号") != null);

        click(row(rows, "张三").findViewById(R.id.tv_del));
        answer("确定删除？", "确定");
        // Deleting 张三 leaves only 李四 on the server. The row must also disappear from the list.
        waitFor(() -> addresses(buyer).length() == 1 && row(rows, "张三") == null);

        int order = trade(seller, buyer, "茶叶");
        Intent open = new Intent(app(), ConfirmPayActivity.class).putExtra("order.id", order);
        // Builds the pay screen straight from an order id, so its address field opens the list in
        // picking mode rather than from Mine.
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, open).setup().get();
        click(pay.findViewById(R.id.tv_address));
        ReceiptAddressListActivity picker = next(ReceiptAddressListActivity.class);
        RecyclerView pick = (RecyclerView) picker.findViewById(R.id.lv_address);
        waitFor(() -> row(pick, "李四") != null);
        click(row(pick, "李四"));
        result(picker, pay);
        // The picked row's area and street fill the pay screen's address, and its contact name
        // fills the receiver field.
        assertEquals(area.replace("-", "") + "二路2号", text(pay, R.id.tv_address));
        assertEquals("李四", text(pay, R.id.tv_receipt_name));
    }

    /** J50, J51: About shows the version; the update check at Home offers an update that downloads and installs. */
    @Test
    public void aboutAndUpdate() throws Exception {
        user(BUYER);
        MainActivity main = login(BUYER, PWD);
        View mine = mine(main);
        // The version comes from the package manager, which is the same value both the Mine page
        // and About are expected to show.
        String version = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        waitFor(() -> version.equals(text(mine, R.id.tv_version)));
        click(mine.findViewById(R.id.lyt_about));
        assertEquals("版本号：" + version, text(next(AboutActivity.class), R.id.tv_version));

        // A 20000-byte file in the app's files directory. Its file URI is given to the update SDK
        // as the download address, so the download path has a real file to read.
        File apk = new File(app().getFilesDir(), "new.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[20000]);
        }
        // With this offer set, the next login's update check reports a newer version. The note's
        // `<br>` is shown as a line break in the dialog, as the assertion on `txt_main_tip` below
        // checks.
        BDAutoUpdateSDK.setUpdate(new AppUpdateInfo(99, "9.9", "app", "修复<br>改进", apk.toURI().toString()));
        View mine2 = mine(login(BUYER, PWD));
        waitFor(() -> "有新版本可用".equals(text(mine2, R.id.tv_version)));
        Dialog update = null;
        // Keeps the last shown dialog that is an `UpdateDialog`, skipping any other dialogs opened
        // on the way.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            update = d instanceof UpdateDialog ? d : update;
        }
        assertEquals("修复\n改进", text(update.getWindow().getDecorView(), R.id.txt_main_tip));
        assertNotNull(find(update.getWindow().getDecorView(), "app->9.9"));
        click(update.findViewById(R.id.btn_action_1));
        Intent install = installIntent();
        // The installer gets a content URI under the app's FileProvider authority, and the
        // package-archive MIME type.
        assertEquals("com.talvilor.app.FileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // The Mine page's update entry takes the same download-and-install path as the dialog's
        // button.
        click(mine2.findViewById(R.id.lyt_update));
        assertEquals("com.talvilor.app.FileProvider", installIntent().getData().getAuthority());
    }

    /** J52: an agreement link opens the page; the title shows; back closes; a url without scheme gets http://; none is refused. */
    @Test
    public void webPage() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.tv_regoster_agreement));
        MyWebActivity web = next(MyWebActivity.class);
        // The agreement link loads a fixed page URL, and it already carries a scheme.
        assertEquals("http://api.shop.example/useragreement.html", shadowOf(web.webview).getLastLoadedUrl());
        // Calls the chrome client's title callback directly, because no real page load happens
        // here to trigger it.
        shadowOf(web.webview).getWebChromeClient().onReceivedTitle(web.webview, "用户协议");
        assertEquals("用户协议", text(web, R.id.tv_bar_title));
        click(web.findViewById(R.id.lyt_back));
        assertTrue(web.isFinishing());

        Intent bare = new Intent(app(), MyWebActivity.class).putExtra("url", "m.example.com/a.html");
        MyWebActivity web2 = Robolectric.buildActivity(MyWebActivity.class, bare).setup().get();
        assertEquals("http://m.example.com/a.html", shadowOf(web2.webview).getLastLoadedUrl());

        // Opening the page with no url extra finishes the activity at once and shows a toast.
        MyWebActivity none = Robolectric.buildActivity(MyWebActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("无法打开该链接", ShadowToast.getTextOfLatestToast());
    }

    /** The seller starts a trade with the buyer, as 发起交易 does; returns the order id. */
    private int trade(int seller, int buyer, String products) throws Exception {
        // Creates an order with amount 10 and order type 0 on the seller's shop for the buyer. The
        // server answers with nothing the test needs, so the id is read back from the buyer's
        // list.
        call("api/userOrder/add", "{\"shopId\":" + shop(seller) + ",\"userId\":" + buyer
                + ",\"orderAmount\":10,\"products\":\"" + products + "\",\"orderType\":0,\"remark\":\"\"}");
        JSONArray orders = new JSONObject(call("api/userOrder/getList?page=1&pageSize=20&userId=" + buyer,
                null)).getJSONArray("userOrderItems");
        // Takes index 0 as the new order, relying on the list being newest first. That holds even
        // after 20 or more trades, because only the first page of 20 is read.
        return orders.getJSONObject(0).getInt("orderId");
    }

    private JSONArray messages(int user) throws Exception {
        // Reads only the first page of 20 messages. Every index used by the tests falls in that
        // page.
        return new JSONObject(call("api/userBase/getSysMessage?page=1&pageSize=20&userId=" + user, null))
                .getJSONArray("sysMessages");
    }

    private JSONArray addresses(int userId) throws Exception {
        return new JSONObject(call("api/userAddress/getList?userId=" + userId, null)).getJSONArray("userAddressItems");
    }

    /** Taps the first place in the picker's list, as a finger would; returns its name. */
    private String tapPlace(AddressSelectActivity select) throws Exception {
        RecyclerView rv = (RecyclerView) select.findViewById(R.id.rlv_address);
        waitFor(() -> rv.getChildCount() > 0);
        String name = ((TextView) firstText(rv.getChildAt(0))).getText().toString();
        tapRow(rv, 0);
        return name;
    }

    /** The list row showing the text, or null. */
    private static View row(RecyclerView rv, String text) {
        // Only laid-out children are searched, so rows that have not been laid out are never
        // matched. The first child whose subtree has text containing the given string wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), t -> t.contains(text)) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first and in order. It returns the view itself if it is a `TextView`, otherwise the
     * first `TextView` found in its children, or null if there is none.
     */
    private static View firstText(View v) {
        if (v instanceof TextView) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the installer the update path opens. */
    private Intent installIntent() throws Exception {
        // A one-element array, because the lambda can only capture effectively final variables yet
        // must hand back the intent it found.
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each poll takes one started intent off the queue. Intents that are not
            // `ACTION_VIEW`, such as permission requests, are dropped and cannot be seen again.
            Intent i = shadowOf(app()).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                started[0] = i;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
