/*
 * Drives the app's refund and appeal screens under Robolectric against StubServer, checking the UI
 * (toasts, order row status, row buttons) and also the server state through direct API calls. Each
 * test builds its fixture through API posts first: paidOrder sets up the seller, shop and buyer,
 * binds cards and pays a 100.00 order, and refund and refused add a 30.00 refund request and the
 * seller's denial on top of it. The helpers orders, row and text read the first laid-out row of a
 * Home tile's order list, and a boolean picks the buyer's or the seller's tab. The fields seller,
 * shop, buyer and order are overwritten by each fixture call, so later helpers act on the most
 * recently created order.
 */
package com.talvilor.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlit.tool.util.widget.view.HorizontalListView;
import com.talvilor.app.view.activity.order.AppealRecodeActivity;
import com.talvilor.app.view.activity.order.ApplyForExplainActivity;
import com.talvilor.app.view.activity.order.ApplyToRefundActivity;
import com.talvilor.app.view.activity.order.ExplainOrderDetailActivity;
import com.talvilor.app.view.activity.order.ToBeShipActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.fragment.TobeShipFragment;
import com.talvilor.app.widget.imagebrowse.ImagePageActivity;
import com.wq.photo.PhotoPickActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31-J36: refunds and appeals on a paid order between two contacts. */
public class RefundTest extends AppTestBase {

    /**
     * Account phone numbers: each is registered by user() and logged in with the shared PWD, and
     * BUYER also keys StubServer.lastCode for the payment's SMS code.
     */
    private static final String SELLER = "13800000001", BUYER = "13800000002";
    /**
     * Server ids of the current fixture; order is reassigned by every paidOrder(card), which the
     * paging test relies on to refund and refuse each new order in turn.
     */
    private int seller, shop, buyer, order;

    @Test
    public void buyerAppliesForRefund() throws Exception {
        paidOrder();
        MainActivity main = login(BUYER, PWD);
        ApplyToRefundActivity a = refundForm(main);
        // With the amount prefilled and no reason typed, the client rejects the submit before
        // anything is sent.
        click(a.findViewById(R.id.function_btn));
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        // The toast is asserted right after typing, with no click, so the amount field validates
        // as its text changes.
        type(a, R.id.tv_refund_amount, ".");
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tv_refund_amount, "30");
        type(a, R.id.edit_refund_reason, "货不对板");
        click(a.findViewById(R.id.function_btn));
        // The submit only opens a confirmation dialog; the request goes out after its 申请退款 button.
        clickText(dialog(), "申请退款");
        // The form finishes only when the server accepts, and waitFor polls because the request
        // completes asynchronously.
        waitFor(a::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // The same pending state shows in the buyer's tab of the refund tile and, after the seller
        // logs in, in the seller's tab.
        assertEquals("退款申请中", text(row(orders(main, R.id.rlt_refund, true), R.id.tv_order_status)));
        assertEquals("退款申请中", text(row(orders(login(SELLER, PWD), R.id.rlt_refund, false), R.id.tv_order_status)));
    }

