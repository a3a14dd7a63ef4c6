/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * The company credit-period account (账期, endpoint notes group L): finished orders paid on
 * credit (payType 3) are owed until a bill payment settles them. Bills are the owed orders grouped
 * by the month they finished ("yyyy-MM"); a payment settles whole months. Paying goes through
 * Alipay or WeChat, so a payment is a trade that only counts once the channel has reported it
 * paid: State.payTrade stands for that report.
 */
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class BillRoutes {
    private BillRoutes() {}

    /** payType of an order paid on the credit account. */
    public static final int PAY_CREDIT = 3;

    public static void register(StandInServer s) {
        State st = s.state;

        // UserApi2.getAllBill: what is owed and the last day to pay the oldest bill.
        s.authRoute("GET", "/api/v4/bill/getAllBill", req -> {
            TreeMap<String, BigDecimal> bills = openBills(st, req.userId());
            Map<String, Object> m = ok();
            m.put("needPay", sum(bills.values()).toPlainString());
            m.put("payDate", bills.isEmpty() ? "" : dueDate(bills.firstKey()));
            return m;
        });

        // UserApi2.getUseRecords: every credit order, newest first; status 1 owed, 2 settled.
        // page is "end" on the last page, else the next page number.
        s.authRoute("GET", "/api/v4/bill/useRecord/list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : creditOrders(st, req.userId())) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("orderId", String.valueOf(o.get("id")));
                r.put("needPayMoney", InvoiceRoutes.paid(o).toPlainString());
                r.put("status", o.get("billPayId") == null ? 1 : 2);
                r.put("createTime", o.get("finishTime"));
                rows.add(r);
            }
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            Map<String, Object> page = new LinkedHashMap<>();
            m.put("list", Paging.slice(rows, req, page));
            Map<?, ?> p = (Map<?, ?>) page.get("page");
            m.put("page", Boolean.TRUE.equals(p.get("hasNextPage")) ? String.valueOf((Integer) p.get("currentPage") + 1) : "end");
            return m;
        });

        // UserApi2.getAllBillRecord: the open bills by month, oldest first; isMonth=1 only those
        // already due (months before this one), 0 all of them.
        s.authRoute("GET", "/api/v4/bill/allRecord/list", req -> {
            String thisMonth = month(System.currentTimeMillis());
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> bill : openBills(st, req.userId()).entrySet()) {
                if ("1".equals(req.param("isMonth")) && bill.getKey().compareTo(thisMonth) >= 0) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("billMonth", bill.getKey());
                r.put("totalMoney", bill.getValue());
                rows.add(r);
                total = total.add(bill.getValue());
            }
            Map<String, Object> m = ok();
            m.put("totalMoney", total.toPlainString());
            m.put("showStr", "共" + rows.size() + "期账单");
            m.put("list", Paging.slice(rows, req, m));
            return m;
        });

        // PayApi.payAlipayBill / payWxBill: a trade for the chosen months (timeStr "2024-05;2024-06;").
        s.authRoute("POST", "/api/v4/bill/payBill/aliPay", req -> {
            Map<String, Object> trade = billTrade(st, req, "alipay");
            if (trade == null) return fail("请选择付款账单");
            Map<String, Object> m = ok();
            m.put("code", trade.get("code"));
            m.put("orderInfo", PayRoutes.orderInfo(trade));
            m.put("resultStatus", "");
            return m;
        });
        s.authRoute("POST", "/api/v4/bill/payBill/wxPay", req -> {
            Map<String, Object> trade = billTrade(st, req, "wechat");
            if (trade == null) return fail("请选择付款账单");
            Map<String, Object> m = ok();
            m.put("code", trade.get("code"));
            m.put("result", PayRoutes.wxResult(trade));
            return m;
        });

        // PayApi.getPayResult: a paid trade settles its months once (a bill payment record).
        s.authRoute("GET", "/api/v4/bill/payBill/getResult", req -> {
            Map<String, Object> trade = st.trades.get(req.param("code"));
            if (trade == null || !req.userId().equals(trade.get("userId"))) return fail("支付记录不存在");
            if (!Boolean.TRUE.equals(trade.get("paid"))) return fail("未支付");
            if (trade.get("payId") == null) trade.put("payId", settle(st, req.userId(), trade));
            Map<String, Object> m = ok();
            m.put("msg", "支付成功");
            return m;
        });

        // UserApi2.getPayRecordList: the bill payments, newest first.
        s.authRoute("GET", "/api/v4/bill/payRecord/list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : st.billPayments.getOrDefault(req.userId(), new ArrayList<>())) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", String.valueOf(p.get("id")));
                r.put("realPrice", p.get("realPrice"));
                r.put("createTime", p.get("createTime"));
                rows.add(r);
            }
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            m.put("list", Paging.slice(rows, req, m));
            return m;
        });

        // UserApi2.getPayRecordDetail: the orders one payment settled.
        s.authRoute("GET", "/api/v4/bill/payRecord/detail", req -> {
            for (Map<String, Object> p : st.billPayments.getOrDefault(req.userId(), new ArrayList<>())) {
                if (!String.valueOf(p.get("id")).equals(req.param("payId"))) continue;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> o : creditOrders(st, req.userId())) {
                    if (!p.get("id").equals(o.get("billPayId"))) continue;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("orderCode", o.get("orderId"));
                    r.put("realPayMoney", InvoiceRoutes.paid(o).toPlainString());
                    r.put("createTime", o.get("finishTime"));
                    rows.add(r);
                }
                Map<String, Object> m = ok();
                m.put("payMoney", p.get("realPrice"));
                m.put("showStr", "共" + rows.size() + "笔订单");
                m.put("list", Paging.slice(rows, req, m));
                return m;
            }
            return fail("付款记录不存在");
        });
    }

    /** The user's finished orders paid on credit, oldest first. */
    static List<Map<String, Object>> creditOrders(State st, long userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.ordersOf(userId)) {
            if (InvoiceRoutes.intOf(o, "payType") == PAY_CREDIT && InvoiceRoutes.intOf(o, "status") == InvoiceRoutes.FINISHED) {
                out.add(o);
            }
        }
        return out;
    }

    /** Month ("yyyy-MM") -> amount owed, for the user's unsettled credit orders. */
    static TreeMap<String, BigDecimal> openBills(State st, long userId) {
        TreeMap<String, BigDecimal> bills = new TreeMap<>();
        for (Map<String, Object> o : creditOrders(st, userId)) {
            if (o.get("billPayId") != null) continue;
            bills.merge(month(((Number) o.get("finishTime")).longValue()), InvoiceRoutes.paid(o), BigDecimal::add);
        }
        return bills;
    }

    /** A trade for the open bills of the months in timeStr, or null if none of them is open. */
    private static Map<String, Object> billTrade(State st, Request req, String channel) {
        TreeMap<String, BigDecimal> bills = openBills(st, req.userId());
        List<String> months = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (String m : Arrays.asList(String.valueOf(req.param("timeStr")).split(";"))) {
            if (bills.containsKey(m.trim()) && !months.contains(m.trim())) {
                months.add(m.trim());
                amount = amount.add(bills.get(m.trim()));
            }
        }
        if (months.isEmpty()) return null;
        Map<String, Object> trade = new LinkedHashMap<>();
        String code = "BILL" + st.nextId();
        trade.put("code", code);
        trade.put("userId", req.userId());
        trade.put("kind", "bill");
        trade.put("channel", channel);
        trade.put("months", months);
        trade.put("amount", amount.toPlainString());
        trade.put("paid", false);
        st.trades.put(code, trade);
        return trade;
    }

    /** Settles the trade's months with a new bill payment; returns its id. */
    @SuppressWarnings("unchecked")
    private static long settle(State st, long userId, Map<String, Object> trade) {
        long payId = st.nextId();
        List<String> months = (List<String>) trade.get("months");
        BigDecimal paid = BigDecimal.ZERO;
        for (Map<String, Object> o : creditOrders(st, userId)) {
            if (o.get("billPayId") == null && months.contains(month(((Number) o.get("finishTime")).longValue()))) {
                o.put("billPayId", payId);
                paid = paid.add(InvoiceRoutes.paid(o));
            }
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", payId);
        p.put("realPrice", paid.toPlainString());
        p.put("createTime", System.currentTimeMillis());
        st.billPayments.computeIfAbsent(userId, k -> new ArrayList<>()).add(p);
        return payId;
    }

    private static BigDecimal sum(Iterable<BigDecimal> values) {
        BigDecimal total = new BigDecimal("0.00");
        for (BigDecimal v : values) total = total.add(v);
        return total;
    }

    static String month(long epochMs) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(epochMs));
    }

    /** The 15th of the month after the bill's month. */
    private static String dueDate(String billMonth) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM").parse(billMonth));
            c.add(Calendar.MONTH, 1);
            c.set(Calendar.DAY_OF_MONTH, 15);
            return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        } catch (java.text.ParseException e) {
            return "";
        }
    }
}
