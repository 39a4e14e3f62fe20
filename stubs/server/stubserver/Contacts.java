package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.Partner;
import stubserver.State.User;
import stubserver.StubServer.R;

import static stubserver.StubServer.check;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.st;
import static stubserver.StubServer.str;

/**
 * Stands in for the backend's contacts: partner requests (one row per direction, pending until accepted), accepted
 * contacts and the remark a user keeps on each.
 */
final class Contacts {

    static void routes() {
        on("GET", "api/userPartner/getList", r -> {
            String phone = r.q("phone");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Partner p : st.partners) {
                if (p.userId == r.qi("userId", 0) && p.accepted) {
                    User u = Users.get(p.partnerId);
                    if (empty(phone) || u.userMobile.contains(phone.trim())) {
                        items.add(item(u));
                    }
                }
            }
            return ok("获取成功").with("userPartnerItems", items);
        });
        on("GET", "api/userPartner/getNew", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Partner p : st.partners) {
                if (p.partnerId == r.qi("userId", 0) && !p.accepted) {
                    items.add(item(Users.get(p.userId)));
                }
            }
            return ok("获取成功").with("userPartnerItems", items);
        });
        on("GET", "api/userPartner/getDetail", r -> {
            User u = Users.get(r.qi("partnerId", 0));
            Partner p = find(r.qi("userId", 0), u.userId);
            return ok("获取成功").with("userPartnerItem", item(u).with("company", str(u.company))
                    .with("mainBussiness", str(u.mainBussiness)).with("remark", p == null ? "" : str(p.remark))
                    .with("userAddress", str(u.province) + str(u.city) + str(u.county) + str(u.address)));
        });
        on("POST", "api/userPartner/setRemark", r -> {
            Partner p = find(r.i("userId"), r.i("partnerId"));
            check(p != null && p.accepted, "联系人不存在");
            check(!empty(r.s("remark")), "备注信息不能为空");
            p.remark = r.s("remark").trim();
            return ok("备注已保存");
        });
        on("GET", "api/userPartner/getListByPhone", r -> {
            User u = Users.byPhone(r.q("phone"));
            check(u != null, "该用户不存在");
            Partner p = find(r.qi("userId", 0), u.userId);
            return ok("查询成功").with("userPartnerItem", item(u).with("status", p == null ? 0 : p.accepted ? 1 : 3));
        });
        on("POST", "api/userPartner/add", r -> {
            User me = Users.get(r.i("userId")), other = Users.get(r.i("partnerId"));
            check(me != other, "不能添加自己为联系人");
            Partner mine = find(me.userId, other.userId), theirs = find(other.userId, me.userId);
            check(mine == null || !mine.accepted, "对方已是您的联系人");
            if (theirs != null) {
                accept(theirs);
                return ok("已添加为联系人");
            }
            if (mine == null) {
                add(me.userId, other.userId, false);
            }
            return ok("好友请求已发送");
        });
        on("POST", "api/userPartner/addNew", r -> {
            Partner theirs = find(r.i("partnerId"), r.i("userId"));
            check(theirs != null, "好友请求不存在");
            accept(theirs);
            return ok("已添加为联系人");
        });
    }

    /** Accepts a request: both directions become contacts. */
    private static void accept(Partner request) {
        request.accepted = true;
        Partner back = find(request.partnerId, request.userId);
        if (back == null) {
            add(request.partnerId, request.userId, true);
        } else {
            back.accepted = true;
        }
    }

    private static void add(int userId, int partnerId, boolean accepted) {
        Partner p = new Partner();
        p.userId = userId;
        p.partnerId = partnerId;
        p.accepted = accepted;
        st.partners.add(p);
    }

    private static Partner find(int userId, int partnerId) {
        for (Partner p : st.partners) {
            if (p.userId == userId && p.partnerId == partnerId) {
                return p;
            }
        }
        return null;
    }

    private static R item(User u) {
        return new R().with("partnerId", u.userId).with("nickName", u.nickName).with("userMobile", u.userMobile)
                .with("userFace", str(u.userFace));
    }

    private Contacts() {
    }
}
