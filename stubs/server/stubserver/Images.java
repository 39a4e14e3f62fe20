package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import stubserver.StubServer.R;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import static stubserver.StubServer.GSON;
import static stubserver.StubServer.check;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.on;
import static stubserver.StubServer.st;

/**
 * Stands in for the Qiniu image store: hands out upload tokens (access key:signature:policy, as the Qiniu Android SDK
 * parses them), takes the SDK's form upload (token, key, file) at the server root and answers {"key","hash"}, keeps
 * the file and serves it under the domain given with the token (base URL + "/files"). Also draws the bank icons.
 */
final class Images {

    private static final String ACCESS_KEY = "stubserver";
    private static final byte[] SECRET = new byte[20];
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    static {
        // The HMAC key is drawn afresh each time the class loads, so an upload token handed out
        // before a restart fails the signature check in upload with a 401 "bad token". Qiniu
        // instead signs tokens with the account's fixed secret key, so its tokens stay valid until
        // their deadline.
        new SecureRandom().nextBytes(SECRET);
    }

    static void routes() {
        on("POST", "api/qiNiu/CreateUpLoadToken", r -> {
            String bucket = r.s("bucketName");
            check(!empty(bucket), "参数有误");
            String key = bucket.trim() + "/" + StubServer.stamp() + "-" + st.next() + (empty(r.s("imgExtend")) ? "" : "." + r.s("imgExtend"));
            String policy = GSON.toJson(new R().with("scope", bucket.trim() + ":" + key)
                    .with("deadline", System.currentTimeMillis() / 1000 + 3600));
            String encoded = b64(policy.getBytes(StandardCharsets.UTF_8));
            return ok("获取成功").with("upToken", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded).with("fileKey", key)
                    .with("domain", r.base + "/files");
        });
        on("POST", "", Images::upload);
        on("GET", "files/", r -> {
            byte[] data = st.files.get(r.tail);
            return data == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, type(data), data);
        });
        on("GET", "bank/", r -> {
            Banks.Bank b = Banks.byIcon(r.tail.replace(".png", ""));
            return b == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, "image/png", icon(b, r.tail.contains("_bg")));
        });
    }

    private static Object upload(Req r) {
        Map<String, byte[]> form = form(r);
        String token = text(form.get("token")), key = text(form.get("key"));
        byte[] file = form.get("file");
        String[] parts = token == null ? new String[0] : token.split(":");
        String error = null;
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !sign(parts[2]).equals(parts[1])) {
            error = "bad token";
        } else {
            Map<?, ?> policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8), Map.class);
            String scope = String.valueOf(policy.get("scope"));
            if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) {
                error = "expired token";
            } else if (scope.contains(":") && !scope.substring(scope.indexOf(':') + 1).equals(key)) {
                error = "key doesn't match with scope";
            } else if (file == null) {
                error = "file is empty";
            }
        }
        if (error != null) {
            return new Raw(error.equals("file is empty") ? 400 : 401, "application/json",
                    GSON.toJson(new R().with("error", error).with("msg", "上传失败，请稍后再试")).getBytes(StandardCharsets.UTF_8));
        }
        st.files.put(key, file);
        return new R().with("key", key).with("hash", hash(file));
    }

    /** The fields of a multipart/form-data body. */
    private static Map<String, byte[]> form(Req r) {
        Map<String, byte[]> fields = new HashMap<>();
        int at = r.type.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        byte[] body = r.raw;
        byte[] delim = ("--" + r.type.substring(at + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = find(body, delim, 0); pos >= 0; ) {
            int head = pos + delim.length, end = find(body, gap, head), next = end < 0 ? -1 : find(body, delim, end);
            if (next < 0) {
                break;
            }
            Matcher m = NAME.matcher(new String(body, head, end - head, StandardCharsets.UTF_8));
            if (m.find()) {
                fields.put(m.group(1), Arrays.copyOfRange(body, end + 4, next - 2));
            }
            pos = next;
        }
        return fields;
    }

    private static int find(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String text(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8).trim();
    }

    private static String sign(String encoded) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return b64(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** Qiniu's etag: SHA-1 of the file (or of the SHA-1s of its 4 MB blocks), marked and url-safe base64 coded. */
    private static String hash(byte[] data) {
        try {
            int block = 4 * 1024 * 1024;
            ByteArrayOutputStream sums = new ByteArrayOutputStream();
            for (int i = 0; i < Math.max(1, data.length); i += block) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(data, i, Math.min(block, data.length - i));
                sums.write(sha1.digest(), 0, 20);
            }
            byte[] sum = sums.toByteArray();
            if (data.length > block) {
                sum = MessageDigest.getInstance("SHA-1").digest(sum);
            }
            byte[] tagged = new byte[21];
            tagged[0] = (byte) (data.length > block ? 0x96 : 0x16);
            System.arraycopy(sum, 0, tagged, 1, 20);
            return b64(tagged);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String type(byte[] data) {
        if (data.length > 3 && data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return "image/png";
        }
        if (data.length > 2 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8) {
            return "image/jpeg";
        }
        return data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' ? "image/gif" : "application/octet-stream";
    }

    /** A bank's icon (a round badge) or card background (a plain field) in the bank's colour. */
    private static byte[] icon(Banks.Bank b, boolean background) {
        BufferedImage img = background ? new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(b.color));
        if (background) {
            g.fillRect(0, 0, 600, 300);
        } else {
            g.fillOval(0, 0, 96, 96);
            g.setColor(Color.WHITE);
            g.fillOval(28, 28, 40, 40);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private Images() {
    }
}
