/*
 * Drives the app's payment, bill and certification screens under Robolectric against a stub
 * server. Each test creates its users and preconditions through the same API calls the apps make,
 * logs in as A, then walks the screens with the base class's click, type and next helpers. Checks
 * cover toasts, view texts and the extras of started activities. Several tests finish by asking
 * the server directly whether the change took effect, through code() on raw replies or get(). The
 * private helpers below serve every test: screen navigation first, then API preconditions.
 */
package com.talvilor.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.domain.bean.bank.UserBillListBean;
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
import com.talvilor.app.widget.imagebrowse.ImagePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J46, J48, J49: bills, withdrawal detail, pay password change and reset, bound phone, company certification. */
public class PayPwdCertTest extends AppTestBase {

    /**
     * A is the account whose screens every test drives; B is the other party: buyer in the bills
     * test, seller in the pay-password test, and the contact phone on addresses.
     */
    private static final String A = "13800000001", B = "13800000002";

    /** J42 + J43: the seller's bills after a finished sale and a withdrawal, filtered, opened; then three pages. */
    @Test
    public void billsListFilterAndOpenDetails() throws Exception {
        int seller = user(A), buyer = user(B);
        post("api/userPartner/add", "userId", seller, "partnerId", buyer);
        post("api/userPartner/add", "userId", buyer, "partnerId", seller);
        int orderId = sale(seller, buyer);
        int card = bindCard(seller, A, "6222020000000001", "110101199001011234");
        int withdrawId = post("api/userWithdraw/add", "userId", seller, "amount", "30", "bankAccId", card).get("withdrawId").getAsInt();

        MainActivity main = login(A, PWD);
        click(main.findViewById(R.id.tv_bill));
        BillActivity bills = next(BillActivity.class);
        RecyclerView list = (RecyclerView) bills.findViewById(R.id.rlv_bill);
        // Waits until both the sale and the withdrawal have arrived, then expects the withdrawal
        // at row 0 above the sale.
        waitFor(() -> rows(list) == 2);
        assertEquals("-30.00", amount(list, 0));
        assertEquals("+100.00", amount(list, 1));

        filter(bills, "收入");
        waitFor(() -> rows(list) == 1 && "+100.00".equals(amount(list, 0)));
        tapRow(list, 0);
        OrderDetailActivity order = next(OrderDetailActivity.class);
        // The income row must open the order detail for the very order sale() created, tagged with
        // billtype "income".
        assertEquals(orderId, order.getIntent().getIntExtra("order.id", 0));
        assertEquals("income", order.getIntent().getStringExtra("billtype"));

        filter(bills, "提现");
        waitFor(() -> rows(list) == 1 && "-30.00".equals(amount(list, 0)));
        tapRow(list, 0);
        BillDetailByWithDrawActivity detail = next(BillDetailByWithDrawActivity.class);
        waitFor(() -> text(detail, R.id.tv_withdraw_amount).length() > 0);
        assertEquals("申请提现(未审核)", text(detail, R.id.tv_state1));
        assertEquals("¥ 30.00", text(detail, R.id.tv_withdraw_amount));
        assertEquals("¥ 0.0", text(detail, R.id.tv_fee));
        // The bracketed digits are the last four of the bound card 6222020000000001.
        assertEquals("中国工商银行(0001)", text(detail, R.id.tv_bank_into));
        assertTrue(text(detail, R.id.time1).length() > 0);
        // The same withdrawal, its businessId a plain id.
        BaseQuickAdapter<UserBillListBean.UserBillItemsBean, ?> rows = (BaseQuickAdapter) layout(list).getAdapter();
        // Replaces the adapter's rows with one hand-built item so tapping row 0 exercises a bare
        // numeric businessId; the single quotes and unquoted names rely on Gson's lenient parsing
        // of strings.
        rows.setNewData(new ArrayList<>(Collections.singletonList(new Gson().fromJson("{billType:'withdraw',title:'提现',amount:'-30.00',businessId:'"
                + withdrawId + "'}", UserBillListBean.UserBillItemsBean.class))));
        tapRow(list, 0);
        BillDetailByWithDrawActivity plain = next(BillDetailByWithDrawActivity.class);
        waitFor(() -> "¥ 30.00".equals(text(plain, R.id.tv_withdraw_amount)));

        // With the first withdrawal of 30 these 40 make 41 rows under the withdrawal filter.
        for (int i = 0; i < 40; i++) {
            post("api/userWithdraw/add", "userId", seller, "amount", "1", "bankAccId", card);
        }
        // Filtering again reloads the list from its first page, so the count below only grows as
        // further pages are fetched.
        filter(bills, "提现");
        // 41 withdrawals: pages of 20, 20 and 1, asked for as the list reaches its end.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) layout(list).getAdapter()).getData().size() == 41);
    }

