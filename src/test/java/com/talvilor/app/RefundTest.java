package com.talvilor.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31-J36: refunds and appeals on a paid order between two contacts. */
public class RefundTest extends AppTestBase {

    private static final String SELLER = "13800000001", BUYER = "13800000002", PWD = "abc123", PAY = "123456";
    private int seller, shop, buyer, order;

    @Before
    public void uploadsToServer() {
        System.setProperty("talvilor.upload.url", System.getProperty("talvilor.api.url"));
    }

    @Test
    public void buyerAppliesForRefund() throws Exception {
        paidOrder();
        MainActivity main = enter(BUYER);
        click(row(orders(main, R.id.rlt_be_ship, true), R.id.tv_btn2));
        ApplyToRefundActivity a = next(ApplyToRefundActivity.class);
        waitFor(() -> "100.00".equals(text(a, R.id.tv_refund_amount)));
        click(a.findViewById(R.id.function_btn));
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tv_refund_amount, ".");
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tv_refund_amount, "30");
        type(a, R.id.edit_refund_reason, "货不对板");
        click(a.findViewById(R.id.function_btn));
        clickText(ShadowDialog.getLatestDialog(), "申请退款");
        waitFor(a::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("退款申请中", text(row(orders(main, R.id.rlt_refund, true), R.id.tv_order_status)));
        assertEquals("退款申请中", text(row(orders(enter(SELLER), R.id.rlt_refund, false), R.id.tv_order_status)));
    }

    @Test
    public void buyerAppliesForRefundWithPhoto() throws Exception {
        paidOrder();
        MainActivity main = enter(BUYER);
        click(row(orders(main, R.id.rlt_be_ship, true), R.id.tv_btn2));
        ApplyToRefundActivity a = next(ApplyToRefundActivity.class);
        waitFor(() -> "100.00".equals(text(a, R.id.tv_refund_amount)));
        type(a, R.id.tv_refund_amount, "30");
        type(a, R.id.edit_refund_reason, "货不对板");
        pickPhoto(a, (HorizontalListView) a.findViewById(R.id.hlv_delive));
        click(a.findViewById(R.id.function_btn));
        clickText(ShadowDialog.getLatestDialog(), "申请退款");
        waitFor(a::isFinishing);
        assertEquals("¥ 30.00", text(row(orders(main, R.id.rlt_refund, true), R.id.tv_amount)));
        assertTrue(call("api/userOrder/getDetail?userId=" + buyer + "&orderId=" + order, null).contains("/files/orderrefund/"));
    }

    @Test
    public void buyerCancelsRefund() throws Exception {
        refund();
        MainActivity main = enter(BUYER);
        click(row(orders(main, R.id.rlt_refund, true), R.id.tv_btn2));
        clickText(ShadowDialog.getLatestDialog(), "确定");
        waitFor(() -> "退款申请已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待发货", text(row(orders(main, R.id.rlt_be_ship, true), R.id.tv_order_status)));
    }

    @Test
    public void sellerAgreesToRefund() throws Exception {
        refund();
        RecyclerView list = orders(enter(SELLER), R.id.rlt_all, false);
        click(row(list, R.id.tv_btn2));
        clickText(ShadowDialog.getLatestDialog(), "确定");
        waitFor(() -> "卖家同意退款".equals(text(row(list, R.id.tv_order_status))));
        assertTrue(call("api/userBase/getAllowAmount?userId=" + buyer, null).contains("\"allowAmount\":30.0"));
        assertTrue(call("api/userBill/getList?billType=refund&page=1&pageSize=20&userId=" + buyer, null).contains("退款-茶叶"));
    }

    @Test
    public void sellerRefusesRefund() throws Exception {
        refund();
        click(row(orders(enter(SELLER), R.id.rlt_all, false), R.id.tv_btn1));
        ApplyToRefundActivity a = next(ApplyToRefundActivity.class);
        waitFor(() -> "100.00".equals(text(a, R.id.tv_business_amount)));
        type(a, R.id.edit_deny_reason, "  ");
        click(a.findViewById(R.id.function_btn));
        assertEquals("请填写驳回原因", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_deny_reason, "已按约定发货");
        click(a.findViewById(R.id.function_btn));
        waitFor(a::isFinishing);
        RecyclerView list = orders(enter(BUYER), R.id.rlt_all, true);
        assertEquals("卖家拒绝退款", text(row(list, R.id.tv_order_status)));
        assertEquals("申诉", text(row(list, R.id.tv_btn2)));
    }

    @Test
    public void buyerAppealsRefusedRefund() throws Exception {
        refused();
        MainActivity main = enter(BUYER);
        click(row(orders(main, R.id.rlt_all, true), R.id.tv_btn2));
        ApplyForExplainActivity a = next(ApplyForExplainActivity.class);
        HorizontalListView photos = (HorizontalListView) a.findViewById(R.id.hlv_delive);
        waitFor(() -> photos.getAdapter() != null);
        type(a, R.id.edit_explain_reason, "货物破损");
        click(a.findViewById(R.id.tv_apply));
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        pickPhoto(a, photos);
        click(a.findViewById(R.id.tv_apply));
        clickText(ShadowDialog.getLatestDialog(), "提交申诉");
        waitFor(a::isFinishing);
        assertEquals("申诉详情", text(row(orders(main, R.id.rlt_all, true), R.id.tv_btn2)));
        String detail = call("api/userOrder/getDetail?userId=" + buyer + "&orderId=" + order, null);
        Matcher pic = Pattern.compile("/files/(orderrefund/[^\"|]+)").matcher(detail);
        assertTrue(detail, pic.find() && StubServer.file(pic.group(1)).length > 0);
    }

    @Test
    public void appealRecords() throws Exception {
        refused();
        String pic = System.getProperty("talvilor.api.url") + "bank/icbc.png";
        call("api/userOrder/addRefundMediate", "{\"detailId\":0,\"orderId\":" + order + ",\"reasonDesc\":\"货物破损\",\"userId\":"
                + buyer + ",\"pics\":\"" + pic + "|" + pic.replace("icbc", "ccb") + "\"}");
        MainActivity main = enter(BUYER);
        click(main.findViewById(R.id.rlt_recode));
        ActivityController<AppealRecodeActivity> shown = started(AppealRecodeActivity.class);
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
        pics.performItemClick(pics.getAdapter().getView(1, null, pics), 1, 1);
        assertEquals(2, next(ImagePageActivity.class).getIntent().getIntExtra("image.index", 0));
        click(d.findViewById(R.id.function_btn2));
        waitFor(d::isFinishing);
        shown.resume();
        waitFor(() -> "取消申诉".equals(text(row(list, R.id.tv_order_status))));
        click(row(list, R.id.tv_btn2));
        clickText(ShadowDialog.getLatestDialog(), "确定");
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertTrue(call("api/UserOrderRefundMediate/getList?page=1&pageSize=20&userId=" + buyer, null).contains("\"userOrderRefundMediateItems\":[]"));
    }

    /** Registers seller and buyer as contacts, binds a card for each, and has the buyer pay a 100.00 order by card. */
    private void paidOrder() throws Exception {
        seller = user(SELLER);
        shop = num(call("api/userBase/login", "{\"name\":\"" + SELLER + "\",\"pwd\":\"" + PWD + "\"}"), "shopId");
        buyer = user(BUYER);
        call("api/userPartner/add", "{\"userId\":" + seller + ",\"partnerId\":" + buyer + "}");
        call("api/userPartner/addNew", "{\"userId\":" + buyer + ",\"partnerId\":" + seller + "}");
        bindCard(seller, SELLER, "6222020000000000011");
        bindCard(buyer, BUYER, "6222020000000000029");
        call("api/userAddress/Add", "{\"userId\":" + buyer + ",\"contactName\":\"王五\",\"contactPhone\":\"" + BUYER
                + "\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"county\":\"西湖区\",\"address\":\"文三路1号\"}");
        call("api/userOrder/add", "{\"orderAmount\":100,\"orderType\":2,\"payStatus\":0,\"products\":\"茶叶\",\"shopId\":" + shop
                + ",\"userId\":" + buyer + ",\"remark\":\"十斤\",\"status\":0}");
        order = num(call("api/userOrder/getList?page=1&pageSize=20&userId=" + buyer, null), "orderId");
        int address = num(call("api/userAddress/getDefault?userId=" + buyer, null), "addressId");
        String card = call("api/bankAccount/getBankAccountList?accType=00&userId=" + buyer, null);
        String pay2 = call("api/userOrder/pay2", "{\"payType\":\"APP_Card\",\"addressId\":" + address + ",\"accType\":\"10\","
                + "\"bankAccNo\":\"6222020000000000029\",\"bankAccId\":\"" + num(card, "bankAccId") + "\",\"tradeType\":\"APP\","
                + "\"orderId\":" + order + ",\"payPwd\":\"" + PAY + "\",\"userId\":" + buyer + ",\"shopId\":" + shop + "}");
        String paid = call("api/userOrder/pay3", "{\"addressId\":" + address + ",\"bankAccNo\":\"6222020000000000029\","
                + "\"bankName\":\"中国工商银行\",\"orderId\":" + order + ",\"userId\":" + buyer + ",\"cvn2\":\"\",\"paymentNo\":\""
                + str(pay2, "paymentNo") + "\",\"validDate\":\"\",\"smsValidationCode\":\"" + StubServer.lastCode(BUYER) + "\"}");
        assertTrue(paid, paid.contains("\"code\":1"));
    }

    /** The paid order with the buyer's refund request for 30.00 (J31). */
    private void refund() throws Exception {
        paidOrder();
        call("api/userOrder/addRefund", "{\"detailId\":0,\"userId\":" + buyer + ",\"orderId\":" + order + ",\"refundDesc\":\"货不对板\","
                + "\"refundFee\":30,\"tradeType\":\"APP\",\"reasonType\":1,\"pics\":\"\",\"refundType\":1,\"satus\":0}");
    }

    /** The refund request, refused by the seller (J34). */
    private void refused() throws Exception {
        refund();
        int refundId = num(call("api/userOrder/getDetail?userId=" + buyer + "&orderId=" + order, null), "refundId");
        call("api/userOrder/denyRefund", "{\"denyDesc\":\"已按约定发货\",\"detailId\":0,\"orderId\":" + order + ",\"refundId\":" + refundId
                + ",\"shopId\":" + shop + ",\"tradeType\":\"APP\"}");
    }

    /** Taps the add cell and answers the picker, as the device would, with a PNG file under the app's files dir. */
    private void pickPhoto(Activity a, HorizontalListView photos) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        File f = new File(app().getFilesDir(), "receipt.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", f);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data",
                new ArrayList<>(Collections.singletonList(f.getAbsolutePath()))));
    }

    /** Brings up the next started activity as next() does, keeping its controller to pause and resume it. */
    private <T extends Activity> ActivityController<T> started(Class<T> cls) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup();
    }

    /**
     * Logs in (AppTestBase.login) after dropping the activities started before and not brought up, such as MainActivity's
     * permission request, so that next() waits for the new MainActivity.
     */
    private MainActivity enter(String phone) throws Exception {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            continue;
        }
        return login(phone, PWD);
    }

    private int user(String phone) throws Exception {
        register(phone, PWD);
        return num(call("api/userBase/login", "{\"name\":\"" + phone + "\",\"pwd\":\"" + PWD + "\"}"), "userId");
    }

    /** The card bind of J37: getBank (pay password first), changePayPassword, addBankAccount2 and 3 with the texted code. */
    private void bindCard(int user, String phone, String cardNo) throws Exception {
        call("api/bankAccount/getBank?bankAccNo=" + cardNo + "&userId=" + user, null);
        call("api/userBase/changePayPassword", "{\"newPwd\":\"" + PAY + "\",\"userId\":\"" + user + "\"}");
        String bank = call("api/bankAccount/getBank?bankAccNo=" + cardNo + "&userId=" + user, null);
        String body = "\"userId\":" + user + ",\"accType\":\"10\",\"bankAccNo\":\"" + cardNo + "\",\"bankId\":\"" + str(bank, "bankId")
                + "\",\"idCard\":\"33010619900101" + (1000 + user % 1000) + "\",\"bankName\":\"中国工商银行\",\"province\":\"浙江省\","
                + "\"trueName\":\"用户" + user + "\",\"userMobile\":\"" + phone + "\",\"validDate\":\"\",\"city\":\"杭州市\","
                + "\"branchName\":\"西湖支行\",\"cvn2\":\"\"";
        String step2 = call("api/bankAccount/addBankAccount2", "{" + body + "}");
        String bound = call("api/bankAccount/addBankAccount3", "{" + body + ",\"smsValidationCode\":\"" + StubServer.lastCode(phone)
                + "\",\"txSNBinding\":\"" + str(step2, "txSNBinding") + "\"}");
        assertTrue(bound, bound.contains("\"code\":1"));
    }

    /** Opens a Home tile's order list and returns the seller's or buyer's tab list once it has rows. */
    private RecyclerView orders(MainActivity main, int tile, boolean buyerTab) throws Exception {
        click(main.findViewById(tile));
        ToBeShipActivity a = next(ToBeShipActivity.class);
        Fragment f = a.getSupportFragmentManager().getFragments().get(buyerTab ? 1 : 0);
        assertEquals(buyerTab, f instanceof TobeShipFragment);
        RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.rlv_shiping);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && layout(list).getChildCount() > 0);
        return list;
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A view of the first row. */
    private static View row(RecyclerView list, int id) {
        return layout(list).getChildAt(0).findViewById(id);
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private void clickText(Dialog d, String text) {
        click(find(d.getWindow().getDecorView(), text));
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int num(String json, String key) {
        return Integer.parseInt(str(json, key));
    }

    private static String str(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        assertTrue(key + " in " + json, m.find());
        return m.group(1);
    }
}
