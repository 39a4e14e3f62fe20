/*
 * Walks trades between a seller and a buyer who are contacts, from starting a trade through
 * paying, shipping, receiving, cancelling and deleting. Server calls (`order`, `cardPay`, `ship`,
 * `fund`, `address`) put orders into the state a test needs; then the test logs in, opens the list
 * tiles and detail screens, and checks both the screens and the server's `payStatus/status` pair.
 * The fields `seller`, `buyer` and `sellerShop` are shared by every helper and are set only by
 * `contacts`. That means each test must call `contacts` first. The server lists read here are
 * taken as newest first, so index 0 is always the last order made.
 */
package com.talvilor.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvilor.app.base.FYApplication;
import com.talvilor.app.view.activity.bank.BindBankCardByEnterActivity;
import com.talvilor.app.view.activity.contact.ContactDetailActivity;
import com.talvilor.app.view.activity.order.ApplyForTradeActivity;
import com.talvilor.app.view.activity.order.ConfirmPayActivity;
import com.talvilor.app.view.activity.order.OrderDetailActivity;
import com.talvilor.app.view.activity.order.ShippingMsgActivity;
import com.talvilor.app.view.activity.order.ToBeShipActivity;
import com.talvilor.app.view.activity.order.TradeContactActivity;
import com.talvilor.app.view.activity.system.MainActivity;
import com.talvilor.app.view.fragment.TobeShipBySalerFragment;
import com.talvilor.app.view.fragment.TobeShipFragment;
import com.talvilor.app.widget.dialog.BaseServiceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22-J30: trades between two contacts, from creating to paying, shipping, receiving, cancelling and deleting. */
public class OrderTest extends AppTestBase {

    private static final String S = "13900000001", B = "13900000002";
    /**
     * Server ids of the two users and of the seller's shop. They are filled in by `contacts` and
     * stay zero until it runs.
     */
    private int seller, buyer, sellerShop;

    /** Two registered contacts; the seller (and with buyerCard the buyer) has a pay password and a bound card. */
    private void contacts(boolean buyerCard) throws Exception {
        seller = user(S);
        sellerShop = shop(seller);
        buyer = user(B);
        partners(seller, buyer);
        // The seller always has a bound card, so it can be paid and can pay in `fund`. The buyer
        // gets a card only with `buyerCard`, which the balance and uncertified-user paths depend
        // on.
        bindCard(seller, S, "6222020000000017", "110101199001010011");
        if (buyerCard) {
            bindCard(buyer, B, "6222080000000025", "110101199202020022");
        }
    }

    /** An unpaid order of the seller's to the buyer, as ApplyForTrade sends it; returns its id. */
    private int order(String products, double amount) throws Exception {
        // Order type 2, unpaid (payStatus 0, status 0), on the seller's shop for the buyer. This
        // is the state `getOrderStatus(0, 0)` reads as waiting for payment.
        post("api/userOrder/add", "orderAmount", amount, "orderType", 2, "payStatus", 0, "products", products, "shopId", sellerShop,
                "userId", buyer, "remark", "说明", "status", 0);
        return orders("getList", buyer).get(0).getAsJsonObject().get("orderId").getAsInt();
    }

    /** Pays an order with the payer's first card, as ConfirmPay's card path does (pay2, then pay3 with the texted code). */
    private void cardPay(int user, String phone, int id) throws Exception {
        // Picks the payer's first card in the account list. The card id is sent as a string, as
        // the pay call expects.
        int card = get("api/bankAccount/getBankAccountList?accType=00&userId=" + user).getAsJsonArray("bankAccountItems")
                .get(0).getAsJsonObject().get("bankAccId").getAsInt();
        // Each call also adds a new default address for the payer through `address`, so a buyer
        // paid by card several times ends up with several addresses. `pay2` returns the payment
        // number that `pay3` must quote.
        String no = post("api/userOrder/pay2", "payType", "APP_Card", "addressId", address(user), "bankAccId", String.valueOf(card),
                "tradeType", "APP", "orderId", id, "payPwd", PAY, "userId", user).get("paymentNo").getAsString();
        // The code is the last one the stub server texted to the payer's phone after `pay2`.
        // Without it `pay3` cannot complete, and the order stays unpaid.
        post("api/userOrder/pay3", "orderId", id, "userId", user, "paymentNo", no, "smsValidationCode", StubServer.lastCode(phone));
    }

