/*
 * Checks the Home and Mine tabs, the profile and address editors under Setting, avatar upload, and
 * how opened push notifications are routed. Users, orders, ads and review outcomes are set up on
 * the stub server before the app is started with main. Each test either taps views and collects
 * the intents they start, or hands results between activities with result. Changes made behind the
 * app's back reach the screen through the refresh.msg broadcast or by pausing and resuming the
 * controller. push fakes an opened notification, and refreshes counts refresh.msg broadcasts.
 */
package com.talvilor.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.dlit.tool.util.bossonz.data.DataContext;

import com.google.gson.JsonObject;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.domain.bean.user.UserBaseBean;
import com.talvilor.app.js.MyWebActivity;
import com.talvilor.app.view.activity.bank.BillActivity;
import com.talvilor.app.view.activity.bank.BillDetailByWithDrawActivity;
import com.talvilor.app.view.activity.bank.MyBankListActivity;
import com.talvilor.app.view.activity.bank.WithDrawActivity;
import com.talvilor.app.view.activity.order.AppealRecodeActivity;
import com.talvilor.app.view.activity.order.ConfirmPayActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.activity.order.ToBeShipActivity;
import com.talvilor.app.view.activity.shop.CompanyApproveActivity;
import com.talvilor.app.view.activity.shop.CompanyApproveDetailActivity;
import com.talvilor.app.view.activity.system.AboutActivity;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.system.MessageCenterActivity;
import com.talvilor.app.view.activity.system.SettingActivity;
import com.talvilor.app.view.activity.user.AccountSecurityActivity;
import com.talvilor.app.view.activity.user.ModifyBusinessAddressActivity;
import com.talvilor.app.view.activity.user.ModifyUserInfoActivity;
import com.talvilor.app.view.activity.user.ReceiptAddressListActivity;
import com.talvilor.app.view.fragment.HomeFragment;
import com.talvilor.app.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Predicate;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J10 Home tab, J11 Mine tab, J12/J13 profile and address, J16 avatar, J17 push routing. */
public class HomeMineTest extends AppTestBase {

