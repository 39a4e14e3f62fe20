/*
 * Drives the bank-card screens under Robolectric against a stub server. Each test creates its
 * users, logs in and walks the activities by clicking views and reading toasts, dialogs and
 * popups. It then checks the outcome both on screen and through the server's API. The local steps
 * myCards, pickProvince, popup and sale are chained with inherited helpers such as user, bindCard
 * and login. sale builds a paid, shipped and received order purely through API posts, so
 * withdrawFromASale starts with money to draw.
 */
package com.talvilor.app;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvilor.app.view.activity.bank.BankCardDetailActivity;
import com.talvilor.app.view.activity.bank.BanksForWithdrawActivity;
import com.talvilor.app.view.activity.bank.BillDetailByWithDrawActivity;
import com.talvilor.app.view.activity.bank.BindBankCardActivity;
import com.talvilor.app.view.activity.bank.BindBankCardByEnterActivity;
import com.talvilor.app.view.activity.bank.MyBankListActivity;
import com.talvilor.app.view.activity.bank.WithDrawActivity;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.activity.system.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37-J41: binding a card (with the first pay password), the card list and detail, unbinding, withdrawing, banks. */
public class BankCardTest extends AppTestBase {

    /**
     * PHONE is the account under test; BUYER only appears as the paying side inside sale.
     */
    private static final String PHONE = "13800138001", BUYER = "13900139002";
    /**
     * CARD ends in 7890, the tail that the detail, withdraw and bill screens are expected to show;
     * ID is reused for both users' cards in sale.
     */
    private static final String CARD = "6222021234567890", ID = "11010519491231002X";

    @Test
    public void bindCardSettingFirstPayPassword() throws Exception {
        // Only the user is created here, with no pay password yet, so 下一步 must first route through
        // setting one.
        int me = user(PHONE);
        MyBankListActivity list = myCards(login(PHONE, PWD));
        click(list.findViewById(R.id.img_bar_right));
        BindBankCardByEnterActivity enter = next(BindBankCardByEnterActivity.class);
        click(enter.findViewById(R.id.tv_next));
        // With the card field empty, validation stops at this toast before anything else happens.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

        type(enter, R.id.edit_card_num, CARD);
        click(enter.findViewById(R.id.tv_next));
        // The pay password pad appears here instead of the next screen because this account has no
        // pay password yet.
        PopupWindow pad = popup();
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        keys(pad.getContentView(), PAY);
        // The reply to the new pay password arrives asynchronously, so the test polls for the
        // confirm dialog's text.
        waitFor(() -> find(dialog(), "支付密码设置成功，继续添加银行卡？") != null);
        clickText(dialog(), "确定");

        BindBankCardActivity bind = next(BindBankCardActivity.class);
        // Bank name and card type are asserted after only the number was entered, so they must be
        // derived from the card number.
        assertEquals("中国工商银行", text(bind, R.id.tv_bank_name));
        assertEquals("借记卡", text(bind, R.id.tv_card_type));
        click(bind.findViewById(R.id.tv_next));
        // Fields are checked in order: an empty holder name is refused before the ID, province or
        // city are looked at.
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_cardholder, "张三");
        type(bind, R.id.edit_id_num, ID);
        pickProvince(bind);
        click(bind.findViewById(R.id.tv_next));
        // Province is now set but the city is still empty, so the next refusal names the city.
        assertEquals("请输入开户市", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_city, "北京市");
        type(bind, R.id.edit_branchName, "海淀支行");
        click(bind.findViewById(R.id.tv_get_code));
        // The code button validates the phone field on its own; an empty phone gets this toast.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_phone, PHONE);
        click(bind.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = StubServer.lastCode(PHONE);
        // Picks a code certain to differ from the real one: if the server sent 000000 the test
        // types 111111, otherwise 000000, so the 验证码错误 branch is always reached.
        type(bind, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(bind.findViewById(R.id.tv_next));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.edit_code, code);
        click(bind.findViewById(R.id.tv_next));
        waitFor(() -> "银行卡绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful bind finishes the bind screen, leaving the card list underneath.
        assertTrue(bind.isFinishing());

        // back on the list, which reloads as it comes to the front again
        backTo(list);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rlv_bank);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("中国工商银行", text(rows.getChildAt(0), R.id.tv_bank_name));
        // Binding the first card also sets the account's isCert flag on the server to the string
        // True.
        assertEquals("True", get("api/userBase/getIndex?userId=" + me).get("isCert").getAsString());
    }

