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

    /**
     * The Me tab's data of each user, by user id (created on first use by {@link #profile}): nickName,
     * headPhoto, mobilePhone, gender, birthday, industry, profession, generation, authStatus,
     * authType, userLabel, showMember, wxStatus/wxAccount, aliStatus/aliAccount, canLoginOut,
     * loginOutMsg, passwordMd5 and the device push flags enablePush, enableAdvertisPush,
     * enableContentPush (1 on, 0 off).
     */
    public final Map<Long, Map<String, Object>> profiles = new HashMap<>();

    /** Collected travel products, each {likeCollectId, userId, product: {id, title, typeName, ...}}. */
    public final List<Map<String, Object>> collections = new ArrayList<>();

    /** Feedback the users sent, each {id, userId, content, contact, createTime}. */
    public final List<Map<String, Object>> suggestions = new ArrayList<>();

    /** Uploaded pictures by id (served at /files/{id}.jpg). */
    public final Map<Long, byte[]> files = new HashMap<>();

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

    /** The user's Me-tab data, created with its defaults on first use. */
    public synchronized Map<String, Object> profile(long userId) {
        return profiles.computeIfAbsent(userId, id -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("nickName", "");
            p.put("headPhoto", "");
            p.put("mobilePhone", "");
            p.put("gender", 0);
            p.put("birthday", "");
            p.put("industry", "");
            p.put("profession", "");
            p.put("generation", "");
            p.put("authStatus", -1);
            p.put("authType", 0);
            p.put("userLabel", "");
            p.put("showMember", 0);
            p.put("wxStatus", 0);
            p.put("wxAccount", "");
            p.put("aliStatus", 0);
            p.put("aliAccount", "");
            p.put("canLoginOut", 1);
            p.put("loginOutMsg", "");
            p.put("passwordMd5", "");
            p.put("enablePush", 1);
            p.put("enableAdvertisPush", 1);
            p.put("enableContentPush", 1);
            return p;
        });
    }

    /** Adds a collected product for the user and returns its likeCollectId. */
    public synchronized long addCollection(long userId, Map<String, Object> product) {
        long id = nextId();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("likeCollectId", id);
        c.put("userId", userId);
        c.put("product", product);
        collections.add(c);
        return id;
    }

    /** Adds a splash ad. */
    public synchronized void addStartPicture(String imgUrl, String jumpUrl) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("imgUrl", imgUrl);
        p.put("jumpUrl", jumpUrl);
        startPictures.add(p);
    }
}
