package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.Account;
import stubserver.State.Address;
import stubserver.State.Mediation;
import stubserver.State.Order;
import stubserver.State.Payment;
import stubserver.State.Refund;
import stubserver.State.User;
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
 * Stands in for the backend's escrow trades: orders and their (payStatus, status) life cycle, balance and card
 * payments (with an SMS code), shipping, refunds and appeals, with the bills and messages they cause.
 */
final class Orders {

    static void routes() {
        on("POST", "api/userOrder/add", Orders::add);
        on("GET", "api/userOrder/getList", r -> list(r, false));
        on("GET", "api/userOrder/getMyOrder", r -> list(r, true));
        on("GET", "api/userOrder/getDetail", Orders::detail);
        on("POST", "api/userOrder/pay2", Orders::pay2);
        on("POST", "api/userOrder/pay3", r -> {
            Payment p = st.payments.get(str(r.s("paymentNo")));
            check(p != null && p.orderId == r.i("orderId") && p.userId == r.i("userId"), "支付信息已失效，请重新支付");
            check(p.code.use(r.s("smsValidationCode")), "验证码错误");
            st.payments.remove(r.s("paymentNo"));
            Order o = unpaid(p.orderId, p.userId);
            User u = Users.get(p.userId);
            paid(o, Users.address(u, r.i("addressId") != 0 ? r.i("addressId") : p.addressId), "app_card", p.account);
            return ok("支付成功");
        });
        on("POST", "api/userOrder/cancel", r -> {
            Order o = unpaid(r.i("orderId"), r.i("userId"));
            o.status = -1;
            String text = "订单" + o.orderNo + "（" + o.products + "）已取消。";
            Users.notify(Users.get(o.buyerId), "order", "交易已取消", text, "orderView", business(o));
            Users.notify(Users.get(o.sellerId), "order", "交易已取消", text, "orderView", business(o));
            return ok("交易已取消");
        });
        on("POST", "api/userOrder/del", r -> {
            Order o = order(r.i("orderId"));
            check(o.buyerId == r.i("userId") || o.sellerId == r.i("userId"), "订单不存在");
            check(o.status == -1 || o.payStatus == 3 || o.payStatus == 1 && o.status == 2, "当前状态不能删除订单");
            st.orders.remove(o.orderId);
            return ok("订单已删除");
        });
        on("POST", "api/userOrder/check", r -> {
            Order o = buyers(r);
            check(o.payStatus == 1 && o.status == 1, "当前状态不能确认收货");
            o.status = 2;
            User seller = Users.get(o.sellerId);
            seller.balance = money(seller.balance + o.orderAmount);
            Banks.bill(seller, "income", "收入-" + o.products, o.orderAmount, Users.get(o.buyerId).userFace, business(o));
            Users.notify(seller, "pay", "买家已确认收货", String.format("订单%s买家已确认收货，%.2f元已转入您的余额。",
                    o.orderNo, o.orderAmount), "orderView", business(o));
            return ok("已确认收货");
        });
        on("POST", "api/userOrder/addDeliver", r -> {
            Order o = sellers(r);
            check(o.payStatus == 1 && o.status == 0, "当前状态不能发货");
            check(r.i("isDeliver") == 1 || !empty(r.s("deliverNo")), "请填写物流单号");
            R d = new R().with("deliverTime", now());
            for (String k : new String[] {"deliverCompany", "deliverNo", "deliverPhone", "deliverNum", "deliverPic"}) {
                d.with(k, str(r.s(k)).trim());
            }
            o.deliver = d;
            o.status = 1;
            Users.notify(Users.get(o.buyerId), "order", "卖家已发货", "订单" + o.orderNo + "（" + o.products
                    + "）卖家已发货，收到货后请确认收货。", "orderView", business(o));
            return ok("发货成功");
        });
        on("POST", "api/userOrder/addRefund", r -> {
            Order o = buyers(r);
            check(o.payStatus == 1 && (o.status == 0 || o.status == 1), "当前状态不能申请退款");
            double fee = money(r.d("refundFee"));
            check(fee > 0 && fee <= o.orderAmount, "退款金额有误");
            check(!empty(r.s("refundDesc")), "请填写退款原因");
            Refund f = new Refund();
            f.refundId = st.next();
            f.refundFee = fee;
            f.refundDesc = r.s("refundDesc");
            f.pics = str(r.s("pics"));
            f.postTime = now();
            o.refunds.add(f);
            o.payStatus = 2;
            Users.notify(Users.get(o.sellerId), "order", "买家申请退款", String.format("订单%s买家申请退款%.2f元，请及时处理。",
                    o.orderNo, fee), "orderView", business(o));
            return ok("退款申请已提交");
        });
        on("POST", "api/userOrder/cancelRefund", r -> {
            for (Order o : st.orders.values()) {
                Refund f = refund(o);
                if (f != null && f.refundId == r.i("refundId")) {
                    check(o.buyerId == r.i("userId") && o.payStatus == 2, "当前状态不能取消退款");
                    f.state = -1;
                    o.payStatus = 1;
                    Users.notify(Users.get(o.sellerId), "order", "买家已取消退款", "订单" + o.orderNo
                            + "买家已取消退款申请。", "orderView", business(o));
                    return ok("退款申请已取消");
                }
            }
            return new R(0, "退款申请不存在");
        });
        on("POST", "api/userOrder/checkRefund", r -> {
            Order o = sellers(r);
            Refund f = openRefund(o, r);
            f.state = 1;
            o.payStatus = 3;
            User buyer = Users.get(o.buyerId), seller = Users.get(o.sellerId);
            buyer.balance = money(buyer.balance + f.refundFee);
            Banks.bill(buyer, "refund", "退款-" + o.products, f.refundFee, seller.userFace, business(o));
            double rest = money(o.orderAmount - f.refundFee);
            if (rest > 0) {
                seller.balance = money(seller.balance + rest);
                Banks.bill(seller, "income", "收入-" + o.products, rest, buyer.userFace, business(o));
            }
            Users.notify(buyer, "pay", "卖家已同意退款", String.format("订单%s卖家已同意退款，%.2f元已退回您的余额。",
                    o.orderNo, f.refundFee), "orderView", business(o));
            return ok("已同意退款");
        });
        on("POST", "api/userOrder/denyRefund", r -> {
            Order o = sellers(r);
            Refund f = openRefund(o, r);
            check(!empty(r.s("denyDesc")), "请填写驳回原因");
            f.state = 2;
            f.denyDesc = r.s("denyDesc").trim();
            o.payStatus = 4;
            Users.notify(Users.get(o.buyerId), "order", "卖家拒绝退款", "订单" + o.orderNo + "卖家拒绝了退款申请："
                    + f.denyDesc, "orderView", business(o));
            return ok("已拒绝退款");
        });
        on("POST", "api/userOrder/addRefundMediate", r -> {
            Order o = buyers(r);
            check(o.payStatus == 4, "当前状态不能申诉");
            check(o.mediations.isEmpty(), "只允许提交一次申诉");
            check(!empty(r.s("reasonDesc")), "请填写申诉原因");
            Mediation m = new Mediation();
            m.mediateId = st.next();
            m.reasonDesc = r.s("reasonDesc");
            m.pics = str(r.s("pics"));
            m.postTime = now();
            o.mediations.add(m);
            return ok("申诉已提交");
        });
        on("GET", "api/UserOrderRefundMediate/getList", r -> {
            int userId = r.qi("userId", 0), orderId = r.qi("orderId", 0), status = r.qi("status", -2);
            List<Map<String, Object>> items = new ArrayList<>();
            List<Order> orders = new ArrayList<>(st.orders.values());
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                for (Mediation m : o.mediations) {
                    if (o.buyerId == userId && (orderId <= 0 || orderId == o.orderId) && (status == -2 || status == m.status)
                            && StubServer.inTime(m.postTime, r)) {
                        items.add(new R().with("mediateId", m.mediateId).with("orderId", o.orderId)
                                .with("orderNo", o.orderNo).with("products", o.products).with("orderAmount", o.orderAmount)
                                .with("reasonDesc", m.reasonDesc).with("status", m.status).with("postTime", m.postTime));
                    }
                }
            }
            return ok("获取成功").with("userOrderRefundMediateItems", StubServer.page(items, r));
        });
        on("POST", "api/userOrderRefundMediate/cancel", r -> {
            Mediation m = mediation(r);
            check(m.status == 0, "当前申诉不能取消");
            m.status = -1;
            return ok("申诉已取消");
        });
        on("POST", "api/userOrderRefundMediate/del", r -> {
            Mediation m = mediation(r);
            check(m.status != 0, "申诉处理中，不能删除");
            for (Order o : st.orders.values()) {
                o.mediations.remove(m);
            }
            return ok("申诉记录已删除");
        });
    }

    private static Object add(Req r) {
        User seller = Users.byShop(r.i("shopId"));
        check(r.i("userId") != 0, "请选择交易对象");
        User buyer = Users.get(r.i("userId"));
        check(buyer != seller, "不能与自己交易");
        double amount = money(r.d("orderAmount"));
        check(amount > 0, "请输入合法金额");
        check(!empty(r.s("products")), "请输入商品名称");
        Order o = new Order();
        o.orderId = st.next();
        o.orderNo = StubServer.stamp() + o.orderId;
        o.shopId = seller.shopId;
        o.sellerId = seller.userId;
        o.buyerId = buyer.userId;
        o.orderType = r.i("orderType");
        o.orderAmount = amount;
        o.products = r.s("products").trim();
        o.remark = str(r.s("remark"));
        o.createTime = now();
        st.orders.put(o.orderId, o);
        Users.notify(buyer, "order", "新的交易", String.format("%s向您发起交易：%s，金额%.2f元，请及时付款。", seller.nickName,
                o.products, amount), "pay", String.valueOf(o.orderId));
        return ok("交易已发起");
    }

    /** Buyer's list (seller false) or seller's list (seller true), newest first. */
    private static Object list(Req r, boolean seller) {
        int userId = r.qi("userId", 0), payStatus = r.qi("payStatus", -2), status = r.qi("status", -2);
        int type = r.qi("orderType", 0), other = r.qi(seller ? "buyUserId" : "saleUserId", 0);
        int shopId = seller ? r.qi("shopId", 0) : 0;
        if (seller && shopId == 0) {
            shopId = Users.get(userId).shopId;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        List<Order> orders = new ArrayList<>(st.orders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if ((seller ? o.shopId == shopId : o.buyerId == userId) && (payStatus == -2 || payStatus == o.payStatus)
                    && (status == -2 || status == o.status) && (type <= 0 || type == o.orderType)
                    && (other <= 0 || other == (seller ? o.buyerId : o.sellerId)) && StubServer.inTime(o.createTime, r)) {
                User party = Users.get(seller ? o.buyerId : o.sellerId);
                Refund f = refund(o);
                Mediation m = o.mediations.isEmpty() ? null : o.mediations.get(o.mediations.size() - 1);
                items.add(new R().with("orderId", o.orderId).with("orderNo", o.orderNo).with("shopId", o.shopId)
                        .with("userId", o.buyerId).with("payStatus", o.payStatus).with("status", o.status)
                        .with("orderAmount", o.orderAmount).with("refundFee", f == null ? 0 : f.refundFee)
                        .with("refundId", f == null ? 0 : f.refundId).with("orderRefundMediateStatus", m == null ? -2 : m.status)
                        .with("products", o.products).with("remark", o.remark).with("createTime", o.createTime)
                        .with("nickName", party.nickName).with("userFace", str(party.userFace)));
            }
        }
        return ok("获取成功").with("userOrderItems", StubServer.page(items, r));
    }

    private static Object detail(Req r) {
        Order o = order(r.qi("orderId", 0));
        int userId = r.qi("userId", 0);
        check(o.buyerId == userId || o.sellerId == userId, "订单不存在");
        User buyer = Users.get(o.buyerId), seller = Users.get(o.sellerId);
        R reply = ok("获取成功").with("userOrderItem", new R().with("orderId", o.orderId).with("userId", o.buyerId)
                .with("shopId", o.shopId).with("payStatus", o.payStatus).with("status", o.status).with("orderNo", o.orderNo)
                .with("payNo", str(o.payNo)).with("createTime", o.createTime).with("currentTime", now())
                .with("payTime", str(o.payTime)).with("payType", str(o.payType)).with("bankName", str(o.bankName))
                .with("bankAccNo", str(o.bankAccNo)).with("products", o.products).with("remark", o.remark)
                .with("orderType", o.orderType).with("orderAmount", o.orderAmount)
                .with("nickName", buyer.nickName).with("userMobile", buyer.userMobile)
                .with("shopNickName", seller.nickName).with("shopUserMobile", seller.userMobile));
        if (o.deliverAddress != null) {
            reply.with("userOrderAddressItem", new R().with("deliverAddress", o.deliverAddress)
                    .with("contactName", o.contactName).with("contactPhone", o.contactPhone));
        }
        reply.with("userOrderDeliverItem", o.deliver);
        Refund f = refund(o);
        if (f != null) {
            reply.with("userOrderRefundItem", new R().with("refundId", f.refundId).with("postTime", f.postTime)
                    .with("refundDesc", f.refundDesc).with("refundFee", f.refundFee).with("denyDesc", str(f.denyDesc))
                    .with("pics", f.pics));
        }
        if (!o.mediations.isEmpty()) {
            Mediation m = o.mediations.get(o.mediations.size() - 1);
            reply.with("userOrderRefundMediateItem", new R().with("mediateId", m.mediateId).with("status", m.status)
                    .with("reasonDesc", m.reasonDesc).with("refuseDesc", str(m.refuseDesc)).with("pics", m.pics)
                    .with("postTime", m.postTime));
        }
        return reply;
    }

    /** Pays from the balance at once, or starts a card payment that pay3 ends with the texted code. */
    private static Object pay2(Req r) {
        Order o = unpaid(r.i("orderId"), r.i("userId"));
        User u = Users.get(o.buyerId);
        check(r.i("addressId") != 0, "请选择收货地址");
        Address a = Users.address(u, r.i("addressId"));
        Users.checkPay(u, r.s("payPwd"));
        if ("APP_Balance".equalsIgnoreCase(r.s("payType"))) {
            check(u.balance >= o.orderAmount, "余额不足");
            u.balance = money(u.balance - o.orderAmount);
            paid(o, a, "app_balance", null);
            return ok("支付成功");
        }
        check("APP_Card".equalsIgnoreCase(r.s("payType")), "请选择支付方式");
        Account acc = empty(r.s("bankAccId")) ? null : st.accounts.get(r.i("bankAccId"));
        check(acc != null && acc.userId == u.userId, "请选择银行卡");
        Payment p = new Payment();
        p.orderId = o.orderId;
        p.userId = u.userId;
        p.addressId = a.addressId;
        p.account = acc;
        p.code = Sms.send(acc.userMobile, "pay");
        String no = "P" + StubServer.stamp() + st.next();
        st.payments.put(no, p);
        return ok("验证码已发送").with("paymentNo", no).with("cvn2", str(acc.cvn2)).with("validDate", str(acc.validDate))
                .with("bankAccNo", acc.bankAccNo).with("bankName", acc.bank.bankName).with("addressId", a.addressId);
    }

    private static void paid(Order o, Address a, String payType, Account acc) {
        o.payStatus = 1;
        o.payType = payType;
        o.payNo = "PAY" + StubServer.stamp() + o.orderId;
        o.payTime = now();
        o.bankName = acc == null ? "" : acc.bank.bankName;
        o.bankAccNo = acc == null ? "" : acc.bankAccNo;
        o.deliverAddress = str(a.province) + str(a.city) + str(a.county) + a.address;
        o.contactName = a.contactName;
        o.contactPhone = a.contactPhone;
        User buyer = Users.get(o.buyerId), seller = Users.get(o.sellerId);
        Banks.bill(buyer, "pay", "付款-" + o.products, o.orderAmount, seller.userFace, business(o));
        Users.notify(buyer, "pay", "付款成功", String.format("您已为订单%s付款%.2f元，款项由平台保管，确认收货后付给卖家。",
                o.orderNo, o.orderAmount), "orderView", business(o));
        Users.notify(seller, "pay", "买家已付款", String.format("订单%s（%s）买家已付款%.2f元，请及时发货。", o.orderNo,
                o.products, o.orderAmount), "orderView", business(o));
    }

    private static String business(Order o) {
        return "orderId=" + o.orderId + "&userId=" + o.buyerId;
    }

    private static Order order(int orderId) {
        Order o = st.orders.get(orderId);
        check(o != null, "订单不存在");
        return o;
    }

    /** The order of the body's orderId, whose buyer is the body's userId. */
    private static Order buyers(Req r) {
        Order o = order(r.i("orderId"));
        check(o.buyerId == r.i("userId"), "订单不存在");
        return o;
    }

    /** The order of the body's orderId, sold by the body's shopId. */
    private static Order sellers(Req r) {
        Order o = order(r.i("orderId"));
        check(o.shopId == r.i("shopId"), "订单不存在");
        return o;
    }

    private static Order unpaid(int orderId, int buyerId) {
        Order o = order(orderId);
        check(o.buyerId == buyerId, "订单不存在");
        check(o.payStatus == 0 && o.status == 0, "订单状态已变更");
        return o;
    }

    /** The latest refund not cancelled, or null. */
    private static Refund refund(Order o) {
        for (int i = o.refunds.size() - 1; i >= 0; i--) {
            if (o.refunds.get(i).state != -1) {
                return o.refunds.get(i);
            }
        }
        return null;
    }

    private static Refund openRefund(Order o, Req r) {
        Refund f = refund(o);
        check(f != null && f.refundId == r.i("refundId") && f.state == 0 && o.payStatus == 2, "退款申请不存在或已处理");
        return f;
    }

    /** The body's mediateId, of an order the body's userId bought. */
    private static Mediation mediation(Req r) {
        for (Order o : st.orders.values()) {
            for (Mediation m : o.mediations) {
                if (m.mediateId == r.i("mediateId")) {
                    check(o.buyerId == r.i("userId"), "申诉记录不存在");
                    return m;
                }
            }
        }
        throw new StubServer.Fail(0, "申诉记录不存在");
    }

    private Orders() {
    }
}
