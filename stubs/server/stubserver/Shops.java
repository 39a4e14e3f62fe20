package stubserver;

import com.google.gson.JsonObject;

import stubserver.State.Cert;
import stubserver.State.User;
import stubserver.StubServer.R;

import static stubserver.StubServer.check;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.st;
import static stubserver.StubServer.str;

/**
 * Stands in for the backend's company certification of shops: the application is kept as sent and waits for review
 * (status 0); a rejected one (2) may be sent again.
 */
final class Shops {

    private static final String[] FIELDS = {"province", "city", "county", "shopAddress", "shopTitle", "idCard", "legal",
            "businessLicense", "picUrl", "idFront", "idBack", "deviceInfo"};

    static void routes() {
        on("POST", "api/shop/applyCert", r -> {
            User u = Users.get(r.i("userId"));
            check(u.shopId == r.i("shopId"), "店铺不存在");
            Cert c = st.certs.get(u.shopId);
            check(c == null || c.status == 2, c != null && c.status == 1 ? "公司已认证" : "认证资料审核中，请勿重复提交");
            check(!empty(r.s("shopTitle")) && !empty(r.s("businessLicense")) && !empty(r.s("legal"))
                    && !empty(r.s("idCard")), "请将认证信息填写完整");
            c = new Cert();
            c.data = new JsonObject();
            for (String k : FIELDS) {
                c.data.addProperty(k, str(r.s(k)).trim());
            }
            st.certs.put(u.shopId, c);
            return ok("认证资料已提交，请等待审核");
        });
        on("GET", "api/shop/getCertInfo/", r -> {
            String[] ids = r.tail.split("/");
            check(ids.length == 2 && Users.get(Integer.parseInt(ids[1])).shopId == Integer.parseInt(ids[0]), "店铺不存在");
            Cert c = st.certs.get(Integer.parseInt(ids[0]));
            check(c != null, "尚未提交认证资料");
            R cert = new R().with("status", c.status);
            for (String k : FIELDS) {
                cert.with(k, c.data.get(k).getAsString());
            }
            return ok("获取成功").with("shopCert", cert);
        });
    }

    /** The certification status of a shop: -1 none, 0 waiting, 1 certified, 2 rejected. */
    static int status(int shopId) {
        Cert c = st.certs.get(shopId);
        return c == null ? -1 : c.status;
    }

    private Shops() {
    }
}