    /** J44: the bind-a-card gate, the four checks, then the new pay password pays and unbinds, the old one doesn't. */
    @Test
    public void changePayPassword() throws Exception {
        int me = user(A), seller = user(B);
        // No card is bound yet, so the helper waits for FYApplication.isCert to read "False"
        // before opening the security screen.
        AccountSecurityActivity security = security(login(A, PWD), "False");
        click(security.findViewById(R.id.lyt_sign_pwd));
        // Without a bound card the pay password entry shows this dialog instead of opening
        // ModifyPayPwdActivity.
        assertNotNull(find(dialog(), "请先绑定银行卡并设置支付密码"));

        int card = bindCard(me, A, "6222020000000001", "110101199001011234");
        // Logs in again after binding and waits for isCert to read "True", so the same entry now
        // opens the change screen.
        click(security(login(A, PWD), "True").findViewById(R.id.lyt_sign_pwd));
        ModifyPayPwdActivity modify = next(ModifyPayPwdActivity.class);
        // Each click happens before its field is filled, so the toast names the first empty field.
        // Old, new and confirm are each reported empty in turn. The confirm field first gets
        // 654320 against 654321 to trigger the mismatch, then is retyped to 654321.
        String[][] steps = {{"edit_old_pwd", PAY, "原密码不能为空"}, {"edit_new_pwd", "654321", "新密码不能为空"},
                {"edit_confirm_pwd", "654320", "确认密码不能为空"}, {"edit_confirm_pwd", "654321", "两次密码不一致"}};
        for (String[] step : steps) {
            click(modify.findViewById(R.id.tv_confirm));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            type(modify, id(step[0]), step[1]);
        }
        // All four fields are now valid, so the screen finishes with the success toast.
        click(modify.findViewById(R.id.tv_confirm));
        waitFor(modify::isFinishing);
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());

