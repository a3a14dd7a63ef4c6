/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Changing a booked or running trip: the price of the changed trip against the order's price, and
 * applying the change (a company order, type 7 or 8, changed without a price keeps its price). A
 * dearer trip leaves the difference to pay (the order's changePayMoney).
 */
package standin;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.OrderRoutes.dbl;
import static standin.OrderRoutes.money;
import static standin.OrderRoutes.num;
import static standin.OrderRoutes.own;
import static standin.OrderRoutes.round2;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class TripRoutes {
    private TripRoutes() {}

    public static void register(StandInServer s) {
        // OrderApi2.getChangeOrderMoney: the changed trip's price; totalPrice is what is left to pay,
        // backMoney what is paid back.
        s.authRoute("GET", "/api/v4/order/change/orderMoney", req -> {
            Map<String, Object> o = own(s, req, req.param("id"));
            String refused = refusal(o, req);
            if (refused != null) return fail(refused);
            double old = dbl(o, "budgetPrice");
            double now = newPrice(o, req);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("oldBudgetPrice", money(old));
            r.put("budgetPrice", money(now));
            r.put("totalPrice", money(Math.max(0, now - old)));
            r.put("backMoney", money(Math.max(0, old - now)));
            r.put("handlingFee", "0.00");
            r.put("remark", now > old ? "行程变更后需补差价" + money(now - old) + "元"
                    : now < old ? "行程变更后退还" + money(old - now) + "元" : "行程变更后价格不变");
            Map<String, Object> m = ok();
            m.put("result", r);
            return m;
        });

        // OrderApi2.changeOrder and changeCustomOrder: apply the change to order `id`.
        for (String path : new String[]{"/api/v4/order/change", "/api/v4/order/change/custom"}) {
            s.authRoute("POST", path, req -> {
                Map<String, Object> o = own(s, req, req.param("id"));
                String refused = refusal(o, req);
                if (refused != null) return fail(refused);
                double old = dbl(o, "budgetPrice");
                boolean priced = path.endsWith("/change") || num(o, "orderType") != 7 && num(o, "orderType") != 8;
                double now = priced ? newPrice(o, req) : old;
                for (String end : new String[]{"start", "end"}) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("areaCode", req.param(end + "Area"));
                    p.put("street", req.param(end + "Street"));
                    p.put("lat", Double.parseDouble(req.param(end + "Latitude")));
                    p.put("lng", Double.parseDouble(req.param(end + "Longitude")));
                    o.put(end, p);
                }
                o.put("stopPoint", stops(req.param("stopPoint")));
                o.put("startTimeStr", req.param("startTimeStr"));
                if (req.param("endTimeStr") != null) o.put("endTimeStr", req.param("endTimeStr"));
                o.put("budgetPrice", now);
                double due = round2(Math.max(0, now - old));
                o.put("changePayMoney", due);
                OrderRoutes.addEvent(o, "行程已修改", "目的地：" + req.param("endStreet"));
                Map<String, Object> before = new LinkedHashMap<>();
                before.put("orderId", OrderRoutes.str(o, "orderId"));
                before.put("id", num(o, "id"));
                Map<String, Object> m = ok();
                m.put("msg", "修改行程成功");
                m.put("needPayMoney", due);
                m.put("before", before);
                return m;
            });
        }
        registerPayment(s);
    }

    /** Paying the difference a change left (changePayMoney) from the wallet, and checking it is paid. */
    private static void registerPayment(StandInServer s) {
        // OrderApi2.finishWalletChangeOrder: out_trade_no is the order code.
        s.authRoute("POST", "/api/v4/order/change/wallet", req -> {
            Map<String, Object> o = own(s, req, req.param("out_trade_no"));
            if (o == null) return fail("订单不存在");
            double due = dbl(o, "changePayMoney");
            if (due <= 0) return fail("暂无需要支付的差价");
            if (!s.state.walletMove(req.userId(), new java.math.BigDecimal(money(due)).negate(), "修改行程差价 " + o.get("orderId"))) return fail("余额不足");
            o.put("changePayMoney", 0.0);
            Map<String, Object> m = ok();
            m.put("msg", "支付成功");
            return m;
        });

        // OrderApi2.checkChangePay: orderId is the order's numeric id.
        s.authRoute("GET", "/api/v4/order/change/pay-check", req -> {
            Map<String, Object> o = own(s, req, req.param("orderId"));
            if (o == null) return fail("订单不存在");
            return dbl(o, "changePayMoney") > 0 ? fail("差价尚未支付") : ok();
        });
    }

    /** Why the change cannot be made, or null. */
    private static String refusal(Map<String, Object> o, Request req) {
        if (o == null) return "订单不存在";
        long status = num(o, "status");
        if (status < 200 || status > 500) return "当前订单状态不可修改行程";
        for (String end : new String[]{"start", "end"}) {
            if (coordinate(req.param(end + "Latitude")) == 0 || coordinate(req.param(end + "Longitude")) == 0
                    || req.param(end + "Street") == null) {
                return "start".equals(end) ? "无效的出发地地址，请重新选择" : "无效的目的地地址，请重新选择";
            }
        }
        return null;
    }

    /** The order's price scaled by the changed trip's length against the booked trip's. */
    private static double newPrice(Map<String, Object> o, Request req) {
        List<double[]> booked = new ArrayList<>();
        booked.add(point(o, "start"));
        for (Map<String, Object> p : OrderRoutes.stops(o)) booked.add(new double[]{coordinate("" + p.get("latitude")), coordinate("" + p.get("longitude"))});
        booked.add(point(o, "end"));
        List<double[]> changed = new ArrayList<>();
        changed.add(new double[]{coordinate(req.param("startLatitude")), coordinate(req.param("startLongitude"))});
        for (Map<String, Object> p : stops(req.param("stopPoint"))) changed.add(new double[]{coordinate("" + p.get("latitude")), coordinate("" + p.get("longitude"))});
        changed.add(new double[]{coordinate(req.param("endLatitude")), coordinate(req.param("endLongitude"))});
        double before = km(booked);
        double price = dbl(o, "budgetPrice");
        return before <= 0 ? price : round2(price * km(changed) / before);
    }

    private static double km(List<double[]> points) {
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1), b = points.get(i);
            if (a[0] == 0 || b[0] == 0) continue;
            double dLat = Math.toRadians(b[0] - a[0]);
            double dLng = Math.toRadians(b[1] - a[1]);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            km += 2 * 6371 * Math.asin(Math.sqrt(h));
        }
        return km;
    }

    private static double[] point(Map<String, Object> o, String end) {
        return new double[]{coordinate(OrderRoutes.place(o, end, "lat")), coordinate(OrderRoutes.place(o, end, "lng"))};
    }

    private static double coordinate(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The stops as the app sends them (StopPoint JSON); kept as {address, latitude, longitude}. */
    private static List<Map<String, Object>> stops(String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (json == null) return out;
        try {
            List<Map<String, Object>> list = StandInServer.GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (list == null) return out;
            for (Map<String, Object> p : list) {
                Map<String, Object> stop = new LinkedHashMap<>();
                stop.put("address", p.get("addressDetail") != null ? p.get("addressDetail") : p.get("district"));
                stop.put("latitude", p.get("latitude"));
                stop.put("longitude", p.get("longitude"));
                out.add(stop);
            }
        } catch (RuntimeException e) {
            return out;
        }
        return out;
    }
}
