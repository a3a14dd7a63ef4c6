/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of the booking forms and the order confirmation: bus types, price quotes, saving custom
 * and return-trip orders with their remark, the remark labels, the passenger check and the policy
 * holders. (An order's insurance is OrderRoutes', the coupons usable on an order CouponRoutes', the
 * pay-password state PayRoutes'.)
 */
package standin;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Registers routes on the server that read and change the shared State: bus types, price quotes,
 * order saving, order remarks, remark labels, a passenger check and a user's policy holders.
 * Quoting and saving both price through quote(). It takes the trip length from howLong or from
 * great-circle legs through start, stops and end, times 1.3. It bills each car by its seat band,
 * at no less than a per-day minimum, plus driver costs. Return trips are cut to 70%, then
 * insurance is added and a coupon and the travel fund are taken off. Bad input throws Refused,
 * which the routes turn into fail answers.
 */
public final class BookingRoutes {
    private BookingRoutes() {}

    /** Bus types of getCarSet?type=bs: code, title, description, sameModel, minSeat, maxSeat, realMaxSeat. */
    static final Object[][] SEATS = {
            {"B07", "7座商务车", "可乘坐6人", "别克GL8同级", 5, 7, 6},
            {"B19", "19座中巴", "可乘坐18人", "丰田考斯特同级", 10, 19, 18},
            {"B33", "33座大巴", "可乘坐32人", "宇通ZK6809同级", 20, 33, 32},
            {"B39", "39座大巴", "可乘坐38人", "宇通ZK6908同级", 34, 39, 38},
            {"B53", "53座大巴", "可乘坐52人", "金龙XMQ6127同级", 40, 53, 52},
    };

    /** Quick labels of the order remark screen (type 1). */
    static final String[] REMARK_LABELS = {"需要开具发票", "有老人和小孩同行", "行李较多", "请提前联系我", "需要中途停靠服务区"};

    /** Price per km for a car of up to 19, up to 39 and more seats; a car costs at least 600 a day. */
    static final double[] RATE_PER_KM = {5, 7, 9};
    static final double MIN_PER_CAR_DAY = 600;
    /** Driver's meals, lodging or parking paid online (flag 2) add this per car and day. */
    static final double DRIVER_COST_PER_CAR_DAY = 150;
    /** Return trips cost this share of a custom trip. */
    static final double DOWNWIND_FACTOR = 0.7;
    /** Road distance taken as this multiple of the straight line. */
    static final double ROAD_FACTOR = 1.3;

    /** A request the server turns down with its message. */
    static final class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    public static void register(StandInServer s) {
        State st = s.state;

        // OrderApi2.getCarSeatSet: the bookable bus types.
        s.route("GET", "/api/v3.1/order/getCarSet", req -> {
            if (!"bs".equals(req.param("type"))) return fail("车型类别不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] t : SEATS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", t[0]);
                m.put("title", t[1]);
                m.put("description", t[2]);
                m.put("sameModel", t[3]);
                m.put("minSeat", t[4]);
                m.put("maxSeat", t[5]);
                m.put("realMaxSeat", t[6]);
                m.put("seatNum", 0);
                m.put("carImg", "");
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("list", list);
            return m;
        });

        // OrderApi2.computeCustomMargin / computeCustomMoney and computeDownwindMoney: price quotes.
        s.authRoute("POST", "/api/v3.1/order/custom/compute-money", req -> quoteAnswer(st, req, false));
        s.authRoute("POST", "/api/v3.1/order/downwind/compute-money", req -> quoteAnswer(st, req, true));

        // OrderApi2.saveCustomOrderWithInsurance / saveCustomOrder and saveDownwindOrder.
        s.authRoute("POST", "/api/v3.1/order/custom/save", req -> saveOrder(st, req, false));
        s.authRoute("POST", "/api/v3.1/order/downwind/save", req -> saveOrder(st, req, true));

        // OrderApi2.saveLeaveMessage / saveLeaveMessageRx: a remark on the user's order.
        s.authRoute("POST", "/api/v3/order/leave-message/save", req -> {
            String content = req.param("content");
            Map<String, Object> order = req.param("orderId") == null ? null : st.order(req.param("orderId"));
            if (order == null || !req.userId().equals(order.get("userId"))) return fail("订单不存在");
            if (content == null || content.trim().isEmpty()) return fail("备注内容不能为空");
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("content", content);
            message.put("createTime", System.currentTimeMillis());
            leaveMessages(order).add(message);
            return ok();
        });

        // OrderApi2.getOrderLabels: the remark screen's quick labels.
        s.route("GET", "/api/v4/unite/lable", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if ("1".equals(req.param("type"))) {
                for (String label : REMARK_LABELS) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("lable", label);
                    list.add(m);
                }
            }
            Map<String, Object> m = ok();
            m.put("list", list);
            return m;
        });

        // OrderApi2.queryInterestedBuyers: the passenger check before the confirmation screen.
        s.authRoute("POST", "/api/v4/user/account/Interestedbuyers", req -> {
            if (req.param("startArea") == null || req.param("endArea") == null || req.param("startTimeStr") == null) {
                return fail("行程信息不完整");
            }
            return ok();
        });

        // OrderApi2.getInsuranceInfoList: one page of the user's policy holders, newest first.
        s.authRoute("GET", "/api/v4/user/insurance/infoList", req -> {
            List<Map<String, Object>> all = new ArrayList<>(holders(st, req.userId()));
            Collections.reverse(all);
            int page = Math.max(1, intParam(req, "currentPage", 1));
            int size = Math.max(1, intParam(req, "pageSize", 20));
            int from = Math.min(all.size(), (page - 1) * size);
            int to = Math.min(all.size(), from + size);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : all.subList(from, to)) list.add(new LinkedHashMap<>(h));
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("hasNextPage", to < all.size());
            Map<String, Object> m = ok();
            m.put("total", all.size());
            m.put("page", pageInfo);
            m.put("list", list);
            return m;
        });

        // OrderApi2.addInsuranceInfo: adds a policy holder, or changes one when id is given.
        s.authRoute("POST", "/api/v4/user/insurance/addInfo", req -> {
            String type = req.param("type");
            String cardNo = req.param("cardNo");
            String contactPerson = req.param("contactPerson");
            String phone = req.param("phone");
            if (type == null || cardNo == null || contactPerson == null || phone == null) {
                return fail("投保人信息不完整");
            }
            List<Map<String, Object>> holders = holders(st, req.userId());
            Map<String, Object> holder;
            if (req.param("id") == null) {
                holder = new LinkedHashMap<>();
                holder.put("id", String.valueOf(st.nextId()));
                holders.add(holder);
            } else {
                holder = find(holders, req.param("id"));
                if (holder == null) return fail("投保人不存在");
            }
            holder.put("type", type);
            holder.put("cardNo", cardNo);
            holder.put("contactPerson", contactPerson);
            holder.put("phone", phone);
            holder.put("email", req.param("email") == null ? "" : req.param("email"));
            holder.put("linkManName", req.param("linkManName") == null ? "" : req.param("linkManName"));
            Map<String, Object> m = ok();
            m.put("msg", "保存成功");
            return m;
        });

        // OrderApi2.deleteInsurance: removes one of the user's policy holders.
        s.authRoute("POST", "/api/v4/user/insurance/del", req -> {
            List<Map<String, Object>> holders = holders(st, req.userId());
            Map<String, Object> holder = find(holders, req.param("id"));
            if (holder == null) return fail("投保人不存在");
            holders.remove(holder);
            Map<String, Object> m = ok();
            m.put("msg", "删除成功");
            return m;
        });

    }

    // ---------------------------------------------------------------- quotes and orders

    private static Object quoteAnswer(State st, Request req, boolean downwind) {
        try {
            Map<String, Object> q = quote(st, req, req.userId(), downwind);
            Map<String, Object> m = ok();
            m.put("result", q);
            return m;
        } catch (Refused e) {
            return fail(e.getMessage());
        }
    }

    /**
     * The price of the trip in the request: distance (straight lines through the stops, times the
     * road factor, both ways for goBack 2 and 3) times the per-km rate of each car, at least the
     * day minimum, plus online driver costs, cheaper for a return trip; then insurance, the coupon
     * and the travel fund.
     */
    static Map<String, Object> quote(State st, Request req, Long userId, boolean downwind) throws Refused {
        double km = km(req);
        int goBack = (int) parse(req.param("goBack"), 1);
        double tripKm = goBack == 2 || goBack == 3 ? km * 2 : km;

        long start = time(req.param("startTimeStr"), "请选择上车时间");
        int days = 1;
        if (req.param("endTimeStr") != null) {
            long end = time(req.param("endTimeStr"), "结束时间无效");
            if (end < start) throw new Refused("结束时间不能早于上车时间");
            days = (int) Math.max(1, Math.ceil((end - start) / 86_400_000.0));
        }

        List<int[]> cars = cars(req.param("carsSeat"));
        int driverCosts = 0;
        for (String flag : new String[] {"incloudeEat", "incloudeLive", "incloudeStop"}) {
            if ("2".equals(req.param(flag))) driverCosts++;
        }
        double budget = 0;
        for (int[] car : cars) {
            int maxSeat = (Integer) SEATS[car[0]][5];
            double rate = maxSeat <= 19 ? RATE_PER_KM[0] : maxSeat <= 39 ? RATE_PER_KM[1] : RATE_PER_KM[2];
            double perCar = Math.max(tripKm * rate, MIN_PER_CAR_DAY * days) + driverCosts * DRIVER_COST_PER_CAR_DAY * days;
            budget += perCar * car[1];
        }
        if (downwind) budget *= DOWNWIND_FACTOR;
        budget = round2(budget);

        int persons = (int) parse(req.param("PNumber"), 0);
        double insurance = 0;
        if (req.param("insuranceType") != null) {
            Object[] plan = OrderRoutes.INSURANCE_PLANS.get(req.param("insuranceType"));
            if (plan == null) throw new Refused("请选择保障方案");
            insurance = Math.max(1, persons) * days * (Integer) plan[1];
        }

        double couponOff = 0;
        String couponDesc = "";
        Map<String, Object> coupon = null;
        if (req.param("couponId") != null) {
            coupon = find(coupons(st, userId), req.param("couponId"));
            if (coupon == null || CouponRoutes.status(coupon) != 1) throw new Refused("优惠券不可用");
            if (budget < parse(String.valueOf(coupon.get("sufficeMoney")), 0)) throw new Refused("订单金额不满足优惠券使用条件");
            couponOff = Math.min(budget, parse(String.valueOf(coupon.get("money")), 0));
            couponDesc = String.valueOf(coupon.get("title"));
        }

        double fund = st.travelFunds.getOrDefault(userId, BigDecimal.ZERO).doubleValue();
        double fundCanReduce = round2(Math.min(fund, budget * 0.05));
        boolean useFund = "1".equals(req.param("useTravelPrice"));
        if (useFund && coupon != null && "1".equals(String.valueOf(coupon.get("mutexScenario")))) {
            throw new Refused("出行金不能与该优惠券同时使用");
        }
        double fundOff = useFund ? fundCanReduce : 0;

        double total = round2(budget + insurance - couponOff - fundOff);
        double margin = round2(budget * 0.2);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("budgetPrice", money(budget));
        r.put("baseBudgetPrice", money(budget));
        r.put("originalPrice", budget);
        r.put("driverBudgetPrice", money(round2(budget * 0.9)));
        r.put("margin", money(margin));
        r.put("payMarginMoney", money(round2(margin + insurance)));
        r.put("totalPayMoney", money(total));
        r.put("howLong", String.format(Locale.ROOT, "%.1f", km));
        r.put("days", days);
        r.put("insurancePrice", money(insurance));
        r.put("predictTravelPrice", money(budget));
        r.put("travelGoldPrice", money(fund));
        r.put("travelCanReducePrice", fundCanReduce);
        r.put("travelReducePrice", money(fundOff));
        r.put("travelDesc", fundCanReduce > 0 ? "可抵扣¥" + money(fundCanReduce) : "暂无可用出行金");
        r.put("discountMoney", 0);
        r.put("discountMoneyStr", "");
        r.put("couponDesc", couponDesc);
        r.put("couponDeductionPrice", couponOff);
        r.put("userBudgetSubsidy", "0");
        r.put("userSubsidyStatus", 0);
        r.put("driverBudgetSubsidy", "0");
        r.put("driverSubsidyStatus", 0);
        r.put("notCanBack", false);
        return r;
    }

    /** The trip's length in km: howLong when given, else straight lines through the stops times the road factor. */
    static double km(Request req) throws Refused {
        List<double[]> points = new ArrayList<>();
        points.add(point(req, "start"));
        for (Map<String, Object> stop : stops(req.param("stopPoint"))) {
            Object lat = stop.get("latitude");
            Object lng = stop.get("longitude");
            if (lat instanceof Number && lng instanceof Number && ((Number) lat).doubleValue() != 0) {
                points.add(new double[] {((Number) lat).doubleValue(), ((Number) lng).doubleValue()});
            }
        }
        points.add(point(req, "end"));
        double km = parse(req.param("howLong"), -1);
        if (km < 0) {
            km = 0;
            for (int i = 1; i < points.size(); i++) km += haversineKm(points.get(i - 1), points.get(i));
            km *= ROAD_FACTOR;
        }
        return km;
    }

    /** Stores the order priced again from its fields; a given coupon is held by it (status 0) and the travel fund charged. */
    private static Object saveOrder(State st, Request req, boolean downwind) {
        Long userId = req.userId();
        Map<String, Object> q;
        try {
            q = quote(st, req, userId, downwind);
        } catch (Refused e) {
            return fail(e.getMessage());
        }
        if (req.param("insuranceType") != null
                && (req.param("insuranceInfoId") == null || find(holders(st, userId), req.param("insuranceInfoId")) == null)) {
            return fail("请选择投保人信息");
        }
        long id = st.nextId();
        String code = "RR" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("orderId", code);
        o.put("userId", userId);
        o.put("orderType", downwind ? 3 : 1);
        o.put("useType", (int) parse(req.param("useType"), 1));
        o.put("goBack", (int) parse(req.param("goBack"), 1));
        o.put("grade", req.param("grade"));
        o.put("PNumber", (int) parse(req.param("PNumber"), 0));
        o.put("start", address(req, "start"));
        o.put("end", address(req, "end"));
        o.put("startTimeStr", req.param("startTimeStr"));
        o.put("endTimeStr", req.param("endTimeStr") == null ? "" : req.param("endTimeStr"));
        o.put("days", q.get("days"));
        o.put("incloudeEat", (int) parse(req.param("incloudeEat"), 2));
        o.put("incloudeLive", (int) parse(req.param("incloudeLive"), 2));
        o.put("incloudeStop", (int) parse(req.param("incloudeStop"), 2));
        o.put("howLong", q.get("howLong"));
        o.put("stopPoint", stops(req.param("stopPoint")));
        o.put("vehicleUse", req.param("vehicleUse"));
        o.put("carsSeat", req.param("carsSeat"));
        o.put("source", req.param("source"));
        o.put("budgetPrice", Double.parseDouble((String) q.get("budgetPrice")));
        o.put("driverBudgetPrice", Double.parseDouble((String) q.get("driverBudgetPrice")));
        o.put("margin", Double.parseDouble((String) q.get("margin")));
        o.put("totalPayMoney", Double.parseDouble((String) q.get("totalPayMoney")));
        o.put("insuranceType", req.param("insuranceType") == null ? "" : req.param("insuranceType"));
        o.put("insuranceInfoId", req.param("insuranceType") == null || req.param("insuranceInfoId") == null ? "" : req.param("insuranceInfoId"));
        o.put("insurancePrice", Double.parseDouble((String) q.get("insurancePrice")));
        o.put("couponId", req.param("couponId") == null ? "" : req.param("couponId"));
        o.put("couponDeduction", q.get("couponDeductionPrice"));
        o.put("useTravelPrice", "1".equals(req.param("useTravelPrice")) ? 1 : 0);
        o.put("travelReducePrice", Double.parseDouble((String) q.get("travelReducePrice")));
        o.put("rideContact", req.param("rideContact") == null ? "" : req.param("rideContact"));
        o.put("rideContactPhone", req.param("rideContactPhone") == null ? "" : req.param("rideContactPhone"));
        o.put("status", 100);
        o.put("isPay", 0);
        o.put("scoreStatus", 0);
        o.put("leaveMessages", new ArrayList<Map<String, Object>>());
        o.put("createTime", System.currentTimeMillis());
        st.orders.add(o);
        if (req.param("couponId") != null) {
            find(coupons(st, userId), req.param("couponId")).put("status", 0);
        }
        double fundOff = (Double) o.get("travelReducePrice");
        if (fundOff > 0) {
            BigDecimal off = BigDecimal.valueOf(fundOff);
            st.travelFunds.put(userId, st.travelFunds.getOrDefault(userId, BigDecimal.ZERO).subtract(off));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("type", 2);
            line.put("money", money(fundOff));
            line.put("remark", "订单" + code + "抵扣");
            line.put("createTime", String.valueOf(System.currentTimeMillis()));
            st.travelFundRecords.computeIfAbsent(userId, k -> new ArrayList<>()).add(line);
        }
        Map<String, Object> m = ok();
        m.put("msg", "下单成功");
        m.put("id", String.valueOf(id));
        m.put("orderId", code);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    private static double[] point(Request req, String side) throws Refused {
        double lat = parse(req.param(side + "Latitude"), 0);
        double lng = parse(req.param(side + "Longitude"), 0);
        if (lat == 0 || lng == 0 || req.param(side + "Area") == null || req.param(side + "Street") == null) {
            throw new Refused("start".equals(side) ? "无效的出发地地址，请重新选择" : "无效的目的地地址，请重新选择");
        }
        return new double[] {lat, lng};
    }

    private static Map<String, Object> address(Request req, String side) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("areaCode", req.param(side + "Area"));
        a.put("street", req.param(side + "Street"));
        a.put("lat", parse(req.param(side + "Latitude"), 0));
        a.put("lng", parse(req.param(side + "Longitude"), 0));
        return a;
    }

    private static long time(String text, String refusal) throws Refused {
        if (text == null) throw new Refused(refusal);
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (ParseException e) {
            throw new Refused(refusal);
        }
    }

    /** "code:count;code:count" as {index into SEATS, count}; at least one car. */
    private static List<int[]> cars(String carsSeat) throws Refused {
        List<int[]> cars = new ArrayList<>();
        if (carsSeat != null) {
            for (String part : carsSeat.split(";")) {
                if (part.trim().isEmpty()) continue;
                String[] kv = part.split(":");
                int index = -1;
                for (int i = 0; i < SEATS.length; i++) {
                    if (SEATS[i][0].equals(kv[0].trim())) index = i;
                }
                int count = kv.length == 2 ? (int) parse(kv[1].trim(), 0) : 0;
                if (index < 0 || count <= 0) throw new Refused("车型选择有误");
                cars.add(new int[] {index, count});
            }
        }
        if (cars.isEmpty()) throw new Refused("请选择车辆");
        return cars;
    }

    private static List<Map<String, Object>> stops(String json) {
        if (json == null) return new ArrayList<>();
        try {
            List<Map<String, Object>> list = StandInServer.GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (list == null) return new ArrayList<>();
            for (Map<String, Object> stop : list) {
                // The app sends StopPoint fields; the order screens read the stop as {address, latitude, longitude}.
                if (stop.get("address") == null) stop.put("address", stop.get("addressDetail") != null ? stop.get("addressDetail") : stop.get("district"));
            }
            return list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> leaveMessages(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.computeIfAbsent("leaveMessages", k -> new ArrayList<Map<String, Object>>());
    }

    private static List<Map<String, Object>> holders(State st, Long userId) {
        return st.policyHolders.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static List<Map<String, Object>> coupons(State st, Long userId) {
        return st.coupons.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        if (id == null) return null;
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get("id")).equals(id)) return m;
        }
        return null;
    }

    private static int intParam(Request req, String name, int dflt) {
        return (int) parse(req.param(name), dflt);
    }

    private static double parse(String text, double dflt) {
        if (text == null) return dflt;
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double haversineKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A price as text without trailing zeros: 1200.5, 300. */
    static String money(double v) {
        String s = String.format(Locale.ROOT, "%.2f", round2(v));
        return s.contains(".") ? s.replaceAll("0+$", "").replaceAll("\\.$", "") : s;
    }
}
