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

    /** Splash ads, each {imgUrl, jumpUrl}. Empty by default, so the splash skips its ad. */
    public final List<Map<String, Object>> startPictures = new ArrayList<>();

    /**
     * Orders, each a map with the keys of the order store in the notes (id, orderId, userId, orderType,
     * status, isPay, budgetPrice, margin, start/end addresses, startTimeStr, createTime ...). Every part of
     * the stand-in that places, lists, pays or changes orders shares this list.
     */
    public final List<Map<String, Object>> orders = new ArrayList<>();

    /** Recommend (invite) records by user id; see {@link #recommend(long)}. */
    public final Map<Long, Recommend> recommends = new HashMap<>();

    private long lastId = 1000;

    /** A new id, unique across all stores. */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** The order with this numeric id or order code, or null. */
    public synchronized Map<String, Object> order(String idOrCode) {
        for (Map<String, Object> o : orders) {
            if (String.valueOf(o.get("id")).equals(idOrCode) || String.valueOf(o.get("orderId")).equals(idOrCode)) {
                return o;
            }
        }
        return null;
    }

    /** The user's recommend record, made empty on first use. */
    public synchronized Recommend recommend(long userId) {
        return recommends.computeIfAbsent(userId, Recommend::new);
    }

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

    /** Adds a splash ad. */
    public synchronized void addStartPicture(String imgUrl, String jumpUrl) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("imgUrl", imgUrl);
        p.put("jumpUrl", jumpUrl);
        startPictures.add(p);
    }
}