    @Test
    public void bindCreditCardWithValidDate() throws Exception {
        int me = user(PHONE);
        // A debit card is already bound through the API, so this second bind finds the holder
        // prefilled and the ID field locked.
        bindCard(me, PHONE, CARD, ID);
        MyBankListActivity list = myCards(login(PHONE, PWD));
        click(list.findViewById(R.id.img_bar_right));
        BindBankCardByEnterActivity enter = next(BindBankCardByEnterActivity.class);
        // This number is treated as a credit card, which adds the CVN2 and valid-date checks to
        // the form.
        type(enter, R.id.edit_card_num, "6253301234567890");
        click(enter.findViewById(R.id.tv_next));
        BindBankCardActivity bind = next(BindBankCardActivity.class);
        assertEquals("信用卡", text(bind, R.id.tv_card_type));
        assertEquals("张三", text(bind, R.id.edit_cardholder));
        assertFalse(bind.findViewById(R.id.edit_id_num).isEnabled());
        pickProvince(bind);
        click(bind.findViewById(R.id.tv_next));
        // For a credit card the CVN2 is checked after the province and before the valid date and
        // phone.
        assertEquals("请输入信用卡安全码，背面末3位数字", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_cvn2, "123");
        click(bind.findViewById(R.id.tv_next));
        assertEquals("请输入信用卡有效期", ShadowToast.getTextOfLatestToast());
        // Opening the date picker and confirming it unchanged fills the field with the current
        // month.
        click(bind.findViewById(R.id.edit_validDate));
        clickText(dialog(), "确定");
        // The expected text is today's date as two-digit month, slash and two-digit year, so the
        // test needs no fixed date.
        assertEquals(new SimpleDateFormat("MM/yy").format(new Date()), text(bind, R.id.edit_validDate));
        type(bind, R.id.edit_phone, PHONE);
        click(bind.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.edit_code, StubServer.lastCode(PHONE));
        click(bind.findViewById(R.id.tv_next));
        waitFor(() -> "银行卡绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The credit card is stored under accType 20, so listing that type returns it first; the
        // debit card from bindCard lives under 00.
        assertEquals("20", get("api/bankAccount/getBankAccountList?accType=20&userId=" + me).getAsJsonArray("bankAccountItems")
                .get(0).getAsJsonObject().get("accType").getAsString());
    }

    @Test
    public void myCardsAndCardDetail() throws Exception {
        // The card is bound directly through the API, so the list has exactly one row on its first
        // load.
        bindCard(user(PHONE), PHONE, CARD, ID);
        MyBankListActivity list = myCards(login(PHONE, PWD));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rlv_bank);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("中国工商银行", text(rows.getChildAt(0), R.id.tv_bank_name));
        click(rows.getChildAt(0));
        BankCardDetailActivity detail = next(BankCardDetailActivity.class);
        assertEquals("中国工商银行", text(detail, R.id.tv_bank_name));
        assertEquals("借记卡", text(detail, R.id.tv_acctype));
        // The number is masked down to its last four digits, 7890 from CARD; trim drops the
        // padding around the masked text.
        assertEquals("**** **** **** 7890", text(detail, R.id.tv_bank_no).trim());
    }

    @Test
    public void unbindCardWithPayPassword() throws Exception {
        int me = user(PHONE);
        bindCard(me, PHONE, CARD, ID);
        MyBankListActivity list = myCards(login(PHONE, PWD));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rlv_bank);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        BankCardDetailActivity detail = next(BankCardDetailActivity.class);
        click(detail.findViewById(R.id.tv_del));
        // 654321 is keyed as a wrong pay password; the branch below depends on it differing from
        // PAY.
        keys(popup().getContentView(), "654321");
        // A wrong password shows a dialog offering 忘记密码 and 重试 rather than a toast.
        waitFor(() -> find(dialog(), "支付密码错误") != null);
        assertNotNull(find(dialog(), "忘记密码"));
        // 重试 reopens the pad, which popup waits for again before the correct PAY is keyed.
        clickText(dialog(), "重试");
        keys(popup().getContentView(), PAY);
        waitFor(() -> "银行卡已解绑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // After unbinding, the debit list (accType 00) is empty on the server as well as on
        // screen.
        assertEquals(0, get("api/bankAccount/getBankAccountList?accType=00&userId=" + me)
                .getAsJsonArray("bankAccountItems").size());
    }

