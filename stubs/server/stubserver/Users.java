package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.Address;
import stubserver.State.Msg;
import stubserver.State.User;
import stubserver.StubServer.Fail;
import stubserver.StubServer.R;
import stubserver.StubServer.Req;

import static stubserver.StubServer.check;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.st;
import static stubserver.StubServer.str;

/**
 * Stands in for the backend's account part: users (each with a shop), SMS codes, login and pay passwords, profile,
 * receipt addresses, message settings, system messages, home index and ads.
 */
final class Users {

    static void routes() {
        on("POST", "api/userBase/sendSmsVercode", Users::sendSms);
        on("GET", "api/userBase/checkPhone/", r -> {
            check(phoneOk(r.tail), "手机号码有误");
            check(byPhone(r.tail) == null, "该手机号已注册");
            return ok("该手机号可以注册");
        });
        on("POST", "api/userBase/reg", Users::reg);
        on("POST", "api/userBase/login", r -> {
            User u = byName(str(r.s("name")).trim());
            check(u != null && u.pwd.equals(r.s("pwd")), "账号或密码错误");
            return ok("登录成功").with("userBase", base(u));
        });
        on("POST", "api/userBase/logout", r -> ok("已退出登录"));
        on("POST", "api/userBase/checkSmsVercode", r -> {
            check(Sms.check(r.s("phone"), r.s("domain"), r.s("checkCode")), "验证码错误");
            st.verified.add(r.s("phone") + "|" + r.s("domain"));
            return ok("验证成功");
        });
        on("POST", "api/userBase/checkPayPassword", r -> {
            checkPay(get(r.i("userId")), r.s("payPwd"));
            return ok("验证成功");
        });
        on("POST", "api/userBase/changePassword", r -> {
            User u = byPhone(r.s("phone"));
            check(u != null, "该手机号未注册");
            check(!empty(r.s("newPwd")), "新密码不能为空");
            check(st.verified.remove(u.userMobile + "|find"), "请先验证手机号");
            u.pwd = r.s("newPwd");
            return ok("密码已重置");
        });
        on("POST", "api/userBase/changePayPassword", r -> {
            User u = get(r.i("userId"));
            check(str(r.s("newPwd")).matches("\\d{6}"), "支付密码须为6位数字");
            check(u.payPwd == null || st.payReset.remove(u.userId), "请先验证身份");
            u.payPwd = r.s("newPwd");
            return ok("支付密码设置成功");
        });
        on("POST", "api/userBase/forgetPayPwd", r -> {
            User u = get(r.i("userId"));
            check(u.userMobile.equals(r.s("userMobile")), "手机号与账号不符");
            check(u.idCard != null && u.idCard.equalsIgnoreCase(str(r.s("idCard")).trim()), "身份证号码错误");
            check(Sms.check(u.userMobile, "findpay", r.s("checkCode")), "验证码错误");
            st.payReset.add(u.userId);
            return ok("验证成功");
        });
        on("POST", "api/userBase/SetNewPayPwd", r -> {
            User u = get(r.i("userId"));
            check(u.payPwd != null && u.payPwd.equals(r.s("oldPwd")), "原支付密码错误");
            check(str(r.s("newPwd")).matches("\\d{6}"), "支付密码须为6位数字");
            u.payPwd = r.s("newPwd");
            return ok("支付密码修改成功");
        });
        on("POST", "api/userBase/SetNewPassword", r -> {
            User u = get(r.i("userId"));
            check(u.pwd.equals(r.s("oldPwd")), "原密码错误");
            check(!empty(r.s("newPwd")), "新密码不能为空");
            u.pwd = r.s("newPwd");
            return ok("密码修改成功");
        });
        on("POST", "api/userBase/setNick", r -> {
            check(!empty(r.s("nick")), "昵称不能为空");
            get(r.i("userId")).nickName = r.s("nick").trim();
            return ok("昵称修改成功");
        });
        on("POST", "api/userBase/setUserFace", r -> {
            check(!empty(r.s("userFace")), "头像地址为空");
            get(r.i("userId")).userFace = r.s("userFace").trim();
            return ok("头像修改成功");
        });
        on("POST", "api/userBase/setCompany", r -> {
            check(!empty(r.s("company")), "企业名称不能为空");
            get(r.i("userId")).company = r.s("company").trim();
            return ok("企业名称修改成功");
        });
        on("POST", "api/userBase/setMainBussiness", r -> {
            check(!empty(r.s("mainBussiness")), "业务范围不能为空");
            get(r.i("userId")).mainBussiness = r.s("mainBussiness").trim();
            return ok("业务范围修改成功");
        });
        on("POST", "api/userBase/setAddress", r -> {
            User u = get(r.i("userId"));
            check(!empty(r.s("province")) && !empty(r.s("address")), "请完善地址信息");
            u.province = r.s("province");
            u.city = r.s("city");
            u.county = r.s("county");
            u.address = r.s("address");
            return ok("经营地址修改成功");
        });
        on("POST", "api/userBase/updatePhone", r -> {
            User u = get(r.i("userId"));
            String phone = r.s("phone");
            check(phoneOk(phone), "手机号码有误");
            User other = byPhone(phone);
            check(other == null || other == u, "该手机号已被使用");
            check(st.verified.remove(phone + "|updatePhone"), "请先验证手机号");
            u.userMobile = phone;
            return ok("手机号修改成功");
        });
        on("GET", "api/userBase/getShortInfo/", r -> ok("获取成功").with("userBase", base(get(Integer.parseInt(r.tail)))));
        on("GET", "api/userBase/getIndex", Users::index);
        on("GET", "api/userSetting/get", r -> {
            User u = get(r.qi("userId", 0));
            return ok("获取成功").with("userSettingItem", new R().with("orderNew", u.orderNew)
                    .with("pay", u.pay).with("withdraw", u.withdraw));
        });
        on("POST", "api/userSetting/set", r -> {
            User u = get(r.i("userId"));
            u.orderNew = r.s("orderNew") == null ? u.orderNew : r.i("orderNew");
            u.pay = r.s("pay") == null ? u.pay : r.i("pay");
            u.withdraw = r.s("withdraw") == null ? u.withdraw : r.i("withdraw");
            return ok("设置成功");
        });
        on("POST", "api/userAddress/Add", r -> {
            User u = get(r.i("userId"));
            Address a = new Address();
            a.addressId = st.next();
            a.userId = u.userId;
            setAddress(a, r);
            check(!empty(a.contactName) && !empty(a.contactPhone) && !empty(a.province) && !empty(a.address),
                    "请将地址信息填写完整");
            boolean first = addresses(u.userId).isEmpty();
            st.addresses.put(a.addressId, a);
            makeDefault(a, first || "true".equalsIgnoreCase(r.s("isDefault")));
            return ok("地址添加成功");
        });
        on("POST", "api/userAddress/update", r -> {
            Address a = address(get(r.i("userId")), r.i("addressId"));
            setAddress(a, r);
            if (r.s("isDefault") != null) {
                makeDefault(a, "true".equalsIgnoreCase(r.s("isDefault")));
            }
            return ok("地址修改成功");
        });
        on("POST", "api/userAddress/del", r -> {
            st.addresses.remove(address(get(r.i("userId")), r.i("addressId")).addressId);
            return ok("地址已删除");
        });
        on("GET", "api/userAddress/getList", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Address a : addresses(get(r.qi("userId", 0)).userId)) {
                items.add(addressItem(a).with("userId", a.userId).with("isDefault", String.valueOf(a.isDefault)));
            }
            return ok("获取成功").with("userAddressItems", items);
        });
        on("GET", "api/userAddress/getDefault", r -> {
            for (Address a : addresses(get(r.qi("userId", 0)).userId)) {
                if (a.isDefault) {
                    return ok("获取成功").with("userAddress", addressItem(a));
                }
            }
            return new R(0, "暂无默认收货地址");
        });
        on("GET", "api/userBase/getSysMessage", r -> {
            int userId = get(r.qi("userId", 0)).userId;
            String type = r.q("msgType");
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = st.msgs.size() - 1; i >= 0; i--) {
                Msg m = st.msgs.get(i);
                if (m.userId == userId && (empty(type) || type.equals(m.msgType))) {
                    items.add(new R().with("msgId", m.msgId).with("title", m.title).with("msgContent", m.msgContent)
                            .with("postTime", m.postTime).with("isRead", m.isRead).with("module", m.module)
                            .with("businessId", m.businessId).with("msgType", m.msgType));
                }
            }
            return ok("获取成功").with("sysMessages", StubServer.page(items, r));
        });
        on("POST", "api/userBase/updateSysMessage", r -> {
            for (Msg m : st.msgs) {
                if (m.msgId == r.i("msgId") && m.userId == r.i("userId")) {
                    m.isRead = 1;
                    return ok("已读");
                }
            }
            return new R(0, "消息不存在");
        });
        on("GET", "api/ad/get", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (State.Ad ad : st.ads) {
                if (ad.position.equals(r.q("position"))) {
                    items.add(new R().with("imgUrl", ad.imgUrl).with("adTitle", ad.adTitle).with("adType", ad.adType)
                            .with("adUrl", ad.adUrl));
                }
            }
            return ok("获取成功").with("adItems", items);
        });
    }

    private static Object sendSms(Req r) {
        String phone = r.s("phone"), domain = r.s("domain");
        check(phoneOk(phone), "手机号码有误");
        check(!empty(domain), "参数有误");
        if ("find".equals(domain)) {
            check(byPhone(phone) != null, "该手机号未注册");
        } else if ("reg".equals(domain) || "updatePhone".equals(domain)) {
            check(byPhone(phone) == null, "reg".equals(domain) ? "该手机号已注册" : "该手机号已被使用");
        }
        Sms.send(phone, domain);
        return ok("验证码已发送");
    }

    private static Object reg(Req r) {
        String name = str(r.s("name")).trim();
        check(phoneOk(name), "手机号码有误");
        check(byName(name) == null, "该手机号已注册");
        check(!empty(r.s("pwd")), "密码不能为空");
        User u = new User();
        u.userId = st.next();
        u.shopId = st.next();
        u.userName = u.userMobile = u.nickName = name;
        u.pwd = r.s("pwd");
        st.users.put(u.userId, u);
        return ok("注册成功").with("userBase", base(u));
    }

    private static Object index(Req r) {
        User u = get(r.qi("userId", 0));
        int pay = 0, deliver = 0, receive = 0, refund = 0, unread = 0;
        for (State.Order o : st.orders.values()) {
            if (o.buyerId == u.userId || o.sellerId == u.userId) {
                pay += o.payStatus == 0 && o.status == 0 ? 1 : 0;
                deliver += o.payStatus == 1 && o.status == 0 ? 1 : 0;
                receive += o.payStatus == 1 && o.status == 1 ? 1 : 0;
                refund += o.payStatus == 2 ? 1 : 0;
            }
        }
        for (Msg m : st.msgs) {
            unread += m.userId == u.userId && m.isRead == 0 ? 1 : 0;
        }
        double today = 0;
        String day = StubServer.now().substring(0, 10);
        for (State.Bill b : st.bills) {
            if (b.userId == u.userId && "income".equals(b.billType) && b.postTime.startsWith(day)) {
                today += b.amount;
            }
        }
        boolean cert = u.payPwd != null && !Banks.accounts(u.userId).isEmpty();
        return ok("获取成功").with("amount", u.balance).with("todayAmount", StubServer.money(today))
                .with("waitingPay", pay).with("waitingDeliver", deliver).with("waitingReceive", receive)
                .with("waitingCheck", 0).with("refund", refund).with("msgTips", unread)
                .with("isCert", cert ? "True" : "False").with("isShopCert", Shops.status(u.shopId));
    }

    static boolean phoneOk(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    static User get(int userId) {
        User u = st.users.get(userId);
        if (u == null) {
            throw new Fail(0, "用户不存在");
        }
        return u;
    }

    static User byPhone(String phone) {
        for (User u : st.users.values()) {
            if (u.userMobile.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose account name or phone is the given name. */
    private static User byName(String name) {
        for (User u : st.users.values()) {
            if (u.userName.equals(name) || u.userMobile.equals(name)) {
                return u;
            }
        }
        return null;
    }

    static User byShop(int shopId) {
        for (User u : st.users.values()) {
            if (u.shopId == shopId) {
                return u;
            }
        }
        throw new Fail(0, "店铺不存在");
    }

    static void checkPay(User u, String payPwd) {
        check(u.payPwd != null, "请先设置支付密码");
        check(u.payPwd.equals(payPwd), "支付密码错误");
    }

    static R base(User u) {
        return new R().with("userId", u.userId).with("shopId", u.shopId).with("userName", u.userName)
                .with("userMobile", u.userMobile).with("nickName", u.nickName).with("userFace", str(u.userFace))
                .with("province", str(u.province)).with("city", str(u.city)).with("county", str(u.county))
                .with("address", str(u.address)).with("company", str(u.company))
                .with("mainBussiness", str(u.mainBussiness)).with("isOpen", 0);
    }

    /** The user's own address. */
    static Address address(User u, int addressId) {
        Address a = st.addresses.get(addressId);
        check(a != null && a.userId == u.userId, "收货地址不存在");
        return a;
    }

    /** The user's addresses, the default first. */
    private static List<Address> addresses(int userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : st.addresses.values()) {
            if (a.userId == userId) {
                list.add(a.isDefault ? 0 : list.size(), a);
            }
        }
        return list;
    }

    private static void setAddress(Address a, Req r) {
        String[] keys = {"contactName", "contactPhone", "province", "city", "county", "address"};
        String[] v = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            v[i] = r.s(keys[i]) != null ? r.s(keys[i]).trim() : null;
        }
        a.contactName = v[0] != null ? v[0] : a.contactName;
        a.contactPhone = v[1] != null ? v[1] : a.contactPhone;
        a.province = v[2] != null ? v[2] : a.province;
        a.city = v[3] != null ? v[3] : a.city;
        a.county = v[4] != null ? v[4] : a.county;
        a.address = v[5] != null ? v[5] : a.address;
    }

    private static void makeDefault(Address a, boolean isDefault) {
        if (isDefault) {
            for (Address other : st.addresses.values()) {
                other.isDefault = other.isDefault && other.userId != a.userId;
            }
        }
        a.isDefault = isDefault;
    }

    static R addressItem(Address a) {
        return new R().with("addressId", a.addressId).with("contactName", a.contactName)
                .with("contactPhone", a.contactPhone).with("province", str(a.province)).with("city", str(a.city))
                .with("county", str(a.county)).with("address", a.address);
    }

    /**
     * Writes a system message to the user, when the user's setting for its kind (orderNew, pay, withdraw) is on.
     */
    static void notify(User u, String kind, String title, String content, String module, String businessId) {
        int on = "pay".equals(kind) ? u.pay : "withdraw".equals(kind) ? u.withdraw : u.orderNew;
        if (on == 0) {
            return;
        }
        Msg m = new Msg();
        m.msgId = st.next();
        m.userId = u.userId;
        m.msgType = kind;
        m.title = title;
        m.msgContent = content;
        m.postTime = StubServer.now();
        m.module = module;
        m.businessId = businessId;
        st.msgs.add(m);
    }

    private Users() {
    }
}
