package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend server, which can't be had: a small HTTP server on loopback with its state in
 * memory, answering the API the client calls (code 1 success; failures HTTP 200, code 0 and a readable msg).
 * It also stands in for the SMS gateway (Sms) and the Qiniu image store (Images).
 * Run: java -cp ... stubserver.StubServer (port from system property server.port, default 8089);
 * tests: start(0) gives a free port, stop(), reset().
 */
public final class StubServer {

    static final Object LOCK = new Object();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static State st = new State();

    private static final Map<String, Api> ROUTES = new HashMap<>();
    private static HttpServer server;

    interface Api {
        Object call(Req r);
    }

    static {
        Users.routes();
        Banks.routes();
        Orders.routes();
        Contacts.routes();
        Shops.routes();
        Images.routes();
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.getInteger("server.port", 8089));
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on loopback; port 0 takes a free one. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Forgets every user, order, code and file. */
    public static void reset() {
        synchronized (LOCK) {
            st = new State();
        }
    }

    /** The last SMS code sent to the phone (the SMS gateway's outbox), or null. */
    public static String lastCode(String phone) {
        synchronized (LOCK) {
            Sms.Code c = st.sms.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** A file kept by the image store under its key, or null. */
    public static byte[] file(String key) {
        synchronized (LOCK) {
            return st.files.get(key);
        }
    }

    /** Adds an ad to a position of the carousel (the app itself has no call that makes ads). */
    public static void addAd(String position, String imgUrl, String adTitle, String adType, String adUrl) {
        synchronized (LOCK) {
            State.Ad ad = new State.Ad();
            ad.position = position;
            ad.imgUrl = imgUrl;
            ad.adTitle = str(adTitle);
            ad.adType = str(adType);
            ad.adUrl = str(adUrl);
            st.ads.add(ad);
        }
    }

    /** A notice from the operator to the user, of a module the app has no screen for (the app has no call for it). */
    public static void notice(int userId, String title, String content, String module) {
        synchronized (LOCK) {
            Users.notify(Users.get(userId), "system", title, content, module, "");
        }
    }

    /** The operator's review of a shop's pending certification: 1 certified, 2 rejected (the app has no call for it). */
    public static void reviewCert(int shopId, int status) {
        synchronized (LOCK) {
            st.certs.get(shopId).status = status;
        }
    }

    /**
     * The operator's review of a withdrawal (the app has no call for it): 1 or 2 reviewed, 3 paid out (with the bank's
     * order number), 4 failed, which gives the amount back to the allowed balance.
     */
    public static void reviewWithdraw(int withdrawId, int status) {
        synchronized (LOCK) {
            State.Withdraw w = st.withdraws.get(withdrawId);
            w.status = status;
            w.checkTime = now();
            if (status >= 3) {
                w.accountingTime = now();
            }
            if (status == 3) {
                w.ylOrderId = "YL" + stamp() + withdrawId;
            } else if (status == 4) {
                State.User u = Users.get(w.userId);
                u.balance = money(u.balance + w.amount);
            }
        }
    }

    static void on(String method, String path, Api api) {
        ROUTES.put(method + " " + path, api);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String key = ex.getRequestMethod() + " " + path;
            Req r = new Req(ex);
            Api api = ROUTES.get(key);
            // a route ending in "/" takes the rest of the path as its parameters
            for (int i = path.lastIndexOf('/'); api == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
                api = ROUTES.get(key.substring(0, key.length() - path.length() + i + 1));
                r.tail = path.substring(i + 1);
            }
            Object reply;
            if (api == null) {
                reply = new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (LOCK) {
                    try {
                        reply = api.call(r);
                    } catch (Fail f) {
                        reply = new R(f.code, f.getMessage());
                    } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException
                            | JsonParseException e) {
                        reply = new R(0, "参数有误");
                    }
                }
            }
            Raw raw = reply instanceof Raw ? (Raw) reply
                    : new Raw(200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.data.length == 0 ? -1 : raw.data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** One request: query, JSON body (or the raw body of a form upload), path tail and the base URL it came to. */
    static final class Req {
        final Map<String, String> q = new HashMap<>();
        JsonObject b = new JsonObject();
        final byte[] raw;
        final String type, base;
        String tail = "";

        Req(HttpExchange ex) throws IOException {
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
            }
            raw = buf.toByteArray();
            String t = ex.getRequestHeaders().getFirst("Content-Type");
            type = t == null ? "" : t;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            if (type.contains("json") && raw.length > 0) {
                JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    b = e.getAsJsonObject();
                }
            }
        }

        /** Query parameter, null when absent. */
        String q(String k) {
            return q.get(k);
        }

        int qi(String k, int def) {
            String v = q.get(k);
            return v == null || v.trim().isEmpty() ? def : Integer.parseInt(v.trim());
        }

        /** Body field as text, null when absent. */
        String s(String k) {
            JsonElement e = b.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int i(String k) {
            String v = s(k);
            return v == null || v.trim().isEmpty() ? 0 : Integer.parseInt(v.trim());
        }

        double d(String k) {
            String v = s(k);
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        }
    }

    /** A JSON reply: code, msg and whatever else is put in. */
    static final class R extends LinkedHashMap<String, Object> {
        R() {
        }

        R(int code, String msg) {
            put("code", code);
            put("msg", msg);
        }

        R with(String k, Object v) {
            put(k, v);
            return this;
        }
    }

    /** A reply sent as given (files, images, the upload answer). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] data;

        Raw(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static R ok(String msg) {
        return new R(1, msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(0, msg);
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    static double money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The page asked for (page from 1, pageSize default 20). */
    static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.qi("pageSize", 20));
        int from = (Math.max(1, r.qi("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Keeps a time "yyyy-MM-dd HH:mm:ss" inside the optional startTime/endTime query (dates or full times). */
    static boolean inTime(String time, Req r) {
        String start = r.q("startTime"), end = r.q("endTime");
        if (!empty(end) && end.trim().length() == 10) {
            end = end.trim() + " 23:59:59";
        }
        return (empty(start) || time.compareTo(start.trim()) >= 0) && (empty(end) || time.compareTo(end.trim()) <= 0);
    }

    private StubServer() {
    }
}