    @Test
    public void withdrawFromASale() throws Exception {
        // sale leaves the seller with 100 available, which sets the hint and the limits tested
        // below.
        int me = sale(PHONE, BUYER, 100);
        MainActivity main = login(PHONE, PWD);
        mine(main);
        click(main.findViewById(R.id.tv_withdraw));
        WithDrawActivity draw = next(WithDrawActivity.class);
        waitFor(() -> text(draw, R.id.tv_bank_num).equals("尾号为7890借记卡"));
        // The hint carries the available balance with two decimals: 100 from sale becomes
        // 可提现金额100.00.
        waitFor(() -> "可提现金额100.00".equals(String.valueOf(((TextView) draw.findViewById(R.id.edit_withdraw)).getHint())));
        click(draw.findViewById(R.id.tv_confirm));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 100.01 is one cent over the 100.00 available, so it is refused as too large.
        type(draw, R.id.edit_withdraw, "100.01");
        click(draw.findViewById(R.id.tv_confirm));
        assertEquals("金额超过最大可提金额", ShadowToast.getTextOfLatestToast());
        // 1.2.3 is not a number and gets its own toast, separate from the amount limit.
        type(draw, R.id.edit_withdraw, "1.2.3");
        click(draw.findViewById(R.id.tv_confirm));
        assertEquals("请输入合法金额", ShadowToast.getTextOfLatestToast());

        // The bank row opens the card list; tapping its only row and delivering the result with
        // result hands the card back to WithDrawActivity.
        click(draw.findViewById(R.id.rlt_bank));
        MyBankListActivity pick = next(MyBankListActivity.class);
        RecyclerView rows = (RecyclerView) pick.findViewById(R.id.rlv_bank);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        result(pick, draw);
        click(draw.findViewById(R.id.tv_all_withdraw));
        // 全部提现 writes the balance as a double's string, 100.0, not in the two-decimal form of the
        // hint.
        assertEquals("100.0", text(draw, R.id.edit_withdraw));
        click(draw.findViewById(R.id.tv_confirm));
        // Confirming a valid amount goes straight to the bill detail of the new withdrawal, with
        // no pay password step in this flow.
        BillDetailByWithDrawActivity bill = next(BillDetailByWithDrawActivity.class);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "¥ 100.00".equals(text(bill, R.id.tv_withdraw_amount)));
        assertEquals("中国工商银行(7890)", text(bill, R.id.tv_bank_into));

        // The submitted 100 is taken off the allowance at once, leaving 0.
        assertEquals(0, get("api/userBase/getAllowAmount?userId=" + me).get("allowAmount").getAsDouble(), 0);
        JsonObject bills = get("api/userBill/getList?billType=withdraw&page=1&pageSize=20&userId=" + me);
        assertEquals("100.00", bills.getAsJsonArray("userBillItems").get(0).getAsJsonObject().get("amount").getAsString());

