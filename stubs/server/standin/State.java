/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

    /** Every user's orders, oldest first (see {@link Order}). */
    public final List<Order> orders = new ArrayList<>();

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

    private long lastId = 1000;

    /** A fresh id, unique across all stores. */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** Stores an order, giving it an id and an order number; returns it. */
    public synchronized Order addOrder(Order order) {
        order.id = nextId();
        if (order.orderId == null) order.orderId = "RR" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.id;
        if (order.createTime == 0) order.createTime = System.currentTimeMillis();
        orders.add(order);
        return order;
    }

    /**
     * Stores a finished order of the user that was paid in full ({@code realPrice}, e.g. "300")
     * with the given payType (e.g. {@link Order#PAY_CREDIT}); the trip fields are plain defaults.
     */
    public synchronized Order addPaidOrder(long userId, String realPrice, int payType) {
        Order o = new Order();
        o.userId = userId;
        o.status = Order.STATUS_FINISHED;
        o.isPay = 1;
        o.payType = payType;
        o.realPrice = new BigDecimal(realPrice);
        o.startCity = "杭州市";
        o.startArea = "西湖区";
        o.startStreet = "文三路" + (orders.size() + 1) + "号";
        o.endCity = "上海市";
        o.endArea = "浦东新区";
        o.endStreet = "世纪大道" + (orders.size() + 1) + "号";
        o.startTimeStr = "2024-05-01 08:00:00";
        o.endTimeStr = "2024-05-01 18:00:00";
        o.finishTime = System.currentTimeMillis();
        return addOrder(o);
    }

    /** The user's orders, oldest first. */
    public synchronized List<Order> ordersOf(long userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == userId) out.add(o);
        }
        return out;
    }

    /** The user's order with this numeric id, or null. */
    public synchronized Order orderOf(long userId, String id) {
        for (Order o : orders) {
            if (o.userId == userId && String.valueOf(o.id).equals(id)) return o;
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

    /** Adds a splash ad. */
    public synchronized void addStartPicture(String imgUrl, String jumpUrl) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("imgUrl", imgUrl);
        p.put("jumpUrl", jumpUrl);
        startPictures.add(p);
    }
}