    private void ship(int shopId, int id) throws Exception {
        // Ships with no logistics details or photo. This moves a paid order from status 0 to 1.
        post("api/userOrder/addDeliver", "isDeliver", 1, "deliverPic", "", "shopId", shopId, "orderId", id);
    }

    /** Gives the buyer a balance the way the app would: he sells to the seller, who pays by card and receives. */
    private void fund(double amount) throws Exception {
        // Here the roles are swapped. The buyer's own shop sells to the seller.
        int buyerShop = shop(buyer);
        post("api/userOrder/add", "orderAmount", amount, "orderType", 2, "payStatus", 0, "products", "货款", "shopId", buyerShop,
                "userId", seller, "remark", "", "status", 0);
        int id = orders("getList", seller).get(0).getAsJsonObject().get("orderId").getAsInt();
        cardPay(seller, S, id);
        ship(buyerShop, id);
        // The seller confirms receipt, which credits the buyer with the amount. For example,
        // `fund(150)` followed by a 100 payment leaves a balance of 50.
        post("api/userOrder/check", "orderId", id, "userId", seller, "tradeType", "APP", "opendId", "");
    }

    private int address(int user) throws Exception {
        // Each call posts a new default address and returns the id at index 0. Every call
        // therefore adds one more stored address.
        post("api/userAddress/Add", "address", "长安街1号", "city", "北京市", "county", "东城区", "province", "北京", "contactPhone", B,
                "contactName", "李四", "userId", user, "isDefault", true);
        return get("api/userAddress/getList?userId=" + user).getAsJsonArray("userAddressItems").get(0).getAsJsonObject().get("addressId").getAsInt();
    }

    private JsonArray orders(String list, int user) throws Exception {
        return get("api/userOrder/" + list + "?page=1&pageSize=20&userId=" + user).getAsJsonArray("userOrderItems");
    }

    private JsonObject detail(int orderId, int user) throws Exception {
        return get("api/userOrder/getDetail?userId=" + user + "&orderId=" + orderId);
    }

    private String state(int orderId, int user) throws Exception {
        JsonObject o = detail(orderId, user).getAsJsonObject("userOrderItem");
        // Joins the pair as "payStatus/status". For example, "1/0" means paid and not yet shipped,
        // "1/1" shipped, "1/2" received, and "0/-1" cancelled while unpaid.
        return o.get("payStatus").getAsInt() + "/" + o.get("status").getAsInt();
    }

    private double balance(int user) throws Exception {
        return get("api/userBase/getAllowAmount?userId=" + user).get("allowAmount").getAsDouble();
    }

    private int bills(String type, int user) throws Exception {
        return get("api/userBill/getList?billType=" + type + "&page=1&pageSize=20&userId=" + user).getAsJsonArray("userBillItems").size();
    }

    // ---- screens ----

    private MainActivity home(String phone) throws Exception {
        // Clears the certification flag so the wait below only passes once this login's own check
        // has set it again. Tapping before that could use the previous user's result.
        FYApplication.isCert = null;
        MainActivity main = login(phone, PWD);
        waitFor(() -> FYApplication.isCert != null);
        return main;
    }

    private ToBeShipActivity tile(MainActivity main, int id) throws Exception {
        click(main.findViewById(id));
        return next(ToBeShipActivity.class);
    }

