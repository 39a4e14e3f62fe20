package com.talvilor.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.view.activity.bank.BillActivity;
import com.talvilor.app.view.activity.bank.BillDetailByWithDrawActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.activity.shop.CompanyApproveActivity;
import com.talvilor.app.view.activity.shop.CompanyApproveDetailActivity;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.activity.user.AccountSecurityActivity;
import com.talvilor.app.view.activity.user.ForgetPayPwd1Activity;
import com.talvilor.app.view.activity.user.ForgetPayPwd2Activity;
import com.talvilor.app.view.activity.user.ModifyPayPwdActivity;
import com.talvilor.app.view.activity.user.ModifyPhoneNumActivity;
import com.talvilor.app.view.activity.user.PayPwdManageActivity;
import com.talvilor.app.view.fragment.MineFragment;
import com.talvilor.app.widget.imagebrowse.ImagePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J46, J48, J49: bills, withdrawal detail, pay password change and reset, bound phone, company certification. */
public class PayPwdCertTest extends AppTestBase {

    private static final String A = "13800000001", B = "13800000002", PWD = "abc123", PAY = "123456";

    /** J42 + J43: the seller's bills after a finished sale and a withdrawal, filtered, opened. */
    @Test
    public void billsListFilterAndOpenDetails() throws Exception {
        int seller = user(A), buyer = user(B);
        post("api/userPartner/add", "userId", seller, "partnerId", buyer);
        post("api/userPartner/add", "userId", buyer, "partnerId", seller);
        int orderId = sale(seller, buyer);
        int card = bindCard(seller, A, "6222020000000001", "110101199001011234");
        post("api/userWithdraw/add", "userId", seller, "amount", "30", "bankAccId", card);

        MainActivity main = signIn(A);
        click(main.findViewById(R.id.tv_bill));
        BillActivity bills = open(BillActivity.class);
        RecyclerView list = (RecyclerView) bills.findViewById(R.id.rlv_bill);
        waitFor(() -> rows(list) == 2);
        assertEquals("-30.00", amount(list, 0));
        assertEquals("+100.00", amount(list, 1));

        filter(bills, "收入");
        waitFor(() -> rows(list) == 1 && "+100.00".equals(amount(list, 0)));
        tapRow(list, 0);
        OrderDetailActivity order = open(OrderDetailActivity.class);
        assertEquals(orderId, order.getIntent().getIntExtra("order.id", 0));
        assertEquals("income", order.getIntent().getStringExtra("billtype"));

        filter(bills, "提现");
        waitFor(() -> rows(list) == 1 && "-30.00".equals(amount(list, 0)));
        tapRow(list, 0);
        BillDetailByWithDrawActivity detail = open(BillDetailByWithDrawActivity.class);
        waitFor(() -> text(detail, R.id.tv_withdraw_amount).length() > 0);
        assertEquals("申请提现(未审核)", text(detail, R.id.tv_state1));
        assertEquals("¥ 30.00", text(detail, R.id.tv_withdraw_amount));
        assertEquals("¥ 0.0", text(detail, R.id.tv_fee));
        assertEquals("中国工商银行(0001)", text(detail, R.id.tv_bank_into));
        assertTrue(text(detail, R.id.time1).length() > 0);
    }

