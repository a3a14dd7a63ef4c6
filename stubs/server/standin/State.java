/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in's in-memory stores. One lock guards everything: this object's monitor.
 * The server runs every handler while holding it, so handlers may use the fields directly;
 * code outside a handler (tests) should use the synchronized methods or {@code synchronized (state)}.
 */
public final class State {
    /** Access-Token -> user id. */
    public final Map<String, Long> sessions = new HashMap<>();

    /** Accounts by id, in creation order. */
    public final Map<Long, User> users = new LinkedHashMap<>();

    /** The id the next new account gets. */
    public long nextUserId = 1001;

    /** The code every SMS carries; tests may change it. */
    public String smsCode = "123456";

    /** SMS codes sent: sms_token -> {phone, purpose}. */
    public final Map<String, String[]> smsTokens = new HashMap<>();

    /** Tokens handed out for a third-party login that still needs a phone: token -> "wx:openid" / "ali:aliId". */
    public final Map<String, String> thirdPartyTokens = new HashMap<>();

    /** Splash ads, each {imgUrl, jumpUrl}. Empty by default, so the splash skips its ad. */
    public final List<Map<String, Object>> startPictures = new ArrayList<>();

    /** Creates a session for the user and returns its new random token. */
    public synchronized String login(long userId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    /** Drops a session; returns whether it existed. */
    public synchronized boolean logout(String token) {
        return token != null && sessions.remove(token) != null;
    }

    /** The user id of a live session, or null. */
    public synchronized Long userIdFor(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    /** The account with this phone, or null. */
    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    /** Opens an account for the phone. */
    public synchronized User newUser(String phone) {
        User u = new User(nextUserId++, phone);
        users.put(u.id, u);
        return u;
    }

    /** Adds a splash ad. */
    public synchronized void addStartPicture(String imgUrl, String jumpUrl) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("imgUrl", imgUrl);
        p.put("jumpUrl", jumpUrl);
        startPictures.add(p);
    }
}