    /** The list of a tab (我卖出的 or 我买到的) of an order list screen, once loaded. */
    private RecyclerView tab(ToBeShipActivity a, boolean sold) throws Exception {
        // Tab 0 is the sold tab (我卖出的) and tab 1 is the bought tab (我买到的). Each tab is backed by
        // its own fragment class and list.
        click(((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(sold ? 0 : 1));
        Fragment f = sold ? fragment(a, TobeShipBySalerFragment.class) : fragment(a, TobeShipFragment.class);
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.rlv_shiping);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    /** The order rows shown. */
    private static List<View> rows(RecyclerView rv) {
        // Lays the list out first, so its children reflect the latest adapter data. Only children
        // with an order status view are counted, so other kinds of child view are left out.
        layout(rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_order_status) != null) {
                rows.add(rv.getChildAt(i));
            }
        }
        return rows;
    }

    /** State text and visible button labels of a row, e.g. "待付款|取消交易|付款". */
    private static String row(View row) {
        StringBuilder b = new StringBuilder(text(row, R.id.tv_order_status));
        for (int id : new int[] {R.id.tv_btn1, R.id.tv_btn2}) {
            // Only visible buttons are added. A row with no actions gives just its state text,
            // such as "交易完成".
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                b.append('|').append(text(row, id));
            }
        }
        return b.toString();
    }

    /** Opens the order detail from a row. */
    private OrderDetailActivity open(View row, String state) throws Exception {
        click(row.findViewById(R.id.lyt_item));
        OrderDetailActivity d = next(OrderDetailActivity.class);
        waitFor(() -> state.equals(text(d, R.id.tv_order_status)));
        return d;
    }

    private String toast() {
        // Runs pending main-thread work, so that a toast posted by a just-finished tap has
        // appeared before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types digits on the pay popup's keyboard; returns the popup's title. */
    private String keyIn(String digits) {
        // Uses the most recently shown popup, so the call must follow the tap that opened the pay
        // keyboard.
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        String title = text(p.getContentView(), R.id.tv_title);
        for (char c : digits.toCharArray()) {
            clickText(p.getContentView().findViewById(R.id.view_keyboard), String.valueOf(c));
        }
        return title;
    }

    // ---- jobs ----

    /** J22: the seller starts a trade from Home with a contact picked from the list (the checks hold), or from the contact. */
    @Test
    public void createTrade() throws Exception {
        contacts(false);
        // The buyer has no bound card in this test. Starting a trade therefore asks for
        // certification and leads to the card-binding screen.
        click(home(B).findViewById(R.id.tv_business));
        answer("您的账户还未认证", "认证");
        next(BindBankCardByEnterActivity.class);

        click(home(S).findViewById(R.id.tv_business));
        ApplyForTradeActivity apply = next(ApplyForTradeActivity.class);
        click(apply.findViewById(R.id.tv_trade));
        assertEquals("请选择交易对象", toast());
        click(apply.findViewById(R.id.img_trade_partners));
        TradeContactActivity picker = next(TradeContactActivity.class);
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.rlv_contact);
        waitFor(() -> find(layout(rv), B) != null);
        tapRow(rv, rv.getChildAt(0));
        result(picker, apply);
        assertEquals(B, text(apply, R.id.edit_trade_partners));

        click(apply.findViewById(R.id.tv_trade));
        assertEquals("请输入商品名称", toast());
        type(apply, R.id.edit_goods_name, "钢材");
        click(apply.findViewById(R.id.tv_trade));
        assertEquals("请输入交易说明", toast());
        type(apply, R.id.edit_description, "十吨");
        type(apply, R.id.edit_trade_money, ".");
        click(apply.findViewById(R.id.tv_trade));
        assertEquals("请输入合法金额", toast());
        // The money field keeps at most two decimals: "1200.456" becomes "1200.45", cut rather
        // than rounded.
        type(apply, R.id.edit_trade_money, "1200.456");
        assertEquals("1200.45", text(apply, R.id.edit_trade_money));
        click(apply.findViewById(R.id.tv_trade));
        waitFor(apply::isFinishing);
        assertEquals("交易已发起", toast());

        ContactDetailActivity c = Robolectric.buildActivity(ContactDetailActivity.class,
                new Intent(app(), ContactDetailActivity.class).putExtra("partner.id", buyer)).setup().get();
        waitFor(() -> B.equals(text(c, R.id.tv_phone)));
        click(c.findViewById(R.id.tv_start_trade));
        apply = next(ApplyForTradeActivity.class);
        assertEquals(B, text(apply, R.id.edit_trade_partners));
        type(apply, R.id.edit_goods_name, "水泥");
        type(apply, R.id.edit_description, "五吨");
        type(apply, R.id.edit_trade_money, "80");
        click(apply.findViewById(R.id.tv_trade));
        waitFor(apply::isFinishing);
        assertEquals(2, orders("getList", buyer).size());

        // Index 1 is the older 钢材 order, since the later 水泥 order sits at index 0. Its id must
        // match the seller's index 1 on the seller's own list.
        JsonObject bought = orders("getList", buyer).get(1).getAsJsonObject();
        assertEquals(bought.get("orderId"), orders("getMyOrder", seller).get(1).getAsJsonObject().get("orderId"));
        assertEquals("钢材 1200.45 0/0", bought.get("products").getAsString() + " " + bought.get("orderAmount").getAsDouble()
                + " " + bought.get("payStatus").getAsInt() + "/" + bought.get("status").getAsInt());
    }

    /** J24: Home's tiles and a contact's 生意往来 list orders by state on the two tabs, with each state's buttons, in pages of 20. */
    @Test
    public void listOrders() throws Exception {
        contacts(false);
        order("钢材", 100);
        MainActivity main = home(B);
        ToBeShipActivity a = tile(main, R.id.rlt_be_pay);
        assertEquals("待付款", text(a, R.id.tv_bar_title));
        assertTrue(rows(tab(a, true)).isEmpty());
        List<View> r = rows(tab(a, false));
        assertEquals(1, r.size());
        // The buyer's row shows the state and two buttons, cancel and pay. The seller's row for
        // the same order, checked below, shows only cancel.
        assertEquals("待付款|取消交易|付款", row(r.get(0)));
        assertTrue(rows(tab(tile(main, R.id.rlt_be_ship), false)).isEmpty());

        ContactDetailActivity c = Robolectric.buildActivity(ContactDetailActivity.class,
                new Intent(app(), ContactDetailActivity.class).putExtra("partner.id", seller)).setup().get();
        click(c.findViewById(R.id.tv_business_deal));
        a = next(ToBeShipActivity.class);
        assertEquals("生意往来", text(a, R.id.tv_bar_title));
        assertEquals("待付款|取消交易|付款", row(rows(tab(a, false)).get(0)));

        // 20 more orders make 21, one more than a page. The oldest order, 钢材, is the 21st row, so
        // it only appears once the second page loads.
        for (int i = 0; i < 20; i++) {
            order("件" + i, 1);
        }
        RecyclerView all = tab(tile(home(S), R.id.rlt_all), true);
        waitFor(() -> rows(all).size() == 21);
        assertEquals("商品名称：钢材", text(rows(all).get(20), R.id.tv_product_name));
        assertEquals("等待买家付款|取消交易", row(rows(all).get(20)));

        // 41 orders need pages of 20, 20 and 1. Both the seller's sold list and the buyer's bought
        // list must load all three pages.
        for (int i = 20; i < 40; i++) {
            order("件" + i, 1);
        }
        RecyclerView sold = tab(tile(home(S), R.id.rlt_all), true);
        waitFor(() -> rows(sold).size() == 41);
        assertEquals("商品名称：钢材", text(rows(sold).get(40), R.id.tv_product_name));
        RecyclerView bought = tab(tile(home(B), R.id.rlt_all), false);
        waitFor(() -> rows(bought).size() == 41);
        assertEquals("待付款|取消交易|付款", row(rows(bought).get(40)));
    }

    /** J27, J23, J30: the buyer cancels from the list; the seller cancels another in the detail (seller view), then deletes it. */
    @Test
    public void cancelUnpaid() throws Exception {
        contacts(false);
        int first = order("钢材", 100);
        int second = order("水泥", 50);
        MainActivity main = home(B);
        RecyclerView rv = tab(tile(main, R.id.rlt_be_pay), false);
        assertEquals(2, rows(rv).size());
        // Row 1 is `first`, the older 钢材 order, which is why `first`, not `second`, turns "0/-1".
        clickText(rows(rv).get(1), "取消交易");
        answer("确定取消交易？", "确定");
        waitFor(() -> rows(rv).size() == 1);
        assertEquals("0/-1", state(first, buyer));
        // A cancelled order appears under the be-confirm tile, with no buttons.
        assertEquals("交易取消", row(rows(tab(tile(main, R.id.rlt_be_confirm), false)).get(0)));

        main = home(S);
        OrderDetailActivity d = open(rows(tab(tile(main, R.id.rlt_be_pay), true)).get(0), "等待买家付款");
        assertEquals("水泥 50.00 " + B, text(d, R.id.tv_product_name) + " " + text(d, R.id.tv_business_amount) + " " + text(d, R.id.tv_phone_buyer));
        // For the seller, the detail screen hides the first button and uses the second one to
        // cancel.
        assertEquals(View.GONE, d.findViewById(R.id.function_btn1).getVisibility());
        click(d.findViewById(R.id.function_btn2));
        answer("确定取消交易？", "确定");
        waitFor(d::isFinishing);
        assertEquals("交易已取消", toast());
        assertEquals("0/-1", state(second, seller));

        OrderDetailActivity c = open(rows(tab(tile(main, R.id.rlt_be_confirm), true)).get(0), "交易已取消");
        click(c.findViewById(R.id.function_btn2));
        answer("确定删除订单？", "确定");
        waitFor(c::isFinishing);
        // Deletion removes the cancelled `second` from the seller's list. The buyer-cancelled
        // `first` remains, so one order is left.
        assertEquals(1, orders("getMyOrder", seller).size());

        // A detail screen opened with an order id the server doesn't hold shows "订单不存在".
        Robolectric.buildActivity(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class)
                .putExtra("order.id", 9999).putExtra("user.id", seller)).setup();
        waitFor(() -> "订单不存在".equals(toast()));
    }

    /** J25 and J23: the buyer pays from the detail with his balance; short balance, no address and a wrong password are told. */
    @Test
    public void payByBalance() throws Exception {
        contacts(false);
        int id = order("钢材", 100);
        // Lets more than a second pass after the order is created. The detail screen below is
        // expected to show "23" remaining hours.
        Thread.sleep(1100);
        RecyclerView rv = tab(tile(home(B), R.id.rlt_be_pay), false);
        clickText(rows(rv).get(0), "付款");
        ConfirmPayActivity p = next(ConfirmPayActivity.class);
        // With a zero balance, the short-balance hint is shown. Having no stored address also
        // raises a toast and blocks payment.
        waitFor(() -> "¥ 0.00".equals(text(p, R.id.tv_balance)) && text(p, R.id.tv_order_no).length() > 0);
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_balance_point).getVisibility());
        waitFor(() -> "暂无默认收货地址".equals(toast()));
        click(p.findViewById(R.id.tv_confirm_pay));
        assertEquals("请选择收货地址", toast());
        p.finish();

        fund(150);
        address(buyer);
        // Sets the buyer's pay password directly, since `contacts(false)` bound no card for the
        // buyer.
        post("api/userBase/changePayPassword", "newPwd", PAY, "userId", String.valueOf(buyer));
        // Reuses the list from the first visit. After `fund` and `address`, the detail's pay
        // button opens a fresh pay screen that reads the new balance and address.
        OrderDetailActivity d = open(rows(rv).get(0), "等待买家付款");
        assertEquals("待付款详情", text(d, R.id.tv_bar_title));
        assertEquals("剩余23小时自动取消", text(d, R.id.tv_countdown));
        assertEquals("取消交易", text(d, R.id.function_btn1));
        click(d.findViewById(R.id.function_btn2));
        ConfirmPayActivity p2 = next(ConfirmPayActivity.class);
        waitFor(() -> "¥ 150.00".equals(text(p2, R.id.tv_balance)) && text(p2, R.id.tv_address).length() > 0);
        assertEquals("北京北京市东城区长安街1号", text(p2, R.id.tv_address));
        assertEquals(View.GONE, p2.findViewById(R.id.tv_balance_point).getVisibility());
        click(p2.findViewById(R.id.tv_confirm_pay));
        // "111111" is a wrong password. Its failure dialog offers a retry, and the keyboard is
        // then used again with the correct password.
        assertEquals("请输入支付密码", keyIn("111111"));
        answer("支付密码错误", "重试");
        keyIn(PAY);
        waitFor(p2::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals("1/0", state(id, buyer));
        // Worked example: `fund(150)` credits 150, and paying 100 leaves 50.
        assertEquals(50.0, balance(buyer), 0.001);
    }

    /** J26: the buyer pays by a card picked in the dialog, confirming with the texted code. */
    @Test
    public void payByCard() throws Exception {
        contacts(true);
        address(buyer);
        int id = order("钢材", 100);
        ToBeShipActivity list = tile(home(B), R.id.rlt_be_pay);
        RecyclerView rv = tab(list, false);
        clickText(rows(rv).get(0), "付款");
        ConfirmPayActivity p = next(ConfirmPayActivity.class);
        waitFor(() -> {
            // Taps again on each poll, because the card dialog can only open once the buyer's card
            // list has loaded.
            click(p.findViewById(R.id.check_bank_pay));
            return ShadowDialog.getLatestDialog() instanceof BaseServiceDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        click(layout((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_bank)).getChildAt(0));
        // The label shows the last four digits of the buyer's bound card.
        assertEquals("银行卡支付(中国工商银行0025)", text(p, R.id.tv_bank_pay));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> text(p, R.id.tv_address).length() > 0);
        click(p.findViewById(R.id.tv_confirm_pay));
        // A card payment asks for the pay password first, then for the code texted to the buyer
        // after it is sent.
        assertEquals("请输入支付密码", keyIn(PAY));
        waitFor(() -> "验证码已发送".equals(toast()));
        assertEquals("请输入验证码", keyIn(StubServer.lastCode(B)));
        waitFor(p::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals("1/0", state(id, buyer));
        backTo(list);
        waitFor(() -> rows(rv).isEmpty());
        // The server stores the pay type as "app_card", even though the pay screen's request is
        // what set it.
        assertEquals("app_card", detail(id, buyer).getAsJsonObject("userOrderItem").get("payType").getAsString());
    }

    /**
     * J28: shipping with logistics needs the four fields and a photo (a cancelled camera gives none), which goes to the
     * image store; or none (无物流发货).
     */
    @Test
    public void ship() throws Exception {
        contacts(true);
        int id = order("钢材", 100), plain = order("水泥", 50);
        // Both orders are paid by card. Row 0 of the seller's be-ship list is `plain` (newer) and
        // row 1 is `id`.
        cardPay(buyer, B, id);
        cardPay(buyer, B, plain);
        RecyclerView rv = tab(tile(home(S), R.id.rlt_be_ship), true);
        assertEquals("待发货|我要发货", row(rows(rv).get(1)));
        clickText(rows(rv).get(1), "我要发货");
        ShippingMsgActivity ship = next(ShippingMsgActivity.class);
        type(ship, R.id.edit_company_name, "顺丰");
        type(ship, R.id.edit_company_phone, "95338");
        type(ship, R.id.edit_shipment_num, "SF100");
        type(ship, R.id.edit_goods_num, "2");
        click(ship.findViewById(R.id.tv_delive));
        assertEquals("请将信息填写完整", toast());
        click(ship.findViewById(R.id.lyt_img));
        clickText(dialog(), "拍摄照片");
        // With camera permission refused, no photo is taken, so delivery stays blocked for lack of
        // a picture.
        refuseCamera();

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        click(ship.findViewById(R.id.lyt_img));
        clickText(dialog(), "拍摄照片");
        Intent camera = shadowOf(ship).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled camera returns no image, so the form still lacks its photo. The toast reset
        // makes sure the next toast read is a new one.
        shadowOf(ship).receiveResult(camera, Activity.RESULT_CANCELED, null);
        ShadowToast.reset();
        click(ship.findViewById(R.id.tv_delive));
        assertEquals("请将信息填写完整", toast());
        click(ship.findViewById(R.id.lyt_img));
        clickText(dialog(), "从手机相册选择");
        shadowOf(ship).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("parcel.jpg"))));
        // Clears one field at a time and restores it afterwards. This proves each of the four
        // fields is required on its own.
        for (int field : new int[] {R.id.edit_company_name, R.id.edit_company_phone, R.id.edit_shipment_num, R.id.edit_goods_num}) {
            String typed = text(ship, field);
            type(ship, field, "");
            click(ship.findViewById(R.id.tv_delive));
            assertEquals("请将信息填写完整", toast());
            type(ship, field, typed);
        }
        click(ship.findViewById(R.id.tv_delive));
        waitFor(ship::isFinishing);
        JsonObject deliver = detail(id, buyer).getAsJsonObject("userOrderDeliverItem");
        assertEquals("顺丰 95338 SF100 2", deliver.get("deliverCompany").getAsString() + " " + deliver.get("deliverPhone").getAsString()
                + " " + deliver.get("deliverNo").getAsString() + " " + deliver.get("deliverNum").getAsString());
        // The stored picture name is checked against the image store, showing the gallery photo
        // was uploaded.
        assertPicture(deliver.get("deliverPic").getAsString());

        clickText(rows(rv).get(0), "我要发货");
        ship = next(ShippingMsgActivity.class);
        // Shipping with no logistics details needs only a confirmation, and takes `plain` to
        // "1/1".
        click(ship.findViewById(R.id.tv_live_no));
        answer("您选择无物流信息的发货方式", "确定");
        waitFor(ship::isFinishing);
        assertEquals("1/1", state(plain, buyer));

        List<View> r = rows(tab(tile(home(B), R.id.rlt_be_receipt), false));
        assertEquals("待收货|申请退款|确认收货", row(r.get(1)));
        OrderDetailActivity d = open(r.get(1), "等待买家收货");
        // The receiver name is 李四, from the addresses that `cardPay` stores for the buyer.
        assertEquals("顺丰 SF100 收货人：李四", text(d, R.id.tv_shipment) + " " + text(d, R.id.tv_shipment_no) + " " + text(d, R.id.tv_name));
    }

    /** J29 and J30: the buyer confirms receipt (the seller is paid, both get a bill), then deletes the finished order. */
    @Test
    public void confirmReceiptThenDelete() throws Exception {
        contacts(true);
        int id = order("钢材", 100);
        cardPay(buyer, B, id);
        ship(sellerShop, id);
        MainActivity main = home(B);
        RecyclerView rv = tab(tile(main, R.id.rlt_be_receipt), false);
        clickText(rows(rv).get(0), "确认收货");
        answer("确认收货？", "确定");
        waitFor(() -> rows(rv).isEmpty());
        // Confirming receipt gives "1/2". The buyer gets a pay bill, and the seller gets an income
        // bill and the 100 in balance.
        assertEquals("1/2", state(id, buyer));
        assertEquals(1, bills("pay", buyer));
        assertEquals(1, bills("income", seller));
        assertEquals(100.0, balance(seller), 0.001);

        List<View> r = rows(tab(tile(main, R.id.rlt_finished), false));
        assertEquals("交易完成", row(r.get(0)));
        OrderDetailActivity d = open(r.get(0), "交易完成");
        assertEquals("删除", text(d, R.id.function_btn2));
        click(d.findViewById(R.id.function_btn2));
        answer("确定删除订单？", "确定");
        waitFor(d::isFinishing);
        assertEquals("订单已删除", toast());
        // Deleting the finished order on the buyer's side removes it from both the buyer's and the
        // seller's lists.
        assertEquals(0, orders("getList", buyer).size() + orders("getMyOrder", seller).size());
        // The seller's income on Home still shows the 100 after the order is deleted.
        assertEquals("100.00", text(home(S), R.id.tv_income));
    }
}
