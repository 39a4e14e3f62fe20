package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.State.Account;
import stubserver.State.Bill;
import stubserver.State.Binding;
import stubserver.State.User;
import stubserver.State.Withdraw;
import stubserver.StubServer.Fail;
import stubserver.StubServer.R;
import stubserver.StubServer.Req;

import static stubserver.StubServer.check;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.money;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.st;
import static stubserver.StubServer.str;

/**
 * Stands in for the backend's money part and the card network behind it: the bank reference data (banks.txt on the
 * class path), binding cards with an SMS code, balances, withdrawals and bills.
 */
final class Banks {

    /** A bank of banks.txt; accType of a card number is "10" debit or "20" credit by its prefix. */
    static final class Bank {
        String bankId, bankName, icon, color, dcPer, dcDay, ccPer, ccDay;
        boolean withdraw;
        List<String> debit, credit;

        String iconUrl(Req r) {
            return r.base + "/bank/" + icon + ".png";
        }
    }

    static final List<Bank> BANKS = load();

    private static List<Bank> load() {
        List<Bank> banks = new ArrayList<>();
        try (InputStream in = Banks.class.getResourceAsStream("banks.txt")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/banks.txt is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                Bank b = new Bank();
                b.bankId = f[0];
                b.bankName = f[1];
                b.icon = f[2];
                b.color = f[3];
                b.withdraw = "1".equals(f[4]);
                b.dcPer = f[5];
                b.dcDay = f[6];
                b.ccPer = f[7];
                b.ccDay = f[8];
                b.debit = Arrays.asList(f[9].split(","));
                b.credit = Arrays.asList(f[10].split(","));
                banks.add(b);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return banks;
    }

    static void routes() {
        on("GET", "api/bankAccount/getBank", r -> {
            String no = digits(r.q("bankAccNo"));
            User u = Users.get(r.qi("userId", 0));
            check(no.matches("\\d{12,19}"), "银行卡号有误");
            if (u.payPwd == null) {
                throw new Fail(50001, "请先设置支付密码");
            }
            Bank b = bank(no);
            return ok("查询成功").with("bankAccNo", no).with("bankId", b.bankId).with("bankName", b.bankName)
                    .with("accType", accType(b, no)).with("ccDayTransactionLimit", b.ccDay)
                    .with("ccPerTransactionLimit", b.ccPer).with("dcDayTransactionLimit", b.dcDay)
                    .with("dcPerTransactionLimit", b.dcPer).with("trueName", u.trueName).with("idCard", u.idCard);
        });
        on("POST", "api/bankAccount/addBankAccount2", Banks::bind);
        on("POST", "api/bankAccount/addBankAccount3", r -> {
            Binding bd = st.bindings.get(str(r.s("txSNBinding")));
            check(bd != null && bd.account.userId == r.i("userId"), "绑卡信息已失效，请重新获取验证码");
            check(bd.code.use(r.s("smsValidationCode")), "验证码错误");
            Account a = bd.account;
            bank(a.bankAccNo);
            st.bindings.remove(r.s("txSNBinding"));
            a.bankAccId = st.next();
            st.accounts.put(a.bankAccId, a);
            User u = Users.get(a.userId);
            if (u.trueName == null) {
                u.trueName = a.trueName;
                u.idCard = a.idCard;
            }
            return ok("银行卡绑定成功");
        });
        on("POST", "api/bankAccount/del", r -> {
            User u = Users.get(r.i("userId"));
            Users.checkPay(u, r.s("payPwd"));
            for (Account a : accounts(u.userId)) {
                if (a.bankAccNo.equals(digits(r.s("bankAccNo")))) {
                    st.accounts.remove(a.bankAccId);
                    return ok("银行卡已解绑");
                }
            }
            return new R(0, "银行卡不存在");
        });
        on("GET", "api/bankAccount/getBankAccountList", r -> {
            String type = r.q("accType");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Account a : accounts(Users.get(r.qi("userId", 0)).userId)) {
                if (empty(type) || "00".equals(type) || type.equals(a.accType)) {
                    items.add(item(a, r));
                }
            }
            return ok("获取成功").with("bankAccountItems", items);
        });
        on("GET", "api/bankAccount/getWithdrawBankAccount", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Account a : accounts(Users.get(r.qi("userId", 0)).userId)) {
                if (canWithdraw(a)) {
                    items.add(item(a, r));
                }
            }
            return ok("获取成功").with("bankAccountItems", items);
        });
        on("GET", "api/sysBank/getWithdraw", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Bank b : BANKS) {
                if (b.withdraw) {
                    items.add(new R().with("bankName", b.bankName).with("bankIcon", b.iconUrl(r)));
                }
            }
            return ok("获取成功").with("sysBankItems", items);
        });
        on("POST", "api/userWithdraw/add", Banks::withdraw);
        on("GET", "api/userWithdraw/getDetail", r -> {
            Withdraw w = st.withdraws.get(r.qi("withdrawId", 0));
            check(w != null && w.userId == r.qi("userId", 0), "提现记录不存在");
            return ok("获取成功").with("userWithdrawItem", new R().with("withdrawId", w.withdrawId)
                    .with("status", w.status).with("amount", w.amount).with("withdrawFee", w.withdrawFee)
                    .with("bankName", w.bankName).with("bankAccNo", w.bankAccNo).with("bankIcon", w.bank.iconUrl(r))
                    .with("postTime", w.postTime).with("checkTime", str(w.checkTime))
                    .with("accountingTime", str(w.accountingTime)).with("ylOrderId", str(w.ylOrderId))
                    .with("merchOrderId", w.merchOrderId));
        });
        on("GET", "api/userBase/getAllowAmount", r -> ok("获取成功").with("allowAmount", Users.get(r.qi("userId", 0)).balance));
        on("GET", "api/userBill/getList", r -> {
            int userId = Users.get(r.qi("userId", 0)).userId;
            String type = r.q("billType");
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = st.bills.size() - 1; i >= 0; i--) {
                Bill b = st.bills.get(i);
                if (b.userId == userId && (empty(type) || "all".equals(type) || type.equals(b.billType))) {
                    items.add(new R().with("billId", b.billId).with("title", b.title).with("postTime", b.postTime)
                            .with("amount", String.format("%.2f", b.amount)).with("billType", b.billType)
                            .with("icon", str(b.icon)).with("businessId", b.businessId));
                }
            }
            return ok("获取成功").with("userBillItems", StubServer.page(items, r));
        });
    }

    /** Step one of binding: checks the card holder's data and texts a code to the reserved phone. */
    private static Object bind(Req r) {
        User u = Users.get(r.i("userId"));
        Account a = new Account();
        a.userId = u.userId;
        a.bankAccNo = digits(r.s("bankAccNo"));
        a.bank = bank(a.bankAccNo);
        a.accType = accType(a.bank, a.bankAccNo);
        a.trueName = str(r.s("trueName")).trim();
        a.idCard = str(r.s("idCard")).trim().toUpperCase();
        a.userMobile = str(r.s("userMobile")).trim();
        a.province = r.s("province");
        a.city = r.s("city");
        a.branchName = r.s("branchName");
        a.cvn2 = r.s("cvn2");
        a.validDate = r.s("validDate");
        check(!a.trueName.isEmpty(), "请输入持卡人姓名");
        check(a.idCard.matches("\\d{17}[\\dX]"), "身份证号码有误");
        check(u.trueName == null || u.trueName.equals(a.trueName) && u.idCard.equals(a.idCard), "持卡人须为账户本人");
        check(Users.phoneOk(a.userMobile), "手机号码有误");
        if ("20".equals(a.accType)) {
            check(str(a.cvn2).matches("\\d{3}"), "请输入正确的CVN2");
            check(str(a.validDate).matches("\\d{2}(0[1-9]|1[0-2])"), "请输入正确的有效期");
        } else {
            check(!empty(a.city) && !empty(a.branchName), "请填写开户城市和支行");
        }
        Binding bd = new Binding();
        bd.account = a;
        bd.code = Sms.send(a.userMobile, "bindCard");
        String tx = "TX" + StubServer.stamp() + st.next();
        st.bindings.put(tx, bd);
        return ok("验证码已发送").with("txSNBinding", tx).with("validDate", str(a.validDate)).with("cvn2", str(a.cvn2));
    }

    private static Object withdraw(Req r) {
        User u = Users.get(r.i("userId"));
        double amount = money(r.d("amount"));
        check(amount > 0, "请输入合法金额");
        check(amount <= u.balance, "金额超过可提现金额");
        Account a = st.accounts.get(r.i("bankAccId"));
        check(a != null && a.userId == u.userId, "银行卡不存在");
        check(canWithdraw(a), "该银行卡不支持提现");
        u.balance = money(u.balance - amount);
        Withdraw w = new Withdraw();
        w.withdrawId = st.next();
        w.userId = u.userId;
        w.amount = amount;
        w.bank = a.bank;
        w.bankName = a.bank.bankName;
        w.bankAccNo = a.bankAccNo;
        w.postTime = now();
        w.merchOrderId = "W" + StubServer.stamp() + w.withdrawId;
        st.withdraws.put(w.withdrawId, w);
        String tail = a.bankAccNo.substring(a.bankAccNo.length() - 4);
        String business = "withdrawId=" + w.withdrawId + "&userId=" + u.userId;
        bill(u, "withdraw", "提现-" + w.bankName + "(" + tail + ")", amount, null, business);
        Users.notify(u, "withdraw", "提现申请已提交", String.format("您申请提现%.2f元到%s(尾号%s)，请等待到账。", amount,
                w.bankName, tail), "withdraw", business);
        return ok("提现申请已提交").with("withdrawId", w.withdrawId);
    }

    /** Writes a bill line for the user. */
    static void bill(User u, String type, String title, double amount, String icon, String businessId) {
        Bill b = new Bill();
        b.billId = st.next();
        b.userId = u.userId;
        b.billType = type;
        b.title = title;
        b.amount = amount;
        b.icon = icon;
        b.postTime = now();
        b.businessId = businessId;
        st.bills.add(b);
    }

    static List<Account> accounts(int userId) {
        List<Account> list = new ArrayList<>();
        for (Account a : st.accounts.values()) {
            if (a.userId == userId) {
                list.add(a);
            }
        }
        return list;
    }

    private static boolean canWithdraw(Account a) {
        return "10".equals(a.accType) && a.bank.withdraw;
    }

    private static R item(Account a, Req r) {
        return new R().with("bankAccId", a.bankAccId).with("bankAccNo", a.bankAccNo).with("bankName", a.bank.bankName)
                .with("accType", a.accType).with("bankIcon", a.bank.iconUrl(r))
                .with("bankBackIcon", r.base + "/bank/" + a.bank.icon + "_bg.png").with("bankColor", a.bank.color);
    }

    private static String digits(String no) {
        return str(no).replaceAll("\\s", "");
    }

    /** The bank of a card number by its longest known prefix; the card must not be bound yet. */
    private static Bank bank(String no) {
        Bank found = null;
        int best = 0;
        for (Bank b : BANKS) {
            for (String bin : concat(b.debit, b.credit)) {
                if (no.startsWith(bin) && bin.length() > best) {
                    found = b;
                    best = bin.length();
                }
            }
        }
        check(found != null && no.matches("\\d{12,19}"), "暂不支持该银行卡");
        for (Account a : st.accounts.values()) {
            check(!a.bankAccNo.equals(no), "该银行卡已绑定");
        }
        return found;
    }

    private static String accType(Bank b, String no) {
        String type = "10";
        int best = 0;
        for (String bin : concat(b.debit, b.credit)) {
            if (no.startsWith(bin) && bin.length() > best) {
                type = b.credit.contains(bin) ? "20" : "10";
                best = bin.length();
            }
        }
        return type;
    }

    private static List<String> concat(List<String> a, List<String> b) {
        List<String> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    /** The bank of an icon name (with "_bg" for the card background), or null. */
    static Bank byIcon(String name) {
        for (Bank b : BANKS) {
            if (name.equals(b.icon) || name.equals(b.icon + "_bg")) {
                return b;
            }
        }
        return null;
    }

    private Banks() {
    }
}