    /** J44: the bind-a-card gate, the four checks, then the new pay password pays and unbinds, the old one doesn't. */
    @Test
    public void changePayPassword() throws Exception {
        int me = user(A), seller = user(B);
        AccountSecurityActivity security = security(signIn(A), "False");
        click(security.findViewById(R.id.lyt_sign_pwd));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先绑定银行卡并设置支付密码"));

        int card = bindCard(me, A, "6222020000000001", "110101199001011234");
        click(security(signIn(A), "True").findViewById(R.id.lyt_sign_pwd));
        ModifyPayPwdActivity modify = open(ModifyPayPwdActivity.class);
        String[][] steps = {{"edit_old_pwd", PAY, "原密码不能为空"}, {"edit_new_pwd", "654321", "新密码不能为空"},
                {"edit_confirm_pwd", "654320", "确认密码不能为空"}, {"edit_confirm_pwd", "654321", "两次密码不一致"}};
        for (String[] step : steps) {
            click(modify.findViewById(R.id.tv_confirm));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            type(modify, id(step[0]), step[1]);
        }
        click(modify.findViewById(R.id.tv_confirm));
        waitFor(modify::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());

        int orderId = order(seller, me), address = address(me);
        for (String pwd : new String[] {PAY, "654321"}) {
            boolean ok = !pwd.equals(PAY);
            assertEquals(ok, post("api/userOrder/pay2", "payType", "APP_Card", "addressId", address, "bankAccId", card,
                    "orderId", orderId, "userId", me, "payPwd", pwd).get("code").getAsInt() == 1);
            assertEquals(ok, post("api/bankAccount/del", "userId", me, "bankAccNo", "6222020000000001", "payPwd", pwd)
                    .get("code").getAsInt() == 1);
        }
    }

    /** J45: 忘记密码 in the wrong-password popup, phone + ID card as bound + SMS code, then a new pay password. */
    @Test
    public void resetPayPasswordFromPopup() throws Exception {
        int me = user(A);
        bindCard(me, A, "6222020000000001", "11010119900101123X");
        click(security(signIn(A), "True").findViewById(R.id.lyt_phone));
        PayPwdManageActivity manage = open(PayPwdManageActivity.class);
        keyIn(manage, "111111");
        waitFor(() -> clickText("忘记密码"));

        ForgetPayPwd1Activity forget = open(ForgetPayPwd1Activity.class);
        assertEquals("138****0001", text(forget, R.id.edit_phone));
        type(forget, R.id.edit_idcard, "11010119900101123x");
        type(forget, R.id.edit_phone, A);
        click(forget.findViewById(R.id.tv_get_code));
        waitFor(() -> StubServer.lastCode(A) != null && !"发送验证码".equals(text(forget, R.id.tv_get_code)));
        type(forget, R.id.edit_code, StubServer.lastCode(A));
        click(forget.findViewById(R.id.tv_sumbit));
        ForgetPayPwd2Activity reset = open(ForgetPayPwd2Activity.class);
        type(reset, R.id.edit_new_pwd, "112233");
        type(reset, R.id.edit_confirm_pwd, "112233");
        click(reset.findViewById(R.id.tv_confirm));
        waitFor(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, post("api/userBase/checkPayPassword", "userId", me, "payPwd", "112233").get("code").getAsInt());
        assertEquals(0, post("api/userBase/checkPayPassword", "userId", me, "payPwd", PAY).get("code").getAsInt());
    }

    /** J46: pay password, code to the new phone, its two checks; the new phone then logs in and shows. */
    @Test
    public void changeBoundPhone() throws Exception {
        int me = user(A);
        bindCard(me, A, "6222020000000001", "110101199001011234");
        MainActivity main = signIn(A);
        click(security(main, "True").findViewById(R.id.lyt_phone));
        PayPwdManageActivity manage = open(PayPwdManageActivity.class);
        keyIn(manage, PAY);
        ModifyPhoneNumActivity modify = open(ModifyPhoneNumActivity.class);
        type(modify, R.id.edit_phone, "1390000");
        click(modify.findViewById(R.id.tv_sumbit));
        assertEquals("手机号码有误", ShadowToast.getTextOfLatestToast());
        String phone = "13900000009";
        type(modify, R.id.edit_phone, phone);
        click(modify.findViewById(R.id.tv_sumbit));
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        click(modify.findViewById(R.id.tv_get_code));
        waitFor(() -> StubServer.lastCode(phone) != null);
        type(modify, R.id.edit_code, StubServer.lastCode(phone));
        click(modify.findViewById(R.id.tv_sumbit));
        waitFor(modify::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());

        assertEquals(phone, text(security(main, "True"), R.id.tv_phone));
        signIn(phone);
    }

