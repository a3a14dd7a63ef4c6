/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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

    /** Recommend (invite) records by user id; see {@link #recommend(long)}. */
    public final Map<Long, Recommend> recommends = new HashMap<>();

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

    /** Wallet balance by user id; a user with none has 0. */
    public final Map<Long, BigDecimal> walletBalances = new HashMap<>();

    /** Wallet records by user id, oldest first: {type (1 in, 2 out), money, remark, createTime (ms)}. */
    public final Map<Long, List<Map<String, Object>>> walletRecords = new HashMap<>();

    /** Pay password by user id, the MD5 hex the app sends; absent until the user sets one. */
    public final Map<Long, String> payPasswords = new HashMap<>();

    /** Company credit-account limit by user id; a user without one cannot pay on credit. */
    public final Map<Long, BigDecimal> creditLimits = new HashMap<>();
    /** Views of each company's detail page (CompanyRoutes), by company id. */
    public final Map<Object, Integer> companyViews = new HashMap<>();
    /** Thumbs-up on company reviews: review id -> the users who gave one. */
    public final Map<String, Set<Long>> reviewThumbs = new HashMap<>();
    /**
     * Every user's messages, each a map: id, userId, type (MessageRoutes.TYPE_*), title, content,
     * imgUrl, createTime, read; order notices also orderId, event (created/cancelled) and typeName.
     */
    public final List<Map<String, Object>> messages = new ArrayList<>();

    /** Users who follow the WeChat public account (updateWxAttention). */
    public final Set<Long> wxAttention = new HashSet<>();

    /**
     * Coupons by user id, each keyed as the coupon lists read them: id, couponId, title, desc,
     * useRule, type (0 money off, 1 discount), money, discount, sufficeMoney, status (0 held by an
     * order, 1 unused, 2 used; expired ones are shown as 3), userPort (2: custom charter only),
     * driverId and companyName (a company's coupon, else null), startTime and endTime (ms).
     */
    public final Map<Long, List<Map<String, Object>>> coupons = new HashMap<>();

    /** Sign-in red-packet cash by user id (no entry: 0). */
    public final Map<Long, BigDecimal> redPacketCash = new HashMap<>();

    /** Daily sign-in claims by user id, oldest first: {money, createTime}. */
    public final Map<Long, List<Map<String, Object>>> redPacketClaims = new HashMap<>();

    /** Red-packet withdrawals to the wallet by user id, oldest first: {id, userId, money, remark, status (1 done), createTime}. */
    public final Map<Long, List<Map<String, Object>>> redPacketWithdrawals = new HashMap<>();

    /** Travel-fund (出行金) balances by user id (no entry: 0). */
    public final Map<Long, BigDecimal> travelFunds = new HashMap<>();

    /** Travel-fund lines by user id, oldest first: {type (1 received, 2 used, 3 expired), money, remark, createTime}. */
    public final Map<Long, List<Map<String, Object>>> travelFundRecords = new HashMap<>();

    /**
     * The latest travel-fund campaign of each user: {id, status (1 running, 2 extracted, 3 ended),
     * price (helped so far), receivePrice, startTime, endTime, helps: [{nickName, phone, photo, price,
     * createTime, userId}]}.
     */
    public final Map<Long, Map<String, Object>> travelCampaigns = new HashMap<>();

    /** Memberships by user id: {memberPhone, startTime, endTime} (ms); none: never a member. */
    public final Map<Long, Map<String, Object>> members = new HashMap<>();

    /** Membership purchases by user id, oldest first: {id, userId, productId, productName, price, payType, createTime}. */
    public final Map<Long, List<Map<String, Object>>> memberPurchases = new HashMap<>();

    /** Policy holders (insured persons or companies) per user id, each {id, type, cardNo, contactPerson, phone, email, linkManName}. */
    public final Map<Long, List<Map<String, Object>>> policyHolders = new HashMap<>();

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

    /** The operator's service line that the app's start-up settings give. */
    public String serviceLine = "400-880-6688";

    /** The cost description that the app's start-up settings give (the booking confirmation shows it). */
    public String expenseDescription = "费用含车辆租金、司机服务费、燃油费、过路过桥费及停车费，不含司机食宿费。";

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
        o.put("scoreStatus", 1); // not yet evaluated, as the app reads it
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

    /** The user's wallet balance. */
    public synchronized BigDecimal wallet(long userId) {
        return walletBalances.getOrDefault(userId, BigDecimal.ZERO);
    }

    /**
     * Moves money into (positive) or out of (negative) the user's wallet with a record. Refuses,
     * returning false, a payment larger than the balance.
     */
    public synchronized boolean walletMove(long userId, BigDecimal amount, String remark) {
        BigDecimal after = wallet(userId).add(amount);
        if (after.signum() < 0) return false;
        walletBalances.put(userId, after);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", amount.signum() >= 0 ? 1 : 2);
        r.put("money", amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("remark", remark);
        r.put("createTime", System.currentTimeMillis());
        walletRecords.computeIfAbsent(userId, k -> new ArrayList<>()).add(r);
        return true;
    }

    /**
     * Gives the user an unused money-off coupon worth {@code money}, usable from orders of
     * {@code sufficeMoney}, valid for {@code days} days from now. Returns it (see {@link #coupons}).
     */
    public synchronized Map<String, Object> addCoupon(long userId, String title, String money, String sufficeMoney, int days) {
        long id = nextId();
        long now = System.currentTimeMillis();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("couponId", id);
        c.put("title", title);
        c.put("desc", title);
        c.put("useRule", "订单满" + sufficeMoney + "元可用");
        c.put("type", 0);
        c.put("money", money);
        c.put("discount", null);
        c.put("sufficeMoney", sufficeMoney);
        c.put("status", 1);
        c.put("userPort", 1);
        c.put("driverId", null);
        c.put("companyName", null);
        c.put("startTime", now);
        c.put("endTime", now + days * 86_400_000L);
        coupons.computeIfAbsent(userId, k -> new ArrayList<>()).add(c);
        return c;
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

    /** Opens an account for the phone, with a welcome message. */
    public synchronized User newUser(String phone) {
        User u = new User(nextUserId++, phone);
        users.put(u.id, u);
        addMessage(u.id, MessageRoutes.TYPE_SYSTEM, "欢迎使用包车出行", "包车、接送站、企业用车，一键预约");
        return u;
    }

    /** Adds a splash ad. */
    public synchronized void addStartPicture(String imgUrl, String jumpUrl) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("imgUrl", imgUrl);
        p.put("jumpUrl", jumpUrl);
        startPictures.add(p);
    }

    /** Adds an unread message for the user and returns it. */
    public synchronized Map<String, Object> addMessage(long userId, int type, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId());
        m.put("userId", userId);
        m.put("type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("imgUrl", "");
        m.put("createTime", System.currentTimeMillis());
        m.put("read", false);
        messages.add(m);
        return m;
    }

    // Certifications (AuthRoutes)

    /** Each user's company / travel-agency certification form, as submitted (UserApi2.getCredenceInfo's detail). */
    public final Map<Long, Map<String, Object>> companyAuths = new HashMap<>();

    /** What the back office does: passes the user's pending certification. */
    public synchronized void approveAuth(long userId) {
        users.get(userId).authStatus = 1;
    }

    // ---------------------------------------------------------------- orders (list, detail, cancel)

    /**
     * Stores a custom-charter order of the user as the booking form leaves it (status 100, unpaid):
     * 宽窄巷子 to 成都东站 by 春熙路, 30 passengers in one 33-seat bus, 900 with a deposit of 180.
     */
    public synchronized Map<String, Object> addPlacedOrder(long userId) {
        long id = nextId();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("orderId", "RR" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.put("userId", userId);
        o.put("orderType", 1);
        o.put("useType", 1);
        o.put("goBack", 1);
        o.put("PNumber", 30);
        Map<String, Object> start = place("510100", "成都市", "510105", "青羊区", "宽窄巷子");
        start.put("lat", 30.6697);
        start.put("lng", 104.0536);
        Map<String, Object> end = place("510100", "成都市", "510108", "成华区", "成都东站");
        end.put("lat", 30.6296);
        end.put("lng", 104.1410);
        o.put("start", start);
        o.put("end", end);
        Map<String, Object> stop = new LinkedHashMap<>();
        stop.put("adCode", "510104");
        stop.put("cityCode", "510100");
        stop.put("district", "春熙路");
        stop.put("addressDetail", "春熙路");
        stop.put("address", "春熙路");
        stop.put("latitude", 30.6570);
        stop.put("longitude", 104.0800);
        o.put("stopPoint", new ArrayList<>(List.of(stop)));
        o.put("startTimeStr", "2030-05-01 08:00:00");
        o.put("endTimeStr", "2030-05-01 18:00:00");
        o.put("howLong", "12.0");
        o.put("vehicleUse", "100");
        o.put("carsSeat", "B33:1");
        o.put("incloudeEat", 1);
        o.put("incloudeLive", 2);
        o.put("incloudeStop", 2);
        o.put("budgetPrice", 900.0);
        o.put("driverBudgetPrice", 810.0);
        o.put("margin", 180.0);
        o.put("insuranceType", "");
        o.put("insuranceInfoId", "");
        o.put("status", 100);
        o.put("isPay", 0);
        o.put("scoreStatus", 0);
        o.put("leaveMessages", new ArrayList<Map<String, Object>>());
        o.put("createTime", System.currentTimeMillis());
        orders.add(o);
        return o;
    }

    // ---- evaluations (EvaluationRoutes)

    /**
     * Comments on finished orders, oldest first: {id, userId, orderId (the order's numeric id),
     * driverId, companyName, score (driver stars), companyScore, comment, labels, labelIds,
     * imageUrlList, createTime, replies: [{companyName, comment, canReply, list: [{nickname, comment}]}]}.
     */
    public final List<Map<String, Object>> comments = new ArrayList<>();

    /** The company answers the comment on this order (numeric id); the user may then follow it up. */
    public synchronized void replyToComment(String orderId, String companyName, String text) {
        for (Map<String, Object> c : comments) {
            if (c.get("orderId").equals(orderId)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("companyName", companyName);
                r.put("comment", text);
                r.put("canReply", true);
                r.put("list", new ArrayList<Map<String, Object>>());
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> replies = (List<Map<String, Object>>) c.get("replies");
                replies.add(r);
            }
        }
    }

    // ---------------------------------------------------------------- certifications: credit chain

    /** Users whose face check (UserApi2.getIdCardToken) passes; none unless a test's own call adds one. */
    public final Set<Long> faceChecksPassed = new HashSet<>();
}
