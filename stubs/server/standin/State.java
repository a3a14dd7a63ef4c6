/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

    /**
     * Orders, each a map with the keys of the order store in the notes (id, orderId, userId, orderType,
     * status, isPay, budgetPrice, margin, start/end addresses, startTimeStr, createTime ...). Every part of
     * the stand-in that places, lists, pays or changes orders shares this list.
     */
    public final List<Map<String, Object>> orders = new ArrayList<>();

    /**
     * The Me tab's data of each user beside the account ({@link User}), by user id (created on first
     * use by {@link #profile}): birthday, industry, profession, generation, showMember, canLoginOut,
     * loginOutMsg and the device push flags enablePush, enableAdvertisPush, enableContentPush (1 on,
     * 0 off).
     */
    public final Map<Long, Map<String, Object>> profiles = new HashMap<>();

    /** Feedback the users sent, each {id, userId, content, contact, createTime}. */
    public final List<Map<String, Object>> suggestions = new ArrayList<>();

    /** Uploaded pictures by id (served at /files/{id}.jpg). */
    public final Map<Long, byte[]> files = new HashMap<>();

    /**
     * Invoice titles by user id, each keyed as the app reads them: id, userId, invoiceType (100
     * company, 200 person), invoiceTitles, invoiceName, invoiceEin, invoicePhone, invoiceEmail,
     * invoiceAddress, invoiceStatus.
     */
    public final Map<Long, List<Map<String, Object>>> invoiceTitles = new HashMap<>();

    /**
     * Invoices by user id, newest last, keyed as the history list reads them (id, invoiceContent,
     * invoiceTotalMoney, invoiceCreatTime, invoiceStatus, invoiceWay, invoiceExpressType,
     * invoiceCourierNumber, invoiceEmail) plus orderIds and invoiceTitleId.
     */
    public final Map<Long, List<Map<String, Object>>> invoices = new HashMap<>();

    /**
     * Payments handed to Alipay or WeChat, by code: {code, userId, kind, channel, amount, paid, ...}.
     * A trade counts only once paid (see {@link #payTrade}).
     */
    public final Map<String, Map<String, Object>> trades = new HashMap<>();

    /** Credit-account bill payments by user id, oldest first: {id, realPrice, createTime}. */
    public final Map<Long, List<Map<String, Object>>> billPayments = new HashMap<>();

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

    /**
     * Tour products of the Home tab, each {id, type, typeName, title, introduction, pageUrl, realPrice,
     * high, width, isMain, contactPerson, largeArea ("" = every city)}.
     */
    public final List<Map<String, Object>> travelProducts = new ArrayList<>();

    /** User id -> ids of the tour products the user likes. */
    public final Map<Long, Set<String>> productLikes = new HashMap<>();

    /** User id -> ids of the tour products the user collected. */
    public final Map<Long, Set<String>> productCollects = new HashMap<>();

    /** Start-up popup ads, each {imgUrl, jumpUrl, jumpTitle, jumpType, jumpTitleType, imgCode, isLogin, closeType}. Empty: no popup. */
    public final List<Map<String, Object>> popupAds = new ArrayList<>();

    /** The newest app version the update check reports: {versionCode, versionName, versionForced, versionInfo}. */
    public final Map<String, Object> latestVersion = new HashMap<>(Map.of("versionCode", 1, "versionName", "1.0",
            "versionForced", 1, "versionInfo", ""));

    /** Visits of third-party H5 pages the app reported, each {accessUrl, payStatus, onlyCode, type}. */
    public final List<Map<String, Object>> thirdPartyVisits = new ArrayList<>();

    /**
     * Stores a finished order (status 700) of the user, paid in full: {@code realPrice} (e.g. "300",
     * kept as its budgetPrice) paid with {@code payType} (3 = the company credit account). The trip
     * (start/end places as OrderRoutes reads them) is a plain default; the
     * order is in no invoice (invoiceStatus 0). Returns the order.
     */
    public synchronized Map<String, Object> addPaidOrder(long userId, String realPrice, int payType) {
        long id = nextId();
        int n = orders.size() + 1;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("orderId", "RR" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.put("userId", userId);
        o.put("orderType", 1);
        o.put("status", 700);
        o.put("isPay", 1);
        o.put("payType", payType);
        o.put("budgetPrice", Double.parseDouble(realPrice));
        o.put("start", place("330100", "杭州市", "330106", "西湖区", "文三路" + n + "号"));
        o.put("end", place("310100", "上海市", "310115", "浦东新区", "世纪大道" + n + "号"));
        o.put("startTimeStr", "2024-05-01 08:00:00");
        o.put("endTimeStr", "2024-05-01 18:00:00");
        o.put("invoiceStatus", 0);
        o.put("createTime", System.currentTimeMillis());
        o.put("finishTime", System.currentTimeMillis());
        orders.add(o);
        return o;
    }

    private static Map<String, Object> place(String cityCode, String city, String areaCode, String area, String street) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("cityCode", cityCode);
        p.put("city", city);
        p.put("areaCode", areaCode);
        p.put("area", area);
        p.put("street", street);
        return p;
    }

    /** The user's orders, oldest first. */
    public synchronized List<Map<String, Object>> ordersOf(long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (String.valueOf(userId).equals(String.valueOf(o.get("userId")))) out.add(o);
        }
        return out;
    }

    /**
     * What the payment channel's notice does: marks the trade with this code paid. The routes that
     * query a payment's result then apply it. Returns whether such a trade exists.
     */
    public synchronized boolean payTrade(String code) {
        Map<String, Object> trade = trades.get(code);
        if (trade != null) trade.put("paid", true);
        return trade != null;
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
            p.put("birthday", "");
            p.put("industry", "");
            p.put("profession", "");
            p.put("generation", "");
            p.put("showMember", 0);
            p.put("canLoginOut", 1);
            p.put("loginOutMsg", "");
            p.put("enablePush", 1);
            p.put("enableAdvertisPush", 1);
            p.put("enableContentPush", 1);
            return p;
        });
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