    /** J48 + J49: the six checks, area and three photos through the image store, 审核中, then the detail. */
    @Test
    public void companyCertification() throws Exception {
        user(A);
        MainActivity main = signIn(A);
        View mine = mine(main);
        waitFor(() -> "未认证".equals(((TextView) mine.findViewById(R.id.tv_cert_status)).getText().toString()));
        click(mine.findViewById(R.id.rlt_approve));
        CompanyApproveActivity form = open(CompanyApproveActivity.class);
        String[][] steps = {{"edit_company_name", "杭州茶叶有限公司", "请输入企业名称"},
                {"edit_license", "91330100MA2B000000", "请输入执照号码"}, {"tv_area", null, "请选择经营地区"},
                {"edit_street", "文三路1号", "请填写详细地址"}, {"edit_legal", "张三", "请输入法人姓名"},
                {"edit_idcard", "110101199001011234", "请输入法人身份证"}};
        for (String[] step : steps) {
            click(form.findViewById(R.id.tv_sumbit));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            if (step[1] != null) {
                type(form, id(step[0]), step[1]);
            } else {
                pickArea(form);
            }
        }
        int[] slots = {R.id.lyt_linces, R.id.lyt_front, R.id.lyt_idback};
        for (int i = 0; i < slots.length; i++) {
            click(form.findViewById(slots[i]));
            assertTrue(clickText("从手机相册选择"));
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("p" + i + ".png"))));
        }
        click(form.findViewById(R.id.tv_sumbit));
        waitFor(form::isFinishing);
        View again = mine(signIn(A));
        waitFor(() -> "审核中".equals(((TextView) again.findViewById(R.id.tv_cert_status)).getText().toString()));
        click(again.findViewById(R.id.rlt_approve));
        CompanyApproveDetailActivity detail = open(CompanyApproveDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_company).length() > 0);
        assertEquals("杭州茶叶有限公司", text(detail, R.id.tv_company));
        assertEquals("审核中", text(detail, R.id.tv_approve_statue));
        click(detail.findViewById(R.id.img_idfront));
        ImagePageActivity image = open(ImagePageActivity.class);
        String url = image.getIntent().getStringArrayExtra("image.urls")[0];
        assertNotNull(StubServer.file(url.substring(url.indexOf("/files/") + 7)));
    }

    // ---- screens ----

    private AccountSecurityActivity security(MainActivity main, String isCert) throws Exception {
        waitFor(() -> isCert.equals(FYApplication.isCert));
        click(mine(main).findViewById(R.id.lyt_account_security));
        return open(AccountSecurityActivity.class);
    }

    /** next(), passing over the permission request MainActivity makes at start (it has no screen here). */
    private <T extends Activity> T open(Class<T> expected) throws Exception {
        waitFor(() -> {
            dropPermissionRequests();
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        return next(expected);
    }

    private MainActivity signIn(String phone) throws Exception {
        dropPermissionRequests();
        return login(phone, PWD);
    }

    private void dropPermissionRequests() {
        for (Intent i; (i = shadowOf(app()).peekNextStartedActivity()) != null && i.getComponent() == null
                && String.valueOf(i.getAction()).endsWith("REQUEST_PERMISSIONS"); ) {
            shadowOf(app()).getNextStartedActivity();
        }
    }

    private View mine(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.tb_slide)).getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private void keyIn(PayPwdManageActivity manage, String digits) {
        View keyboard = manage.findViewById(R.id.view_keyboard);
        for (char c : digits.toCharArray()) {
            click(keyboard.findViewWithTag(String.valueOf(c)));
        }
    }

    private void pickArea(CompanyApproveActivity form) throws Exception {
        click(form.findViewById(R.id.tv_area));
        AddressSelectActivity select = open(AddressSelectActivity.class);
        RecyclerView rows = (RecyclerView) select.findViewById(R.id.rlv_address);
        for (int level = 0; level < 3; level++) {
            waitFor(() -> rows.getChildCount() > 0);
            tapRow(rows, 0);
        }
        assertTrue(select.isFinishing());
        shadowOf(form).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    private void filter(BillActivity bills, String label) {
        click(bills.findViewById(R.id.tv_bar_right));
        GridView grid = (GridView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.grid_filter);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
    }

    /** Data rows shown (the adapter may add a load-more row), 0 before the first reply. */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : Math.min(list.getChildCount(), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    private static String amount(RecyclerView list, int row) {
        return ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_amount)).getText().toString();
    }

    private void tapRow(RecyclerView list, int row) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // not a double tap
        View child = list.getLayoutManager().findViewByPosition(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        click(list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    /** Clicks the first view of the latest dialog showing the text; false if there is none. */
    private static boolean clickText(String text) {
        View v = ShadowDialog.getLatestDialog() == null ? null : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v != null) {
            v.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return v != null;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private File picture(String name) throws Exception {
        File f = new File(app().getFilesDir(), name);
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    // ---- preconditions, through the calls the apps make ----

    private int user(String phone) throws Exception {
        register(phone, PWD);
        return post("api/userBase/login", "name", phone, "pwd", PWD).getAsJsonObject("userBase").get("userId").getAsInt();
    }

    /** Pay password and a bound debit card, as BindBankCardByEnter / BindBankCard do; returns bankAccId. */
    private int bindCard(int userId, String phone, String cardNo, String idCard) throws Exception {
        post("api/userBase/changePayPassword", "newPwd", PAY, "userId", userId);
        String tx = post("api/bankAccount/addBankAccount2", "userId", userId, "bankAccNo", cardNo, "trueName", "张三",
                "idCard", idCard, "userMobile", phone, "city", "杭州", "branchName", "西湖支行").get("txSNBinding").getAsString();
        post("api/bankAccount/addBankAccount3", "userId", userId, "txSNBinding", tx, "smsValidationCode", StubServer.lastCode(phone));
        return first("api/bankAccount/getBankAccountList?userId=" + userId, "bankAccountItems", "bankAccId");
    }

    private int order(int seller, int buyer) throws Exception {
        post("api/userOrder/add", "shopId", shop(seller), "userId", buyer, "orderAmount", "100", "products", "茶叶", "orderType", 2);
        return first("api/userOrder/getList?userId=" + buyer, "userOrderItems", "orderId");
    }

    private int address(int userId) throws Exception {
        post("api/userAddress/Add", "userId", userId, "contactName", "李四", "contactPhone", B, "province", "浙江省",
                "city", "杭州市", "county", "西湖区", "address", "文三路2号");
        return first("api/userAddress/getList?userId=" + userId, "userAddressItems", "addressId");
    }

    /** A sale of 100.00 paid by card, shipped and received; returns the order id. */
    private int sale(int seller, int buyer) throws Exception {
        int orderId = order(seller, buyer);
        int card = bindCard(buyer, B, "6217000000000002", "110101199202021234");
        int address = address(buyer);
        String no = post("api/userOrder/pay2", "payType", "APP_Card", "addressId", address, "bankAccId", card,
                "orderId", orderId, "payPwd", PAY, "userId", buyer).get("paymentNo").getAsString();
        post("api/userOrder/pay3", "paymentNo", no, "orderId", orderId, "userId", buyer, "addressId", address,
                "smsValidationCode", StubServer.lastCode(B));
        post("api/userOrder/addDeliver", "orderId", orderId, "shopId", shop(seller), "deliverCompany", "顺丰", "deliverNo", "SF1");
        post("api/userOrder/check", "orderId", orderId, "userId", buyer);
        return orderId;
    }

    private int shop(int userId) throws Exception {
        return new JsonParser().parse(call("api/userBase/getShortInfo/" + userId, null)).getAsJsonObject()
                .getAsJsonObject("userBase").get("shopId").getAsInt();
    }

    /** A field of the first item of a list reply. */
    private int first(String path, String list, String field) throws Exception {
        return new JsonParser().parse(call(path, null)).getAsJsonObject().getAsJsonArray(list).get(0).getAsJsonObject()
                .get(field).getAsInt();
    }

    private JsonObject post(String path, Object... kv) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return new JsonParser().parse(call(path, body.toString())).getAsJsonObject();
    }
}