    /** A refund with photos that the server refuses keeps the form; sent again, it is filed once, naming each photo once. */
    @Test
    public void buyerAppliesForRefundWithPhotos() throws Exception {
        paidOrder();
        MainActivity main = login(BUYER, PWD);
        ApplyToRefundActivity a = refundForm(main);
        type(a, R.id.edit_refund_reason, "货不对板");
        // Two distinct files are picked so that the final record can show whether either was
        // uploaded twice.
        pickPhoto(a, (HorizontalListView) a.findViewById(R.id.hlv_delive), "receipt.png", "parcel.png");
        // 150 exceeds the paid 100.00; the client lets it through, the server refuses it with
        // 退款金额有误, and the form stays open with its photos.
        type(a, R.id.tv_refund_amount, "150");
        click(a.findViewById(R.id.function_btn));
        clickText(dialog(), "申请退款");
        waitFor(() -> "退款金额有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // Only the amount changes on the retry; the photos picked before are sent again with it.
        type(a, R.id.tv_refund_amount, "30");
        click(a.findViewById(R.id.function_btn));
        clickText(dialog(), "申请退款");
        waitFor(a::isFinishing);
        assertEquals("¥ 30.00", text(row(orders(main, R.id.rlt_refund, true), R.id.tv_amount)));
        // The refund's pics field holds the uploaded picture URLs joined by commas.
        String pics = get("api/userOrder/getDetail?userId=" + buyer + "&orderId=" + order).getAsJsonObject("userOrderRefundItem")
                .get("pics").getAsString();
        String[] urls = pics.split(",");
        // Exactly two different URLs after a refused attempt and a retry means the refund is filed
        // once with each photo once; the message shows the raw field on failure.
        assertEquals(pics, 2, urls.length);
        assertNotEquals(urls[0], urls[1]);
        for (String url : urls) {
            assertPicture(url);
        }
    }

    @Test
    public void buyerCancelsRefund() throws Exception {
        refund();
        MainActivity main = login(BUYER, PWD);
        // In the refund tile the buyer's second row button cancels the request once 确定 is
        // confirmed.
        click(row(orders(main, R.id.rlt_refund, true), R.id.tv_btn2));
        clickText(dialog(), "确定");
        waitFor(() -> "退款申请已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling puts the order back to 待发货, so it is listed again under the to-ship tile.
        assertEquals("待发货", text(row(orders(main, R.id.rlt_be_ship, true), R.id.tv_order_status)));
    }

    @Test
    public void sellerAgreesToRefund() throws Exception {
        refund();
        // Index 0 is the seller's tab of the all-orders tile; there tv_btn2 is the agree action.
        RecyclerView list = orders(login(SELLER, PWD), R.id.rlt_all, false);
        click(row(list, R.id.tv_btn2));
        clickText(dialog(), "确定");
        // The status text changes in place on the same row once the server answers.
        waitFor(() -> "卖家同意退款".equals(text(row(list, R.id.tv_order_status))));
        // Both checks match raw JSON substrings: the 30.00 refund is credited to the buyer's
        // allowAmount and a refund bill naming the 茶叶 product is listed.
        assertTrue(call("api/userBase/getAllowAmount?userId=" + buyer, null).contains("\"allowAmount\":30.0"));
        assertTrue(call("api/userBill/getList?billType=refund&page=1&pageSize=20&userId=" + buyer, null).contains("退款-茶叶"));
    }

    @Test
    public void sellerRefusesRefund() throws Exception {
        refund();
        // The refuse button is captured once and clicked twice: first with the server down, then
        // after it is back.
        View refuse = row(orders(login(SELLER, PWD), R.id.rlt_all, false), R.id.tv_btn1);
        // Out of the network the order doesn't load, and 拒绝退款 with a reason sends nothing.
        String url = System.getProperty("talvilor.api.url");
        StubServer.stop();
        try {
            // Clearing old toasts lets the wait below notice the toast raised by the failed order
            // load.
            ShadowToast.reset();
            click(refuse);
            ApplyToRefundActivity offline = next(ApplyToRefundActivity.class);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            type(offline, R.id.edit_deny_reason, "已按约定发货");
            click(offline.findViewById(R.id.function_btn));
            // With the order never loaded, a typed reason neither gets sent nor closes the form.
            assertFalse(offline.isFinishing());
        } finally {
            // The regex keeps the digits between the last colon and the trailing slash, so a URL
            // ending in :8080/ gives 8080; doing it in finally restarts the server even if an
            // assertion above fails.
            StubServer.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/$", "$1")));
        }
        click(refuse);
        ApplyToRefundActivity a = next(ApplyToRefundActivity.class);
        // The form is ready once the order's 100.00 shows in the business amount field.
        waitFor(() -> "100.00".equals(text(a, R.id.tv_business_amount)));
        // A reason of blanks counts as empty and gets the 请填写驳回原因 toast.
        type(a, R.id.edit_deny_reason, "  ");
        click(a.findViewById(R.id.function_btn));
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_deny_reason, "已按约定发货");
        click(a.findViewById(R.id.function_btn));
        waitFor(a::isFinishing);
        RecyclerView list = orders(login(BUYER, PWD), R.id.rlt_all, true);
        assertEquals("卖家拒绝退款", text(row(list, R.id.tv_order_status)));
        // After the refusal the buyer's second button reads 申诉, the entry to the appeal form.
        assertEquals("申诉", text(row(list, R.id.tv_btn2)));
    }

    @Test
    public void buyerAppealsRefusedRefund() throws Exception {
        refused();
        MainActivity main = login(BUYER, PWD);
        click(row(orders(main, R.id.rlt_all, true), R.id.tv_btn2));
        ApplyForExplainActivity a = next(ApplyForExplainActivity.class);
        HorizontalListView photos = (HorizontalListView) a.findViewById(R.id.hlv_delive);
        // The photo strip's adapter is set asynchronously, and pickPhoto needs it to click the add
        // cell.
        waitFor(() -> photos.getAdapter() != null);
        type(a, R.id.edit_explain_reason, "货物破损");
        click(a.findViewById(R.id.tv_apply));
        // A reason without a photo is refused on the client; the apply succeeds below only after
        // one photo is added.
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, photos);
        click(a.findViewById(R.id.tv_apply));
        clickText(dialog(), "提交申诉");
        waitFor(a::isFinishing);
        // Once filed, the same button reads 申诉详情.
        assertEquals("申诉详情", text(row(orders(main, R.id.rlt_all, true), R.id.tv_btn2)));
        // The appeal's photo is looked for in the order detail under the orderrefund files path.
        refundPicture();
    }

