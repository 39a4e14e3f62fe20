package stubserver;

import java.security.SecureRandom;

import static stubserver.StubServer.st;

/**
 * Stands in for the SMS gateway: a code "sent" to a phone is printed and kept in an outbox (the last code per phone),
 * which a run or a test reads back with StubServer.lastCode(phone). Codes last ten minutes and are good once.
 */
final class Sms {

    private static final long TTL = 10 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Code {
        final String phone, code, domain;
        final long time = System.currentTimeMillis();
        boolean used;

        Code(String phone, String code, String domain) {
            this.phone = phone;
            this.code = code;
            this.domain = domain;
        }

        /** True once, for the right text within ten minutes. */
        boolean use(String text) {
            if (used || text == null || !code.equals(text.trim()) || System.currentTimeMillis() - time > TTL) {
                return false;
            }
            used = true;
            return true;
        }
    }

    /** Sends a new six-digit code for the given purpose to the phone. */
    static Code send(String phone, String domain) {
        Code c = new Code(phone, String.format("%06d", RANDOM.nextInt(1000000)), domain);
        st.sms.put(phone, c);
        System.out.println("SMS to " + phone + " (" + domain + "): " + c.code);
        return c;
    }

    /** Uses the last code sent to the phone for that purpose. */
    static boolean check(String phone, String domain, String text) {
        Code c = phone == null ? null : st.sms.get(phone);
        return c != null && c.domain.equals(domain) && c.use(text);
    }

    private Sms() {
    }
}
