/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Coupons (endpoint notes group H): each user's coupons (State.coupons) with their status; an
 * unused coupon past its end time is shown as expired (status 3). A coupon takes its money off an
 * order whose price reaches its sufficeMoney.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class CouponRoutes {
    private CouponRoutes() {}

    public static void register(StandInServer s) {
        State st = s.state;

        // UserApi2.getCouponList: the coupons of one status (1 unused, 2 used, 3 expired); with a
        // driverId only those of that driver's company and the platform's own.
        s.authRoute("GET", "/api/v4/coupon/user/list", req -> {
            String status = req.param("status") == null ? "1" : req.param("status");
            String driverId = req.param("driverId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : st.coupons.getOrDefault(req.userId(), new ArrayList<>())) {
                Object driver = c.get("driverId");
                if (driverId != null && driver != null && !driverId.equals(String.valueOf(driver))) continue;
                if (String.valueOf(status(c)).equals(status)) rows.add(row(c));
            }
            Map<String, Object> m = ok();
            m.put("list", Paging.slice(rows, req, m));
            return m;
        });

        // OrderApi2.getUsedCoupons: the unused coupons an order of orderPrice can take, and the
        // others with the reason.
        s.authRoute("GET", "/api/v4/coupon/user/useList", req -> {
            BigDecimal price = number(req.param("orderPrice"));
            List<Map<String, Object>> available = new ArrayList<>();
            List<Map<String, Object>> unavailable = new ArrayList<>();
            for (Map<String, Object> c : st.coupons.getOrDefault(req.userId(), new ArrayList<>())) {
                if (status(c) != 1) continue;
                Map<String, Object> r = row(c);
                BigDecimal suffice = number(c.get("sufficeMoney"));
                if (price.compareTo(suffice) >= 0) {
                    r.put("isCheck", false);
                    r.put("discountedPrice", price.subtract(number(c.get("money"))).max(BigDecimal.ZERO));
                    available.add(r);
                } else {
                    r.put("reason", "订单金额未满" + c.get("sufficeMoney") + "元");
                    unavailable.add(r);
                }
            }
            Map<String, Object> m = ok();
            m.put("availableList", available);
            m.put("unavailableList", unavailable);
            return m;
        });

        // OrderApi2.calculateCoupon: what the order costs with the coupon.
        s.authRoute("POST", "/api/v4/coupon/user/calculate", req -> {
            Map<String, Object> order = st.order(String.valueOf(req.param("orderId")));
            if (order == null || !String.valueOf(req.userId()).equals(String.valueOf(order.get("userId")))) return fail("订单不存在");
            Map<String, Object> coupon = null;
            for (Map<String, Object> c : st.coupons.getOrDefault(req.userId(), new ArrayList<>())) {
                if (String.valueOf(c.get("id")).equals(req.param("couponTempletId")) && status(c) == 1) coupon = c;
            }
            if (coupon == null) return fail("优惠券不可用");
            BigDecimal price = number(order.get("budgetPrice"));
            if (price.compareTo(number(coupon.get("sufficeMoney"))) < 0) return fail("订单金额未满" + coupon.get("sufficeMoney") + "元");
            BigDecimal off = number(coupon.get("money")).min(price);
            Map<String, Object> m = ok();
            m.put("payMoney", price.subtract(off).setScale(2, RoundingMode.HALF_UP).toPlainString());
            m.put("preferentialMoney", off.intValue());
            m.put("title", coupon.get("title"));
            return m;
        });
    }

    /** The status shown: an unused coupon past its end time is expired (3). */
    static int status(Map<String, Object> c) {
        int status = (Integer) c.get("status");
        return status == 1 && (Long) c.get("endTime") < System.currentTimeMillis() ? 3 : status;
    }

    /** A coupon as the lists read it (MeCouponBean, UsedCouponEntity's lists). */
    private static Map<String, Object> row(Map<String, Object> c) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        long end = (Long) c.get("endTime");
        long daysLeft = (end - System.currentTimeMillis()) / 86_400_000L;
        Map<String, Object> r = new LinkedHashMap<>(c);
        r.put("status", status(c));
        if (c.get("companyName") == null) r.put("companyName", "星途客运"); // the platform's own coupon
        r.put("startTime", day.format(new Date((Long) c.get("startTime"))));
        r.put("endTime", day.format(new Date(end)));
        r.put("jointTimeStr", r.get("startTime") + "-" + r.get("endTime"));
        r.put("showString", status(c) == 1 && daysLeft < 3 ? (daysLeft + 1) + "天后过期" : "");
        return r;
    }

    private static BigDecimal number(Object v) {
        try {
            return new BigDecimal(String.valueOf(v));
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