        int orderId = order(seller, me), address = address(me);
        // The old password is tried first, while the card is still bound, so its failures can only
        // come from the password. Trying 654321 first would unbind the card and leave nothing to
        // test.
        for (String pwd : new String[] {PAY, "654321"}) {
            boolean ok = !pwd.equals(PAY);
            assertEquals(ok, code(call("api/userOrder/pay2", body("payType", "APP_Card", "addressId", address, "bankAccId", card,
                    "orderId", orderId, "userId", me, "payPwd", pwd))) == 1);
            assertEquals(ok, code(call("api/bankAccount/del", body("userId", me, "bankAccNo", "6222020000000001", "payPwd", pwd))) == 1);
        }
    }

    /**
     * J45: 忘记密码 in the wrong-password popup, the stored phone (shown masked) + ID card as bound + SMS code, then a new pay
     * password.
     */
    @Test
    public void resetPayPasswordFromPopup() throws Exception {
        int me = user(A);
        // The ID card is bound with an upper-case X; the form below is typed with a lower-case x
        // and still passes.
        bindCard(me, A, "6222020000000001", "11010119900101123X");
        click(security(login(A, PWD), "True").findViewById(R.id.lyt_phone));
        PayPwdManageActivity manage = next(PayPwdManageActivity.class);
        // Keying 111111 brings up the popup that offers 忘记密码 rather than opening the next screen.
        keys(manage.getWindow().getDecorView(), "111111");
        waitFor(() -> find(dialog(), "忘记密码") != null);
        clickText(dialog(), "忘记密码");

        ForgetPayPwd1Activity forget = next(ForgetPayPwd1Activity.class);
        // A is shown with its middle four digits masked: 13800000001 becomes 138****0001.
        assertEquals("138****0001", text(forget, R.id.edit_phone));
        type(forget, R.id.edit_idcard, "11010119900101123x");
        click(forget.findViewById(R.id.tv_get_code));
        // Waits for both the sent toast and the button leaving its 发送验证码 label before reading the
        // code.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()) && !"发送验证码".equals(text(forget, R.id.tv_get_code)));
        // The SMS code is read from what the stub server last sent to A.
        type(forget, R.id.edit_code, StubServer.lastCode(A));
        click(forget.findViewById(R.id.tv_sumbit));
        ForgetPayPwd2Activity reset = next(ForgetPayPwd2Activity.class);
        type(reset, R.id.edit_new_pwd, "112233");
        type(reset, R.id.edit_confirm_pwd, "112233");
        click(reset.findViewById(R.id.tv_confirm));
        waitFor(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // Code 1 means the server accepts the password, 0 that it refuses it: only the new one
        // passes.
        assertEquals(1, code(call("api/userBase/checkPayPassword", body("userId", me, "payPwd", "112233"))));
        assertEquals(0, code(call("api/userBase/checkPayPassword", body("userId", me, "payPwd", PAY))));
    }

    /** J46: pay password, code to the new phone, its two checks; the new phone then logs in and shows. */
    @Test
    public void changeBoundPhone() throws Exception {
        int me = user(A);
        bindCard(me, A, "6222020000000001", "110101199001011234");
        MainActivity main = login(A, PWD);
        click(security(main, "True").findViewById(R.id.lyt_phone));
        PayPwdManageActivity manage = next(PayPwdManageActivity.class);
        // With the correct pay password the manage screen goes straight on to
        // ModifyPhoneNumActivity.
        keys(manage.getWindow().getDecorView(), PAY);
        ModifyPhoneNumActivity modify = next(ModifyPhoneNumActivity.class);
        // Seven digits fail the phone check before any code is asked for.
        type(modify, R.id.edit_phone, "1390000");
        click(modify.findViewById(R.id.tv_sumbit));
        assertEquals("手机号码有误", ShadowToast.getTextOfLatestToast());
        String phone = "13900000009";
        type(modify, R.id.edit_phone, phone);
        click(modify.findViewById(R.id.tv_sumbit));
        // A valid eleven-digit number without a code fails on the code instead.
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        click(modify.findViewById(R.id.tv_get_code));
        // The code must be recorded for the new number, not for A.
        waitFor(() -> StubServer.lastCode(phone) != null);
        type(modify, R.id.edit_code, StubServer.lastCode(phone));
        click(modify.findViewById(R.id.tv_sumbit));
        waitFor(modify::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());

        // Back on the same main screen, the security page shows the new number, and logging in
        // with it and the unchanged login password works.
        assertEquals(phone, text(security(main, "True"), R.id.tv_phone));
        login(phone, PWD);
    }

    /** J48 + J49: the six checks, area and three photos through the image store, 审核中, then the detail. */
    @Test
    public void companyCertification() throws Exception {
        int me = user(A);
        MainActivity main = login(A, PWD);
        View mine = mine(main);
        // A fresh user starts as 未认证.
        waitFor(() -> "未认证".equals(text(mine, R.id.tv_cert_status)));
        click(mine.findViewById(R.id.rlt_approve));
        CompanyApproveActivity form = next(CompanyApproveActivity.class);
        // Same pattern as the pay-password steps: submitting before each field is filled yields
        // that field's message. A null value marks the area, which is picked through
        // AddressSelectActivity instead of typed.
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
        // Taking a photo first, with the camera permission refused, must not break the form.
        click(form.findViewById(R.id.lyt_linces));
        clickText(dialog(), "拍摄照片");
        refuseCamera();
        // Each of the three slots gets an image through the gallery branch: the pick intent is
        // answered with RESULT_OK and a local file, p0.png to p2.png.
        int[] slots = {R.id.lyt_linces, R.id.lyt_front, R.id.lyt_idback};
        for (int i = 0; i < slots.length; i++) {
            click(form.findViewById(slots[i]));
            clickText(dialog(), "从手机相册选择");
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("p" + i + ".png"))));
        }
        // The camera, cancelled, leaves the licence picked above in its slot.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Once a licence is picked the slot is tapped through img_license.
        click(form.findViewById(R.id.img_license));
        clickText(dialog(), "拍摄照片");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(form.findViewById(R.id.tv_sumbit));
        waitFor(form::isFinishing);
        // A new login is used to read the certification status, which must now be 审核中.
        View again = mine(login(A, PWD));
        waitFor(() -> "审核中".equals(text(again, R.id.tv_cert_status)));
        click(again.findViewById(R.id.rlt_approve));
        CompanyApproveDetailActivity detail = next(CompanyApproveDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_company).length() > 0);
        assertEquals("杭州茶叶有限公司", text(detail, R.id.tv_company));
        assertEquals("审核中", text(detail, R.id.tv_approve_statue));
        // Tapping the ID front image opens the image browser, whose first URL must resolve to a
        // stored picture.
        click(detail.findViewById(R.id.img_idfront));
        ImagePageActivity image = next(ImagePageActivity.class);
        assertPicture(image.getIntent().getStringArrayExtra("image.urls")[0]);
        // The server record is checked as well: all three photo fields must point at stored
        // pictures.
        JsonObject cert = get("api/shop/getCertInfo/" + shop(me) + "/" + me).getAsJsonObject("shopCert");
        for (String field : new String[] {"picUrl", "idFront", "idBack"}) {
            assertPicture(cert.get(field).getAsString());
        }
    }

    // ---- screens ----

    private AccountSecurityActivity security(MainActivity main, String isCert) throws Exception {
        // isCert is held as the string "True" or "False", so callers pass the state the server
        // should report; waiting here keeps the security screen from opening on a stale value.
        waitFor(() -> isCert.equals(FYApplication.isCert));
        click(mine(main).findViewById(R.id.lyt_account_security));
        return next(AccountSecurityActivity.class);
    }

    /**
     * Taps the first row at each of three levels of the address list, then hands
     * AddressSelectActivity's result back to the form.
     */
    private void pickArea(CompanyApproveActivity form) throws Exception {
        click(form.findViewById(R.id.tv_area));
        AddressSelectActivity select = next(AddressSelectActivity.class);
        RecyclerView rows = (RecyclerView) select.findViewById(R.id.rlv_address);
        for (int level = 0; level < 3; level++) {
            tapRow(rows, 0);
        }
        result(select, form);
    }

    /**
     * Opens the filter popup and clicks the grid item whose adapter item equals label. The items
     * are compared with equals, so they must be the label strings themselves. A label with no
     * match clicks nothing.
     */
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
        // Finds the row by adapter position through the layout manager, so the row must already be
        // laid out.
        return text(list.getLayoutManager().findViewByPosition(row), R.id.tv_amount);
    }

    /**
     * Resolves a field name from the step tables to its view id at run time; an unknown name
     * yields 0.
     */
    private int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    // ---- preconditions, through the calls the apps make ----

    private int order(int seller, int buyer) throws Exception {
        // Takes the first item of the buyer's order list. Each buyer here gets at most one order,
        // so that item is the one just added.
        post("api/userOrder/add", "shopId", shop(seller), "userId", buyer, "orderAmount", "100", "products", "茶叶", "orderType", 2);
        return first("api/userOrder/getList?userId=" + buyer, "userOrderItems", "orderId");
    }

    /**
     * Adds one address and returns the first of the user's list, which for these fresh users is
     * that address.
     */
    private int address(int userId) throws Exception {
        post("api/userAddress/Add", "userId", userId, "contactName", "李四", "contactPhone", B, "province", "浙江省",
                "city", "杭州市", "county", "西湖区", "address", "文三路2号");
        return first("api/userAddress/getList?userId=" + userId, "userAddressItems", "addressId");
    }

    /** A sale of 100.00 paid by card, shipped and received; returns the order id. */
    private int sale(int seller, int buyer) throws Exception {
        // Each step needs the one before it. Payment needs the order, card and address. pay2
        // returns the paymentNo that pay3 confirms with the SMS code last sent to B. The seller's
        // shop then ships, and the buyer's check closes the sale.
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

    /** A field of the first item of a list reply. */
    private int first(String path, String list, String field) throws Exception {
        // An empty list makes get(0) throw, so a missing precondition fails the test here.
        return get(path).getAsJsonArray(list).get(0).getAsJsonObject().get(field).getAsInt();
    }

    /**
     * Reads the reply's code field; the tests treat 1 as accepted and anything else as refused.
     */
    private static int code(String reply) {
        return json(reply).get("code").getAsInt();
    }
}