        // The extra holds text such as withdrawId=15&x=1, and the regex keeps only the digits
        // after withdrawId=, giving 15. If the extra did not match, replaceAll would return it
        // whole and parseInt would throw.
        String withdrawId = bill.getIntent().getStringExtra("withdraw.id").replaceAll("withdrawId=(\\d+).*", "$1");
        // The stub server applies review outcome 4 to this withdrawal; the assertions that follow
        // expect it to be shown as 到账失败 and the money returned.
        StubServer.reviewWithdraw(Integer.parseInt(withdrawId), 4);
        // A fresh instance is built from the same intent, so the detail screen loads the reviewed
        // state instead of relying on the old instance to refresh.
        BillDetailByWithDrawActivity failed = Robolectric.buildActivity(BillDetailByWithDrawActivity.class, bill.getIntent()).setup().get();
        waitFor(() -> "到账失败".equals(text(failed, R.id.tv_state3)));
        assertEquals("申请提现(已审核)", text(failed, R.id.tv_state1));
        assertFalse(text(failed, R.id.time2).isEmpty() || text(failed, R.id.time3).isEmpty());
        // The failed withdrawal gives the 100 back to the allowance.
        assertEquals(100, get("api/userBase/getAllowAmount?userId=" + me).get("allowAmount").getAsDouble(), 0);
    }

    @Test
    public void banksForWithdrawalAndNoCard() throws Exception {
        // register is used rather than user, so this account has no card and opening withdraw
        // prompts the user to bind one.
        register(PHONE, PWD);
        MainActivity main = login(PHONE, PWD);
        click(main.findViewById(R.id.tv_withdraw));
        WithDrawActivity draw = next(WithDrawActivity.class);
        waitFor(() -> find(dialog(), "您的账号尚未添加银行卡，是否现在绑定") != null);
        // The dialog is held here because later screens may show dialogs of their own, and the
        // final step clicks this one.
        Dialog noCard = ShadowDialog.getLatestDialog();

        click(draw.findViewById(R.id.tv_support_bank));
        BanksForWithdrawActivity banks = next(BanksForWithdrawActivity.class);
        RecyclerView rows = (RecyclerView) banks.findViewById(R.id.rlv_bank);
        // The supported-bank list is expected to have exactly seven rows; the first and last are
        // checked by name.
        waitFor(() -> rows.getChildCount() == 7);
        assertEquals("中国工商银行", text(rows.getChildAt(0), R.id.tv_bank));
        assertEquals("中国邮政储蓄银行", text(rows.getChildAt(6), R.id.tv_bank));

        // Clicking 立即绑卡 in the earlier dialog, reached through its decor view, must open the
        // card-entry screen.
        clickText(noCard.getWindow().getDecorView(), "立即绑卡");
        next(BindBankCardByEnterActivity.class);
    }

    /** Mine → 我的银行卡. */
    private MyBankListActivity myCards(MainActivity main) throws Exception {
        // Switches to the Mine tab, whose 我的银行卡 row opens the card list.
        click(mine(main).findViewById(R.id.lyt_bankcard));
        return next(MyBankListActivity.class);
    }

    /** 开户省份 → AddressSelectActivity → the first province, handed back as Android would. */
    private void pickProvince(BindBankCardActivity bind) throws Exception {
        click(bind.findViewById(R.id.edit_provice));
        AddressSelectActivity province = next(AddressSelectActivity.class);
        // Row 0 is the first province; the check after result only requires that some text came
        // back.
        tapRow((RecyclerView) province.findViewById(R.id.rlv_address), 0);
        // result delivers the picker's finishing result to bind, which is how the province reaches
        // the field.
        result(province, bind);
        assertTrue(text(bind, R.id.edit_provice).length() > 0);
    }

    /** The pay password pad once it shows. */
    private PopupWindow popup() throws Exception {
        // Also checks isShowing, because a pad from an earlier step may still be the latest popup
        // after it was dismissed.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        return shadowOf(app()).getLatestPopupWindow();
    }

    /**
     * A finished sale as the two users' apps make it: contacts, both cards, an order by the seller, paid by the buyer's
     * card, shipped and received. Returns the seller's id.
     */
    private int sale(String seller, String buyer, int amount) throws Exception {
        // Both users are created and each gets a card; the buyer's card has its own number so the
        // two accounts stay distinct.
        int s = user(seller), b = user(buyer);
        bindCard(s, seller, CARD, ID);
        bindCard(b, buyer, "6217001234567891", ID);
        int shop = shop(s);
        partners(s, b);
        // The unpaid order carries the buyer's userId and the seller's shopId; its id is then read
        // as the first type-2 order in the buyer's list.
        post("api/userOrder/add", "orderAmount", amount, "orderType", 2, "payStatus", 0, "products", "茶叶", "shopId", shop,
                "userId", b, "remark", "", "status", 0);
        int order = get("api/userOrder/getList?page=1&pageSize=20&orderType=2&userId=" + b).getAsJsonArray("userOrderItems")
                .get(0).getAsJsonObject().get("orderId").getAsInt();
        post("api/userAddress/Add", "address", "科技园1号", "city", "深圳市", "county", "南山区", "province", "广东省",
                "contactPhone", buyer, "contactName", "李四", "userId", b, "isDefault", true);
        int address = get("api/userAddress/getList?userId=" + b).getAsJsonArray("userAddressItems").get(0).getAsJsonObject()
                .get("addressId").getAsInt();
        // The buyer's first debit card (accType 00) supplies the account number and id for the
        // payment.
        JsonObject card = get("api/bankAccount/getBankAccountList?accType=00&userId=" + b).getAsJsonArray("bankAccountItems")
                .get(0).getAsJsonObject();
        // pay2 starts the card payment with the pay password and returns a paymentNo. pay3
        // completes it with the SMS code the stub recorded for the buyer, so pay3 must come after
        // pay2.
        String paymentNo = post("api/userOrder/pay2", "payType", "APP_Card", "addressId", address, "accType", "10",
                "bankAccNo", card.get("bankAccNo").getAsString(), "bankAccId", String.valueOf(card.get("bankAccId").getAsInt()),
                "orderId", order, "payPwd", PAY, "userId", b).get("paymentNo").getAsString();
        post("api/userOrder/pay3", "addressId", address, "orderId", order, "userId", b, "paymentNo", paymentNo,
                "smsValidationCode", StubServer.lastCode(buyer));
        // After payment the seller marks the order delivered and the buyer confirms receipt;
        // withdrawFromASale expects the seller's allowance to equal the amount after these steps.
        post("api/userOrder/addDeliver", "isDeliver", 1, "deliverPic", "", "shopId", shop, "userId", s, "orderId", order);
        post("api/userOrder/check", "orderId", order, "userId", b, "tradeType", "APP", "opendId", "");
        return s;
    }
}
