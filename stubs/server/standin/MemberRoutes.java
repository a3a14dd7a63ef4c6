/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Membership (会员权益, endpoint notes group H). A membership product is bought through Alipay or
 * WeChat: the order is a trade (State.trades, kind "member") that counts once the channel has
 * reported it paid (State.payTrade); the app's pay-result query then applies it, extending the
 * membership by the product's months. Members may open the recharge page of their rights.
 */
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class MemberRoutes {
    private MemberRoutes() {}

    /** The products: id, name, original and real price, months, recommended. */
    static final Object[][] PRODUCTS = {
            {1, "月卡会员", "30", "19.9", 1, 0},
            {2, "季卡会员", "90", "49.9", 3, 1},
            {3, "年卡会员", "360", "168", 12, 0},
    };

    public static void register(StandInServer s) {
        State st = s.state;

        // MemberApi.getMemberInfo: status 0 never a member, 1 member, 2 membership ended.
        s.authRoute("GET", "/api/v4/member/info", req -> {
            Map<String, Object> member = new LinkedHashMap<>();
            Map<String, Object> mem = st.members.get(req.userId());
            member.put("status", status(mem));
            if (mem != null) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                member.put("memberPhone", mem.get("memberPhone"));
                member.put("startTimeStr", day.format(new Date((Long) mem.get("startTime"))));
                member.put("endTimeStr", day.format(new Date((Long) mem.get("endTime"))));
            }
            Map<String, Object> m = ok();
            m.put("member", member);
            return m;
        });

        // MemberApi.getProductList.
        s.authRoute("GET", "/api/v4/member/productList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] p : PRODUCTS) rows.add(product(p));
            Map<String, Object> m = ok();
            m.put("list", rows);
            return m;
        });

        // MemberApi.createAliPay / createWeixinPay: the order of a product, as a trade.
        s.authRoute("POST", "/api/v4/member/ali/pay", req -> {
            Map<String, Object> trade = trade(st, req, "alipay");
            if (trade == null) return fail("商品不存在");
            Map<String, Object> m = ok();
            m.put("code", trade.get("code"));
            m.put("orderInfo", PayRoutes.orderInfo(trade));
            m.put("resultStatus", "");
            return m;
        });
        s.authRoute("POST", "/api/v4/member/weixin/pay", req -> {
            Map<String, Object> trade = trade(st, req, "wechat");
            if (trade == null) return fail("商品不存在");
            Map<String, Object> m = ok();
            m.put("code", trade.get("code"));
            m.put("result", PayRoutes.wxResult(trade));
            return m;
        });

        // MemberApi.getPayResult: a paid member trade extends the membership, once.
        s.authRoute("GET", "/api/v4/member/payResult", req -> {
            Map<String, Object> trade = st.trades.get(req.param("code"));
            if (trade == null || !"member".equals(trade.get("kind")) || !req.userId().equals(trade.get("userId"))) return fail("订单不存在");
            if (!Boolean.TRUE.equals(trade.get("paid"))) return fail("未支付");
            if (trade.get("applied") == null) {
                apply(st, req.userId(), trade);
                trade.put("applied", true);
            }
            Map<String, Object> m = ok();
            m.put("msg", "支付成功");
            return m;
        });

        // MemberApi.getMemberRecharge: the recharge page of a member's right (type tel, gas, equity).
        s.authRoute("GET", "/api/v4/member/recharge", req -> {
            if (status(st.members.get(req.userId())) != 1) return fail("请先开通会员");
            String phone = req.param("phone");
            if (phone == null) return fail("请输入充值账号");
            String type = req.param("type");
            Map<String, Object> m = ok();
            m.put("h5Url", req.server().baseUrl() + "/static/member/recharge.html?type=" + type + "&phone=" + phone);
            m.put("h5Title", "gas".equals(type) ? "油卡充值" : "equity".equals(type) ? "权益充值" : "话费充值");
            return m;
        });

        // The recharge page named above.
        s.route("GET", "/static/member/{page}", req -> {
            if (!"recharge.html".equals(req.pathParam("page"))) return fail("页面不存在");
            String type = req.param("type");
            String title = "gas".equals(type) ? "油卡充值" : "equity".equals(type) ? "权益充值" : "话费充值";
            return Raw.html("<html><head><meta charset=utf-8><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>合作方充值页</p></body></html>");
        });

        // MemberApi.getPayDetailList: the purchases, newest first.
        s.authRoute("GET", "/api/v4/member/payDetailList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(st.memberPurchases.getOrDefault(req.userId(), new ArrayList<>()));
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            m.put("total", rows.size());
            m.put("list", Paging.slice(rows, req, m));
            return m;
        });
    }

    static int status(Map<String, Object> member) {
        if (member == null) return 0;
        return (Long) member.get("endTime") > System.currentTimeMillis() ? 1 : 2;
    }

    private static Map<String, Object> product(Object[] p) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", p[0]);
        r.put("productName", p[1]);
        r.put("originalPrice", p[2]);
        r.put("realPrice", p[3]);
        r.put("isRecommend", p[5]);
        return r;
    }

    private static Object[] productOf(String id) {
        for (Object[] p : PRODUCTS) if (String.valueOf(p[0]).equals(id)) return p;
        return null;
    }

    private static Map<String, Object> trade(State st, Request req, String channel) {
        Object[] p = productOf(req.param("productId"));
        if (p == null) return null;
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("code", "M" + st.nextId());
        trade.put("userId", req.userId());
        trade.put("kind", "member");
        trade.put("channel", channel);
        trade.put("amount", p[3]);
        trade.put("productId", p[0]);
        trade.put("paid", false);
        st.trades.put((String) trade.get("code"), trade);
        return trade;
    }

    /** Extends the membership by the product's months (from its end, if still running) and records the purchase. */
    private static void apply(State st, long userId, Map<String, Object> trade) {
        Object[] p = productOf(String.valueOf(trade.get("productId")));
        Map<String, Object> mem = st.members.get(userId);
        long now = System.currentTimeMillis();
        long start = status(mem) == 1 ? (Long) mem.get("endTime") : now;
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start);
        end.add(Calendar.MONTH, (Integer) p[4]);
        if (status(mem) != 1) {
            mem = new LinkedHashMap<>();
            mem.put("startTime", now);
            User u = st.users.get(userId);
            mem.put("memberPhone", u == null ? "" : u.phone);
            st.members.put(userId, mem);
        }
        mem.put("endTime", end.getTimeInMillis());
        Map<String, Object> buy = new LinkedHashMap<>();
        buy.put("id", st.nextId());
        buy.put("userId", userId);
        buy.put("productId", p[0]);
        buy.put("productName", p[1]);
        buy.put("price", new BigDecimal((String) p[3]));
        buy.put("payType", "alipay".equals(trade.get("channel")) ? 1 : 2);
        buy.put("createTime", now);
        st.memberPurchases.computeIfAbsent(userId, k -> new ArrayList<>()).add(buy);
    }
}