    @Test
    public void appealRecords() throws Exception {
        refused();
        String pic = System.getProperty("talvilor.api.url") + "bank/icbc.png";
        // Files the appeal straight through the API; appeal pictures are joined by '|' (unlike the
        // commas of refund pics), and the detail screen below shows both.
        call("api/userOrder/addRefundMediate", "{\"detailId\":0,\"orderId\":" + order + ",\"reasonDesc\":\"货物破损\",\"userId\":"
                + buyer + ",\"pics\":\"" + pic + "|" + pic.replace("icbc", "ccb") + "\"}");
        MainActivity main = login(BUYER, PWD);
        click(main.findViewById(R.id.rlt_recode));
        // The controller is kept so the list can be paused while the detail is on top and resumed
        // afterwards, which makes the row show the updated status.
        ActivityController<AppealRecodeActivity> shown = open(AppealRecodeActivity.class);
        AppealRecodeActivity records = shown.get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rlv_appeal);
        waitFor(() -> list.getAdapter() != null && layout(list).getChildCount() > 0);
        assertEquals("未处理", text(row(list, R.id.tv_order_status)));
        click(list.getChildAt(0));
        shown.pause();
        ExplainOrderDetailActivity d = next(ExplainOrderDetailActivity.class);
        waitFor(() -> "未处理".equals(text(d, R.id.tv_order_status)));
        assertEquals("货物破损", text(d, R.id.tv_explain_reason));
        HorizontalListView pics = (HorizontalListView) d.findViewById(R.id.hlv_explain);
        assertEquals(2, pics.getAdapter().getCount());
        // Position 1 is the second picture.
        pics.performItemClick(pics.getAdapter().getView(1, null, pics), 1, 1);
        // Position 1 arrives as image.index 2, so the extra is one more than the adapter position.
        assertEquals(2, next(ImagePageActivity.class).getIntent().getIntExtra("image.index", 0));
        // function_btn2 on the detail cancels the appeal and closes the screen.
        click(d.findViewById(R.id.function_btn2));
        waitFor(d::isFinishing);
        shown.resume();
        // After resume the row reads 取消申诉; its second button then deletes the record once
        // confirmed.
        waitFor(() -> "取消申诉".equals(text(row(list, R.id.tv_order_status))));
        click(row(list, R.id.tv_btn2));
        clickText(dialog(), "确定");
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // The server's appeal list is empty too, not just the adapter.
        assertTrue(call("api/UserOrderRefundMediate/getList?page=1&pageSize=20&userId=" + buyer, null).contains("\"userOrderRefundMediateItems\":[]"));
    }

    /** J36: 41 appeals come in pages of 20, 20 and 1 as the list reaches its end. */
    @Test
    public void appealRecordsLoadEveryPage() throws Exception {
        refused();
        // The buyer's first bound card, reused to pay every extra order.
        int card = get("api/bankAccount/getBankAccountList?userId=" + buyer).getAsJsonArray("bankAccountItems").get(0)
                .getAsJsonObject().get("bankAccId").getAsInt();
        // Each of the 41 appeals needs its own refused order: pass 0 uses the one from refused(),
        // and every later pass creates, refunds and refuses a new order so order points at it when
        // the appeal is posted.
        for (int i = 0; i < 41; i++) {
            if (i > 0) {
                paidOrder(card);
                refundOrder();
                refuseOrder();
            }
            post("api/userOrder/addRefundMediate", "detailId", 0, "orderId", order, "reasonDesc", "货物破损", "userId", buyer, "pics", "");
        }
        click(login(BUYER, PWD).findViewById(R.id.rlt_recode));
        RecyclerView list = (RecyclerView) next(AppealRecodeActivity.class).findViewById(R.id.rlv_appeal);
        // The wait passes only when all 41 are in the adapter, so the list must keep requesting
        // pages until the short last one.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) layout(list).getAdapter()).getData().size() == 41);
    }

    /** Registers seller and buyer as contacts, binds a card for each, and has the buyer pay a 100.00 order by card. */
    private void paidOrder() throws Exception {
        seller = user(SELLER);
        shop = shop(seller);
        buyer = user(BUYER);
        partners(seller, buyer);
        bindCard(seller, SELLER, "6222020000000000011", "330106199001011001");
        int card = bindCard(buyer, BUYER, "6222020000000000029", "330106199001011002");
        // The buyer's only address, which paidOrder(card) then fetches as the default.
        post("api/userAddress/Add", "userId", buyer, "contactName", "王五", "contactPhone", BUYER, "province", "浙江省",
                "city", "杭州市", "county", "西湖区", "address", "文三路1号");
        paidOrder(card);
    }

    /** Has the buyer pay a new 100.00 order by the card. */
    private void paidOrder(int card) throws Exception {
        // Creates an unpaid order (payStatus 0) of 100 for the shop.
        post("api/userOrder/add", "orderAmount", 100, "orderType", 2, "payStatus", 0, "products", "茶叶", "shopId", shop,
                "userId", buyer, "remark", "十斤", "status", 0);
        // The first entry of the buyer's list is taken as the order just created.
        order = get("api/userOrder/getList?page=1&pageSize=20&userId=" + buyer).getAsJsonArray("userOrderItems").get(0)
                .getAsJsonObject().get("orderId").getAsInt();
        int address = get("api/userAddress/getDefault?userId=" + buyer).getAsJsonObject("userAddress").get("addressId").getAsInt();
        // Payment takes two steps: pay2 starts a card payment and returns its paymentNo, and pay3
        // confirms it with the SMS code StubServer last issued to the buyer.
        String paymentNo = post("api/userOrder/pay2", "payType", "APP_Card", "addressId", address, "accType", "10",
                "bankAccNo", "6222020000000000029", "bankAccId", String.valueOf(card), "tradeType", "APP", "orderId", order,
                "payPwd", PAY, "userId", buyer, "shopId", shop).get("paymentNo").getAsString();
        post("api/userOrder/pay3", "addressId", address, "bankAccNo", "6222020000000000029", "bankName", "中国工商银行",
                "orderId", order, "userId", buyer, "cvn2", "", "paymentNo", paymentNo, "validDate", "",
                "smsValidationCode", StubServer.lastCode(BUYER));
    }

    /** 申请退款 on the buyer's paid order: the form, once it shows the order's amount. */
    private ApplyToRefundActivity refundForm(MainActivity main) throws Exception {
        // On the to-ship tile the buyer's second row button is 申请退款.
        click(row(orders(main, R.id.rlt_be_ship, true), R.id.tv_btn2));
        ApplyToRefundActivity a = next(ApplyToRefundActivity.class);
        // Waiting for the prefilled amount makes sure the order has loaded before the test types
        // over it.
        waitFor(() -> "100.00".equals(text(a, R.id.tv_refund_amount)));
        return a;
    }

    /** The paid order with the buyer's refund request for 30.00 (J31). */
    private void refund() throws Exception {
        paidOrder();
        refundOrder();
    }

    private void refundOrder() throws Exception {
        // Files the same 30.00 refund the UI test files, without photos, so later steps start from
        // a pending refund.
        call("api/userOrder/addRefund", "{\"detailId\":0,\"userId\":" + buyer + ",\"orderId\":" + order + ",\"refundDesc\":\"货不对板\","
                + "\"refundFee\":30,\"tradeType\":\"APP\",\"reasonType\":1,\"pics\":\"\",\"refundType\":1,\"satus\":0}");
    }

    /** The refund request, refused by the seller (J34). */
    private void refused() throws Exception {
        refund();
        refuseOrder();
    }

    private void refuseOrder() throws Exception {
        // denyRefund needs the refund's id as well as the order and shop, so it is read from the
        // order detail first.
        int refundId = get("api/userOrder/getDetail?userId=" + buyer + "&orderId=" + order).getAsJsonObject("userOrderRefundItem")
                .get("refundId").getAsInt();
        call("api/userOrder/denyRefund", "{\"denyDesc\":\"已按约定发货\",\"detailId\":0,\"orderId\":" + order + ",\"refundId\":" + refundId
                + ",\"shopId\":" + shop + ",\"tradeType\":\"APP\"}");
    }

    /** Checks that the order names a refund photo that the image store keeps as the picked picture. */
    private void refundPicture() throws Exception {
        String detail = call("api/userOrder/getDetail?userId=" + buyer + "&orderId=" + order, null);
        // Takes the first http URL under /files/orderrefund/ from the raw detail JSON, stopping at
        // a quote, comma or '|' so that one URL in a list is taken alone.
        Matcher pic = Pattern.compile("http[^\",|]+/files/orderrefund/[^\",|]+").matcher(detail);
        assertTrue(detail, pic.find());
        assertPicture(pic.group());
    }

    /**
     * Taps the add cell and answers the picker, as the device would, with PNG files of these names (receipt.png if none)
     * under the app's files dir.
     */
    private void pickPhoto(Activity a, HorizontalListView photos, String... names) throws Exception {
        // Granted first so that the click isn't stopped by a runtime permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // Position 0 of the strip is the add cell.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        // The click must start PhotoPickActivity, and its intent is reused as the request the
        // result answers.
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names.length == 0 ? new String[] {"receipt.png"} : names) {
            paths.add(picture(name).getAbsolutePath());
        }
        // picture(name) supplies each file; the absolute paths come back under the "data" extra
        // with RESULT_OK.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
    }

    /** Opens a Home tile's order list and returns the seller's or buyer's tab list once it has rows. */
    private RecyclerView orders(MainActivity main, int tile, boolean buyerTab) throws Exception {
        click(main.findViewById(tile));
        ToBeShipActivity a = next(ToBeShipActivity.class);
        // Fragment 0 is the seller's list and 1 the buyer's; the assertion fails if the
        // TobeShipFragment is not at the index chosen.
        Fragment f = a.getSupportFragmentManager().getFragments().get(buyerTab ? 1 : 0);
        assertEquals(buyerTab, f instanceof TobeShipFragment);
        RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.rlv_shiping);
        // Waits for data and for laid-out child views both, because row reads the first laid-out
        // child.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && layout(list).getChildCount() > 0);
        return list;
    }

    /** A view of the first row. */
    private static View row(RecyclerView list, int id) {
        // Every row assertion reads the first laid-out child, so it concerns the order at the top
        // of the list.
        return layout(list).getChildAt(0).findViewById(id);
    }

    private static String text(View v) {
        // The cast fails unless the id names a TextView.
        return ((TextView) v).getText().toString();
    }
}