    @Test
    public void homeShowsCountsProfileAdsAndOpensTiles() throws Exception {
        // Two ads in the same slot: one links to a web page and the other has no link, so a tap
        // must open either MyWebActivity or nothing.
        StubServer.addAd("index01", "http://127.0.0.1/none.png", "春季活动", "webUrl", "http://127.0.0.1/spring");
        StubServer.addAd("index01", "http://127.0.0.1/none.png", "店铺公告", null, null);
        int seller = user("13800000001"), buyer = user("13800000002");
        // One unpaid order from seller to buyer, so the buyer's to-pay badge reads 1.
        order(seller, buyer, "茶叶");
        ActivityController<MainActivity> main = main("13800000002", PWD);
        View home = fragment(main.get(), HomeFragment.class).getView();
        // The app-wide FYApplication.isCert is expected to be the string False for a new user,
        // which later makes 发起交易 refuse.
        waitFor(() -> text(home, R.id.tv_nick_name).equals("13800000002") && "False".equals(FYApplication.isCert));
        assertEquals("1", text(home, R.id.tv_be_pay_point));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_be_pay_point).getVisibility());
        // Badges with a zero count are hidden rather than showing 0.
        assertEquals(View.GONE, home.findViewById(R.id.tv_be_ship_point).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_refund_point).getVisibility());
        assertEquals("1", text(home, R.id.tv_msg_tip));
        assertEquals("0.00", text(home, R.id.tv_income));

        order(seller, buyer, "茶具");
        // The second order only appears after the refresh.msg broadcast makes the tab reload its
        // counts.
        app().sendBroadcast(new Intent("refresh.msg"));
        waitFor(() -> text(home, R.id.tv_be_pay_point).equals("2"));
        call("api/userBase/setNick", "{\"nick\":\"老王\",\"userId\":" + buyer + "}");
        // The nickname change is picked up on resume, so pausing and resuming the controller is
        // enough to show it.
        main.pause().resume();
        waitFor(() -> text(home, R.id.tv_nick_name).equals("老王"));

        // The pager has no id to find it by, so first searches the slider's view tree for the
        // ViewPagerEx.
        ViewGroup pager = (ViewGroup) first(home.findViewById(R.id.slide), v -> v instanceof ViewPagerEx);
        waitFor(() -> pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        assertEquals("http://127.0.0.1/spring", started(MyWebActivity.class).getStringExtra("url"));
        // The ad with no link opens nothing: each slide tapped opens the web page or nothing.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        // Intents are drained after each tap, so a start caused by one slide cannot be counted
        // against another.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            for (Intent o; (o = shadowOf(app()).getNextStartedActivity()) != null; ) {
                assertEquals(MyWebActivity.class.getName(), o.getComponent() == null ? null : o.getComponent().getClassName());
            }
        }

        // tiles and titles are parallel arrays: tile i must start ToBeShipActivity with titles[i],
        // so both must keep the same order.
        int[] tiles = {R.id.rlt_be_pay, R.id.rlt_be_ship, R.id.rlt_be_receipt, R.id.rlt_finished, R.id.rlt_refund,
                R.id.rlt_be_confirm, R.id.rlt_all};
        String[] titles = {"待付款", "待发货", "待收货", "已完成", "退款", "已取消", "全部订单"};
        for (int i = 0; i < tiles.length; i++) {
            click(home.findViewById(tiles[i]));
            assertEquals(titles[i], started(ToBeShipActivity.class).getStringExtra("title"));
        }
        opens(home, R.id.rlt_recode, AppealRecodeActivity.class);
        opens(home, R.id.tv_bill, BillActivity.class);
        opens(home, R.id.tv_withdraw, WithDrawActivity.class);
        opens(home, R.id.img_msg, MessageCenterActivity.class);
        opens(home, R.id.img_head, SettingActivity.class);
        click(home.findViewById(R.id.tv_business));
        // With isCert False, the 发起交易 entry shows this dialog instead of opening a screen.
        assertNotNull(find(dialog(), "您的账户还未认证，暂时不能发起交易"));
    }

    @Test
    public void mineShowsAssetsCertStateAndOpensRows() throws Exception {
        int me = user("13800000003");
        ActivityController<MainActivity> main = main("13800000003", PWD);
        View mine = fragment(main.get(), MineFragment.class).getView();
        // A new user has no assets, no messages and the 未认证 state.
        waitFor(() -> text(mine, R.id.tv_nick_name).equals("13800000003") && text(mine, R.id.tv_cert_status).equals("未认证"));
        assertEquals("0.00", text(mine, R.id.tv_total_amount));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_msg_tip).getVisibility());
        // While unverified, the approve row opens the application form.
        opens(mine, R.id.rlt_approve, CompanyApproveActivity.class);

        // The application is posted straight to the API with the user's shop id; the broadcast
        // then makes the tab show 审核中.
        call("api/shop/applyCert", "{\"shopId\":" + shop(me) + ",\"userId\":" + me + ",\"shopTitle\":\"万通商贸\","
                + "\"legal\":\"王五\",\"idCard\":\"110101199001011234\",\"businessLicense\":\"91110000\",\"province\":\"北京市\","
                + "\"city\":\"市辖区\",\"county\":\"东城区\",\"shopAddress\":\"一号\",\"picUrl\":\"p\",\"idFront\":\"f\",\"idBack\":\"b\"}");
        app().sendBroadcast(new Intent("refresh.msg"));
        waitFor(() -> text(mine, R.id.tv_cert_status).equals("审核中"));
        // While under review, the same row opens the detail screen instead of the form.
        opens(mine, R.id.rlt_approve, CompanyApproveDetailActivity.class);
        // Review outcome 2 is applied to the shop; after resume the tab is expected to show 审核不通过,
        // and the row opens the form again.
        StubServer.reviewCert(shop(me), 2);
        main.pause().resume();
        waitFor(() -> text(mine, R.id.tv_cert_status).equals("审核不通过"));
        opens(mine, R.id.rlt_approve, CompanyApproveActivity.class);

        opens(mine, R.id.lyt_bankcard, MyBankListActivity.class);
        opens(mine, R.id.lyt_account_security, AccountSecurityActivity.class);
        opens(mine, R.id.lyt_accept_address, ReceiptAddressListActivity.class);
        opens(mine, R.id.lyt_setting, SettingActivity.class);
        opens(mine, R.id.lyt_about, AboutActivity.class);
        opens(mine, R.id.tv_bill, BillActivity.class);
        opens(mine, R.id.tv_withdraw, WithDrawActivity.class);
        opens(mine, R.id.img_msg, MessageCenterActivity.class);
        opens(mine, R.id.img_head, SettingActivity.class);
    }

    @Test
    public void pushOpensTheScreenItsModuleNames() throws Exception {
        int seller = user("13800000004"), buyer = user("13800000005");
        int orderId = order(seller, buyer, "茶叶");
        main("13800000005", PWD);

        // Counted before any push, so the final check measures only the broadcasts that these
        // pushes cause.
        long before = refreshes();
        // For pay, businessId is the bare order id, and ConfirmPayActivity opens showing that
        // order's goods.
        push("pay", String.valueOf(orderId));
        ConfirmPayActivity pay = next(ConfirmPayActivity.class);
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.tv_goods_name).equals("茶叶"));

        // orderView takes a query-like businessId; the detail opens for that order with billtype
        // pay.
        push("orderView", "orderId=" + orderId + "&userId=" + buyer);
        Intent detail = started(OrderDetailActivity.class);
        assertEquals(orderId, detail.getIntExtra("order.id", -1));
        assertEquals("pay", detail.getStringExtra("billtype"));
        // withdraw passes businessId through unchanged as the withdraw.id extra, the same format
        // BankCardTest parses.
        push("withdraw", "withdrawId=7");
        assertEquals("withdrawId=7", started(BillDetailByWithDrawActivity.class).getStringExtra("withdraw.id"));
        push("webUrl", "http://127.0.0.1/news");
        assertEquals("http://127.0.0.1/news", started(MyWebActivity.class).getStringExtra("url"));
        // refund starts no screen; the looper is idled first, so a late start would still be
        // caught.
        push("refund", String.valueOf(orderId));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Each of the five pushes sends one refresh.msg, so the count rises by exactly five.
        assertEquals(before + 5, refreshes());
    }

    @Test
    public void profileFieldsEditedInSettingShowBack() throws Exception {
        int me = user("13800000006");
        ActivityController<SettingActivity> setting = setting(main("13800000006", PWD));
        // Each row pairs the view to tap with the view that shows the saved value; values and
        // empty hold that row's input and its refusal toast.
        int[][] rows = {{R.id.lyt_nick, R.id.tv_nick}, {R.id.lyt_company, R.id.tv_company}, {R.id.lyt_business, R.id.tv_business}};
        String[] values = {"老李", "万通商贸", "茶叶批发"};
        String[] empty = {"昵称不能为空", "企业名称不能为空", "业务范围不能为空"};
        for (int i = 0; i < rows.length; i++) {
            click(setting.get().findViewById(rows[i][0]));
            ModifyUserInfoActivity edit = next(ModifyUserInfoActivity.class);
            // A single space must count as empty, so the editor has to trim before its check.
            type(edit, R.id.edit_user_info, " ");
            click(edit.findViewById(R.id.tv_modify));
            assertEquals(empty[i], ShadowToast.getTextOfLatestToast());
            type(edit, R.id.edit_user_info, values[i]);
            click(edit.findViewById(R.id.tv_modify));
            waitFor(edit::isFinishing);
            // The result goes back to Setting and pause/resume reloads it, after which the shown
            // text must equal the saved value.
            result(edit, setting.get());
            setting.pause().resume();
            // Copied into locals because the lambda needs effectively final values and i keeps
            // changing.
            int shown = rows[i][1];
            String value = values[i];
            waitFor(() -> text(setting.get().getWindow().getDecorView(), shown).equals(value));
        }
        // The value must reach both the local database row, read through DataContext, and the
        // server's short info.
        UserBaseBean row = new DataContext().queryById(UserBaseBean.class, me);
        assertEquals("老李", row.getNickName());
        assertEquals("万通商贸", row.getCompany());
        assertEquals("茶叶批发", row.getMainBussiness());
        assertEquals("茶叶批发", shortInfo(me).get("mainBussiness").getAsString());

        click(setting.get().findViewById(R.id.lyt_contact));
        ModifyUserInfoActivity contact = next(ModifyUserInfoActivity.class);
        // 联系方式 opens the same editor with its title and the current phone as extras; nothing is
        // saved in this step.
        assertEquals("联系方式", contact.getIntent().getStringExtra("modify.title"));
        assertEquals("13800000006", contact.getIntent().getStringExtra("modify.user.info"));
    }

    @Test
    public void businessAddressPickedFromCityDataShowsInSetting() throws Exception {
        int me = user("13800000007");
        ActivityController<SettingActivity> setting = setting(main("13800000007", PWD));
        click(setting.get().findViewById(R.id.lyt_address));
        ModifyBusinessAddressActivity edit = next(ModifyBusinessAddressActivity.class);
        type(edit, R.id.edit_street, "文化路8号");
        click(edit.findViewById(R.id.tv_add));
        // A street without a picked area is refused.
        assertEquals("请完善地址信息", ShadowToast.getTextOfLatestToast());

        click(edit.findViewById(R.id.tv_area));
        AddressSelectActivity pick = next(AddressSelectActivity.class);
        RecyclerView places = pick.findViewById(R.id.rlv_address);
        // The picker shows one level at a time; each tap waits for the next level's name to appear
        // before tapping it.
        tapRow(places, "广东省");
        tapRow(places, "深圳市");
        tapRow(places, "福田区");
        result(pick, edit);
        // The three picked levels are joined with no separator.
        assertEquals("广东省深圳市福田区", text(edit.getWindow().getDecorView(), R.id.tv_area));
        click(edit.findViewById(R.id.tv_add));
        waitFor(edit::isFinishing);
        assertEquals("经营地址修改成功", ShadowToast.getTextOfLatestToast());
        result(edit, setting.get());
        setting.pause().resume();
        // Setting shows the area followed by the street, while the server stores the county on its
        // own.
        waitFor(() -> text(setting.get().getWindow().getDecorView(), R.id.tv_address).equals("广东省深圳市福田区文化路8号"));
        assertEquals("福田区", shortInfo(me).get("county").getAsString());
    }

    @Test
    public void avatarFromGalleryIsCroppedUploadedAndShown() throws Exception {
        int me = user("13800000008");
        ActivityController<SettingActivity> setting = setting(main("13800000008", PWD));
        click(setting.get().findViewById(R.id.rlt_head));
        // The camera option is chosen first and refused through refuseCamera; the menu must still
        // open again afterwards.
        clickText(dialog(), "拍摄照片");
        refuseCamera();
        // Granting storage and phone-state permissions lets the gallery path run.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        click(setting.get().findViewById(R.id.rlt_head));
        assertNotNull(find(dialog(), "拍摄照片"));
        clickText(dialog(), "从手机相册选择");
        Intent gallery = started();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = picture("photo.jpg");
        // The gallery result carries the URI of the local file returned by picture.
        shadowOf(setting.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = started();
        // After the pick, the app asks the system crop action to write into the URI it passes as
        // EXTRA_OUTPUT.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the image to that output path itself before reporting RESULT_OK, because
        // the app reads the cropped file from there.
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(setting.get()).receiveResult(crop, Activity.RESULT_OK, null);
        String[] face = new String[1];
        // face is a one-element array, so the lambda can store the polled value for use after the
        // wait; polling stops once userFace is non-empty.
        waitFor(() -> !(face[0] = shortInfo(me).get("userFace").getAsString()).isEmpty());
        assertPicture(face[0]);
        ImageView head = setting.get().findViewById(R.id.img_head);
        // Glide shows the loaded image through a TransitionDrawable whose layer 1 is a
        // GlideDrawable, so this waits until the upload's image reaches the view.
        waitFor(() -> head.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) head.getDrawable()).getDrawable(1) instanceof GlideDrawable);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
    }

    // --- helpers

    private ActivityController<SettingActivity> setting(ActivityController<MainActivity> main) throws Exception {
        // The Home tab's head image opens SettingActivity, and open returns its controller.
        click(fragment(main.get(), HomeFragment.class).getView().findViewById(R.id.img_head));
        return open(SettingActivity.class);
    }

    private JsonObject shortInfo(int user) throws Exception {
        return get("api/userBase/getShortInfo/" + user).getAsJsonObject("userBase");
    }

    /** Taps the row showing the name, as a finger would. */
    private void tapRow(RecyclerView list, String name) throws Exception {
        TextView[] shown = new TextView[1];
        // The row must be laid out with a height before a tap at its position can hit it.
        waitFor(() -> (shown[0] = find(list, name)) != null && shown[0].getHeight() > 0);
        tapRow(list, shown[0]);
    }

    private long refreshes() {
        // Counts every refresh.msg broadcast that the shadow application has recorded so far.
        return shadowOf(app()).getBroadcastIntents().stream().filter(i -> "refresh.msg".equals(i.getAction())).count();
    }

    private void push(String module, String businessId) {
        // The notification-opened broadcast is limited to the app's own package and carries module
        // and businessId as a JSON string in EXTRA_EXTRA.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"module\":\"" + module + "\",\"businessId\":\"" + businessId + "\"}"));
    }

    /** Seller starts a trade with the buyer (as 发起交易 does); returns the buyer's newest order id. */
    private int order(int seller, int buyer, String products) throws Exception {
        // The amount is fixed at 12.5 and the order goes to the buyer unpaid; the first item of
        // the buyer's list is taken as the one just added.
        call("api/userOrder/add", "{\"orderAmount\":12.5,\"orderType\":2,\"payStatus\":0,\"products\":\"" + products
                + "\",\"shopId\":" + shop(seller) + ",\"userId\":" + buyer + ",\"remark\":\"\",\"status\":0}");
        JsonObject list = json(call("api/userOrder/getList?userId=" + buyer + "&payStatus=-2&status=-2&page=1&pageSize=20", null));
        return list.getAsJsonArray("userOrderItems").get(0).getAsJsonObject().get("orderId").getAsInt();
    }

    private void opens(View root, int id, Class<? extends Activity> screen) throws Exception {
        click(root.findViewById(id));
        started(screen);
    }

    private Intent started() throws Exception {
        Intent[] intent = new Intent[1];
        // Takes intents off the shadow application's queue one at a time, so each call returns the
        // next start not yet read.
        waitFor(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static View first(View root, Predicate<View> match) {
        // Pre-order depth-first search: the root is tested before its children, the first match in
        // child order wins, and null is returned when nothing matches.
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
