/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Invoices (endpoint notes group I): the user's invoice titles, the finished orders not yet
 * invoiced, invoices made from chosen orders (total = the sum of their prices) and their history.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class InvoiceRoutes {
    private InvoiceRoutes() {}

    /** Order status: finished (paid in full). */
    public static final int FINISHED = 700;

    /**
     * invoiceStatus of a new invoice: the stand-in issues electronic invoices at once, so they are
     * done (500); the app also knows 200 being issued and -100 failed.
     */
    public static final int INVOICE_DONE = 500;

    public static void register(StandInServer s) {
        State st = s.state;

        // UserApi2.getInvoiceTitles: the user's titles, paged; the list key is "result".
        s.authRoute("GET", "/api/v3/invoice/query/title", req -> {
            List<Map<String, Object>> titles = titlesOf(st, req.userId());
            Map<String, Object> m = ok();
            m.put("result", Paging.slice(titles, req, m));
            return m;
        });

        // UserApi2.saveInvoiceTitle: a new title.
        s.authRoute("POST", "/api/v3/invoice/save/title", req -> {
            String error = checkTitle(req);
            if (error != null) return fail(error);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", st.nextId());
            t.put("userId", req.userId());
            fillTitle(t, req);
            titlesOf(st, req.userId()).add(t);
            return ok();
        });

        // UserApi2.updateInvoiceTitle: rewrites one of the user's titles.
        s.authRoute("POST", "/api/v3/invoice/update/title", req -> {
            Map<String, Object> t = titleOf(st, req.userId(), req.param("invoiceTitleId"));
            if (t == null) return fail("发票抬头不存在");
            String error = checkTitle(req);
            if (error != null) return fail(error);
            fillTitle(t, req);
            return ok();
        });

        // UserApi2.deleteInvoiceTitle.
        s.authRoute("POST", "/api/v3/invoice/delete/title", req -> {
            Map<String, Object> t = titleOf(st, req.userId(), req.param("invoiceTitleId"));
            if (t == null) return fail("发票抬头不存在");
            titlesOf(st, req.userId()).remove(t);
            return ok();
        });

        // UserApi2.getInvoiceOrders: finished orders not yet in an invoice, newest first.
        s.authRoute("GET", "/api/v3/invoice/query/order", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : invoiceable(st, req.userId())) rows.add(orderRow(o));
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            m.put("listResult", Paging.slice(rows, req, m));
            return m;
        });

        // UserApi2.getSelectedInvoiceOrders: the chosen orders (ids = "7,9").
        s.authRoute("GET", "/api/v3/invoice/query/selectedOrder", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : ids(req.param("ids"))) {
                Map<String, Object> o = orderOf(st, req.userId(), id);
                if (o == null) return fail("订单不存在");
                rows.add(orderRow(o));
            }
            Map<String, Object> m = ok();
            m.put("listResult", rows);
            return m;
        });

        // UserApi2.submitInvoice / submitInvoiceDetails: an invoice for the chosen orders under one
        // of the user's titles; its total is the sum of the orders' prices.
        s.authRoute("POST", "/api/v3/invoice/submit", req -> {
            Map<String, Object> title = titleOf(st, req.userId(), req.param("invoiceTitleId"));
            if (title == null) return fail("请先选择发票抬头信息");
            List<String> ids = ids(req.param("orderIds"));
            if (ids.isEmpty()) return fail("请您至少选择一趟行程");
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> o = orderOf(st, req.userId(), id);
                if (o == null || intOf(o, "status") != FINISHED) return fail("订单不能开票");
                if (intOf(o, "invoiceStatus") != 0) return fail("订单" + o.get("orderId") + "已开票");
                chosen.add(o);
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> o : chosen) {
                total = total.add(paid(o));
                o.put("invoiceStatus", 1);
            }
            String email = req.param("invoiceEmail");
            Map<String, Object> inv = new LinkedHashMap<>();
            inv.put("id", String.valueOf(st.nextId()));
            inv.put("invoiceContent", "客运服务费（" + title.get("invoiceTitles") + "）");
            inv.put("invoiceTotalMoney", total.toPlainString());
            inv.put("invoiceCreatTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            inv.put("invoiceStatus", INVOICE_DONE);
            inv.put("invoiceWay", 1);
            inv.put("invoiceExpressType", "");
            inv.put("invoiceCourierNumber", "");
            inv.put("invoiceEmail", email != null ? email : title.get("invoiceEmail"));
            inv.put("orderIds", String.join(",", ids));
            inv.put("invoiceTitleId", title.get("id"));
            st.invoices.computeIfAbsent(req.userId(), k -> new ArrayList<>()).add(inv);
            return ok();
        });

        // UserApi2.getInvoiceHistory: the user's invoices, newest first.
        s.authRoute("GET", "/api/v3/invoice/queryhistory", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(st.invoices.getOrDefault(req.userId(), new ArrayList<>()));
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            m.put("listResult", Paging.slice(rows, req, m));
            return m;
        });

        // UserApi2.loadInvoicePdf: sends the invoice's trip sheet to its e-mail address.
        s.authRoute("GET", "/api/v3/invoice/loadPdf", req -> {
            for (Map<String, Object> inv : st.invoices.getOrDefault(req.userId(), new ArrayList<>())) {
                if (inv.get("id").equals(req.param("invoiceId"))) {
                    Map<String, Object> m = ok();
                    m.put("msg", "已发送至邮箱" + inv.get("invoiceEmail"));
                    return m;
                }
            }
            return fail("发票不存在");
        });
    }

    /** The user's finished, paid orders that are in no invoice yet, oldest first. */
    public static List<Map<String, Object>> invoiceable(State st, long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.ordersOf(userId)) {
            if (intOf(o, "status") == FINISHED && intOf(o, "invoiceStatus") == 0) out.add(o);
        }
        return out;
    }

    /** The user's order with this numeric id, or null. */
    static Map<String, Object> orderOf(State st, long userId, String id) {
        for (Map<String, Object> o : st.ordersOf(userId)) {
            if (String.valueOf(o.get("id")).equals(id)) return o;
        }
        return null;
    }

    /** An int field of an order (0 when absent). */
    static int intOf(Map<String, Object> o, String key) {
        Object v = o.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    /** What the user paid for a finished order: its price (budgetPrice) less the coupon and travel fund, as the detail's userRealPay. */
    static BigDecimal paid(Map<String, Object> o) {
        Object v = o.get("budgetPrice");
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v)).subtract(BigDecimal.valueOf(OrderRoutes.deductions(o)))
                .setScale(2, RoundingMode.HALF_UP);
    }

    /** A field of an order's start or end place ("" when absent). */
    static String place(Map<String, Object> o, String end, String key) {
        Object p = o.get(end);
        Object v = p instanceof Map ? ((Map<?, ?>) p).get(key) : null;
        return v == null ? "" : String.valueOf(v);
    }

    private static List<Map<String, Object>> titlesOf(State st, long userId) {
        return st.invoiceTitles.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static Map<String, Object> titleOf(State st, long userId, String id) {
        for (Map<String, Object> t : titlesOf(st, userId)) {
            if (String.valueOf(t.get("id")).equals(id)) return t;
        }
        return null;
    }

    private static String checkTitle(Request req) {
        String type = req.param("invoiceType");
        if (!"100".equals(type) && !"200".equals(type)) return "发票类型错误";
        if (req.param("invoiceTitle") == null) return "请先填写发票抬头";
        if ("100".equals(type) && req.param("invoiceEin") == null) return "请先填写税号";
        return null;
    }

    private static void fillTitle(Map<String, Object> t, Request req) {
        t.put("invoiceType", Integer.parseInt(req.param("invoiceType")));
        t.put("invoiceTitles", req.param("invoiceTitle"));
        String name = req.param("invoiceName");
        t.put("invoiceName", name != null ? name : req.param("invoiceTitle"));
        t.put("invoiceEin", "200".equals(req.param("invoiceType")) ? "" : req.param("invoiceEin"));
        t.put("invoicePhone", req.param("invoicePhone"));
        t.put("invoiceEmail", req.param("invoiceEmail"));
        t.put("invoiceAddress", "");
        t.put("invoiceStatus", 1);
    }

    private static Map<String, Object> orderRow(Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", String.valueOf(o.get("id")));
        r.put("realPrice", paid(o));
        r.put("startTime", minutes(o.get("startTimeStr")));
        r.put("endTime", minutes(o.get("endTimeStr")));
        for (String end : new String[]{"start", "end"}) {
            r.put(end + "City", place(o, end, "city"));
            r.put(end + "Area", place(o, end, "area"));
            r.put(end + "Street", place(o, end, "street"));
        }
        return r;
    }

    /** "yyyy-MM-dd HH:mm:ss" -> "yyyy-MM-dd HH:mm". */
    static String minutes(Object time) {
        String t = time == null ? "" : String.valueOf(time);
        return t.length() >= 16 ? t.substring(0, 16) : t;
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined == null) return out;
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }
}
