package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the backend's database: everything the replacement server knows, kept in memory. One id sequence
 * serves every entity, so no two ids are alike. StubServer.reset() replaces the whole state.
 */
final class State {

    private int seq = 100;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Cert> certs = new HashMap<>();
    final List<Partner> partners = new ArrayList<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Binding> bindings = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    final Map<Integer, Withdraw> withdraws = new HashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Ad> ads = new ArrayList<>();
    final Map<String, Sms.Code> sms = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Set<Integer> payReset = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();

    int next() {
        return ++seq;
    }

    static final class User {
        int userId, shopId, orderNew = 1, pay = 1, withdraw = 1;
        String userName, userMobile, pwd, payPwd, nickName, userFace, company, mainBussiness;
        String province, city, county, address, trueName, idCard;
        double balance;
    }

    static final class Cert {
        int status;
        JsonObject data;
    }

    static final class Partner {
        int userId, partnerId;
        boolean accepted;
        String remark;
    }

    static final class Address {
        int addressId, userId;
        boolean isDefault;
        String contactName, contactPhone, province, city, county, address;
    }

    static final class Account {
        int bankAccId, userId;
        Banks.Bank bank;
        String bankAccNo, accType, userMobile, province, city, branchName, trueName, idCard, cvn2, validDate;
    }

    static final class Binding {
        Account account;
        Sms.Code code;
    }

    static final class Order {
        int orderId, shopId, sellerId, buyerId, payStatus, status, orderType;
        double orderAmount;
        String orderNo, products, remark, createTime, payNo, payTime, payType, bankName, bankAccNo;
        String deliverAddress, contactName, contactPhone;
        Map<String, Object> deliver;
        final List<Refund> refunds = new ArrayList<>();
        final List<Mediation> mediations = new ArrayList<>();
    }

    /** state: 0 open, 1 agreed, 2 refused, -1 cancelled. */
    static final class Refund {
        int refundId, state;
        double refundFee;
        String refundDesc, postTime, denyDesc, pics;
    }

    /** status: 0 pending, 1 upheld, 2 rejected, -1 cancelled. */
    static final class Mediation {
        int mediateId, status;
        String reasonDesc, refuseDesc, pics, postTime;
    }

    static final class Payment {
        int orderId, userId, addressId;
        Account account;
        Sms.Code code;
    }

    static final class Withdraw {
        int withdrawId, userId, status;
        double amount, withdrawFee;
        Banks.Bank bank;
        String bankName, bankAccNo, postTime, checkTime, accountingTime, ylOrderId, merchOrderId;
    }

    static final class Bill {
        int billId, userId;
        double amount;
        String billType, title, icon, postTime, businessId;
    }

    static final class Msg {
        int msgId, userId, isRead;
        String msgType, title, msgContent, postTime, module, businessId;
    }

    static final class Ad {
        String position, imgUrl, adTitle, adType, adUrl;
    }
}
