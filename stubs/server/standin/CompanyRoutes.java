/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of booking a car from a chosen company (the "perfect" order): the company list by city,
 * sort and seats, the change-company list, a company's cars and detail, placing the order and
 * moving a booked order to another company; the company reviews and their thumbs-up; and the
 * user's certification info (a travel agency is authType 3).
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class CompanyRoutes {
    private CompanyRoutes() {}

    /** Price of one car for one day, per seat. */
    static final int PRICE_PER_SEAT = 20;

    /** {id, userId (the company's driver id), name, cityCode, score, orderNum, cars}. */
    static final List<Object[]> COMPANIES = Arrays.asList(
            new Object[]{11, 2011, "西湖旅游客运", "330100", 4.8, 320, cars(1101, 45, 3, 1102, 33, 2)},
            new Object[]{12, 2012, "钱塘商务用车", "330100", 4.5, 510, cars(1201, 19, 4, 1202, 7, 6)},
            new Object[]{13, 2013, "之江包车服务", "330100", 4.9, 120, cars(1301, 53, 2, 1302, 45, 1)},
            new Object[]{14, 2014, "浦江客运", "310100", 4.6, 260, cars(1401, 45, 5, 1402, 19, 2)},
            new Object[]{15, 2015, "锦城旅游客运", "510100", 4.7, 410, cars(1501, 45, 3, 1502, 33, 2)},
            new Object[]{16, 2016, "蓉城商务用车", "510100", 4.4, 180, cars(1601, 19, 4, 1602, 53, 1)});

    /** Reviews by company id: {id, nickname, comment, score, startStr}. */
    static final Map<Integer, List<Object[]>> REVIEWS = new LinkedHashMap<>();
    static {
        REVIEWS.put(11, Arrays.asList(new Object[]{"5101", "王先生", "司机准时，车很干净", 5.0, "2024-04-01"},
                new Object[]{"5102", "李女士", "路线熟悉，服务周到", 4.5, "2024-04-12"}));
        REVIEWS.put(12, Collections.singletonList(new Object[]{"5201", "赵先生", "车型新，价格合适", 4.5, "2024-03-20"}));
        REVIEWS.put(15, Arrays.asList(new Object[]{"5501", "周女士", "车辆整洁，司机热情", 5.0, "2024-05-02"},
                new Object[]{"5502", "孙先生", "准点出发，推荐", 4.5, "2024-05-18"}));
    }

    /** Cars as {nid, seats, count} triples. */
    private static List<int[]> cars(int... v) {
        List<int[]> out = new ArrayList<>();
        for (int i = 0; i < v.length; i += 3) out.add(new int[]{v[i], v[i + 1], v[i + 2]});
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<int[]> carsOf(Object[] c) {
        return (List<int[]>) c[6];
    }

    /** Car codes are kept beside the numbers: nid -> code. */
    static final Map<Integer, String> CAR_CODES = new LinkedHashMap<>();
    static {
        CAR_CODES.put(1101, "B45"); CAR_CODES.put(1102, "B33"); CAR_CODES.put(1201, "B19"); CAR_CODES.put(1202, "B7");
        CAR_CODES.put(1301, "B53"); CAR_CODES.put(1302, "B45"); CAR_CODES.put(1401, "B45"); CAR_CODES.put(1402, "B19");
        CAR_CODES.put(1501, "B45"); CAR_CODES.put(1502, "B33"); CAR_CODES.put(1601, "B19"); CAR_CODES.put(1602, "B53");
    }

    public static void register(StandInServer s) {
        State st = s.state;

        // PerfectOrderApi.listEnjoymentCompanies: the city's companies, by keyword and seats;
        // sort "orderNum" or "score" (descending), else the given companyId first.
        s.route("GET", "/api/v4/order/perfect/list", req -> companyPage(req, null));

        // PerfectOrderApi.listChangeCompanies: as the list, without the order's present company.
        s.authRoute("GET", "/api/v4/order/perfect/changeList", req -> {
            Map<String, Object> o = st.order(String.valueOf(req.param("orderId")));
            if (o == null || !String.valueOf(req.userId()).equals(String.valueOf(o.get("userId")))) return fail("订单不存在");
            return companyPage(req, o.get("companyId"));
        });

        // PerfectOrderApi.listCars: the company's cars within the seat ranges.
        s.route("GET", "/api/v4/order/perfect/carList", req -> {
            Object[] c = company(req.param("companyId"), false);
            if (c == null) return fail("公司不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int[] car : carsOf(c)) {
                if (!seatsMatch(car[1], req.param("model"))) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("nid", car[0]);
                r.put("code", CAR_CODES.get(car[0]));
                r.put("brandName", car[1] + "座大巴");
                r.put("carPicOss", "");
                r.put("seatsNum", car[1]);
                r.put("count", car[2]);
                r.put("selectNum", 0);
                r.put("remark", "每天" + car[1] * PRICE_PER_SEAT + "元");
                r.put("APPLY_STATUS", 1);
                r.put("IS_DELETE", 0);
                rows.add(r);
            }
            Map<String, Object> m = ok();
            m.put("list", Paging.slice(rows, req, m));
            return m;
        });

        // OrderApi2.getPerfectOrderDetail / PerfectOrderApi.getPerfectDetail: by the driver id.
        s.route("GET", "/api/v4/order/perfect/detail", req -> {
            Object[] c = company(req.param("driverId"), true);
            if (c == null) return fail("公司不存在");
            Map<String, Object> m = ok();
            m.putAll(row(c));
            m.put("pageView", String.valueOf(st.companyViews.merge(c[0], 1, Integer::sum)));
            return m;
        });

        // OrderApi2.savePerfectOrder: an order of type 8 with the company of driverId.
        s.authRoute("POST", "/api/v4/perfect/save/order", req -> {
            Object[] c = company(req.param("driverId"), true);
            if (c == null) return fail("公司不存在");
            int[] seats = seats(c, req.param("carsSeat"));
            if (seats == null) return fail("请选择车辆");
            int days = days(req.param("startTimeStr"), req.param("endTimeStr"));
            if (days <= 0) return fail("请选择用车时间");
            String howLong;
            try {
                howLong = String.format(Locale.ROOT, "%.1f", BookingRoutes.km(req));
            } catch (BookingRoutes.Refused e) {
                return fail(e.getMessage());
            }
            long id = st.nextId();
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", id);
            o.put("orderId", "RR" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id);
            o.put("userId", req.userId());
            o.put("orderType", 8);
            o.put("status", 120); // priced by the chosen company: 待支付, which the detail offers to change (改签)
            o.put("isPay", 0);
            o.put("companyId", c[0]);
            o.put("driverId", c[1]);
            o.put("companyName", c[2]);
            o.put("carsSeat", req.param("carsSeat"));
            o.put("carsSeatString", req.param("carsSeatString"));
            o.put("PNumber", req.param("PNumber"));
            o.put("goBack", req.param("goBack"));
            o.put("start", place(req.param("startArea"), req.param("startStreet"), req.param("startLatitude"), req.param("startLongitude")));
            o.put("end", place(req.param("endArea"), req.param("endStreet"), req.param("endLatitude"), req.param("endLongitude")));
            o.put("stopPoint", req.param("stopPoint"));
            o.put("startTimeStr", req.param("startTimeStr"));
            o.put("endTimeStr", req.param("endTimeStr"));
            o.put("vehicleUse", req.param("vehicleUse"));
            o.put("howLong", howLong);
            o.put("days", days);
            double budget = (double) seats[1] * days;
            o.put("budgetPrice", budget);
            o.put("margin", Math.round(budget * 0.2));
            o.put("createTime", System.currentTimeMillis());
            synchronized (st) {
                st.orders.add(o);
            }
            Map<String, Object> m = ok();
            m.put("id", id);
            m.put("orderId", o.get("orderId"));
            m.put("margin", o.get("margin"));
            m.put("howlong", days);
            m.put("seatNum", seats[0]);
            return m;
        });

        // PerfectOrderApi.saveChangeOrder: the user's booked company order moves to companyId.
        s.authRoute("POST", "/api/v4/perfect/save/changeOrder", req -> {
            Map<String, Object> o = st.order(String.valueOf(req.param("orderId")));
            if (o == null || !String.valueOf(req.userId()).equals(String.valueOf(o.get("userId")))) return fail("订单不存在");
            int status = ((Number) o.get("status")).intValue();
            if (status < 0 || status >= 500) return fail("订单当前状态不能改签");
            Object[] c = company(req.param("companyId"), false);
            if (c == null) return fail("公司不存在");
            if (String.valueOf(c[0]).equals(String.valueOf(o.get("companyId")))) return fail("请选择其他公司");
            int[] seats = seats(c, req.param("carsSeat"));
            if (seats == null) return fail("请选择车辆");
            o.put("companyId", c[0]);
            o.put("driverId", c[1]);
            o.put("companyName", c[2]);
            o.put("carsSeat", req.param("carsSeat"));
            o.put("carsSeatString", req.param("carsSeatString"));
            double budget = (double) seats[1] * days(String.valueOf(o.get("startTimeStr")), String.valueOf(o.get("endTimeStr")));
            o.put("budgetPrice", budget);
            o.put("margin", Math.round(budget * 0.2));
            return ok();
        });

        // UserApi2.getDriverScoreList: the company's reviews (driverId) with the comments on its orders,
        // or without a driverId the user's own comments (my evaluations); pageNum/pageSize.
        s.route("GET", "/api/v4/driver/scoreList", req -> {
            if (req.param("driverId") == null) return EvaluationRoutes.mine(s, req, Math.max(1, parse(req.param("pageNum"), 1)), Math.max(1, parse(req.param("pageSize"), 20)));
            Object[] c = company(req.param("driverId"), true);
            if (c == null) return fail("公司不存在");
            Long user = req.userId();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object[] r : REVIEWS.getOrDefault((Integer) c[0], Collections.emptyList())) {
                Set<Long> thumbs = thumbsOf(st, (String) r[0]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r[0]);
                m.put("companyName", c[2]);
                m.put("nickname", r[1]);
                m.put("comment", r[2]);
                m.put("score", r[3]);
                m.put("startStr", r[4]);
                m.put("imageUrlList", new ArrayList<>());
                m.put("thumbNumber", thumbs.size());
                m.put("whetherThumbUp", user != null && thumbs.contains(user));
                m.put("list", new ArrayList<>());
                rows.add(m);
            }
            rows.addAll(EvaluationRoutes.ofDriver(st, "" + c[1]));
            int page = Math.max(1, parse(req.param("pageNum"), 1));
            int size = Math.max(1, parse(req.param("pageSize"), 20));
            Map<String, Object> m = ok();
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("hasNextPage", page * size < rows.size());
            m.put("page", p);
            m.put("result", rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size())));
            return m;
        });

        // UserApi2.thumbUpComment: the user's thumb on review scoreId, on and off.
        s.authRoute("POST", "/api/v4/comment/thumb/up", req -> {
            String scoreId = req.param("scoreId");
            boolean known = false;
            for (List<Object[]> list : REVIEWS.values()) for (Object[] r : list) known |= r[0].equals(scoreId);
            if (!known) return fail("评论不存在");
            Set<Long> thumbs = thumbsOf(st, scoreId);
            synchronized (st) {
                if (!thumbs.remove(req.userId())) thumbs.add(req.userId());
            }
            return ok();
        });

        // UserApi2.getCredenceInfo: the user's certification.
        s.authRoute("GET", "/api/v3.1/auth/myCredence/info", req -> {
            User u = st.users.get(req.userId());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("authStatus", u == null ? 0 : u.authStatus);
            d.put("authType", u == null ? 0 : u.authType);
            d.put("realName", u == null ? "" : u.realName);
            d.put("idCard", u == null ? "" : u.idCard);
            d.put("mobilePhone", u == null ? "" : u.phone);
            d.putAll(st.companyAuths.getOrDefault(req.userId(), Map.of()));
            Map<String, Object> m = ok();
            m.put("detail", d);
            return m;
        });
    }

    private static Map<String, Object> companyPage(Request req, Object excludedCompanyId) {
        String city = req.param("cityCode");
        String key = req.param("queryKey");
        List<Object[]> found = new ArrayList<>();
        for (Object[] c : COMPANIES) {
            if (city != null && !city.isEmpty() && !city.equals(c[3])) continue;
            if (key != null && !key.isEmpty() && !((String) c[2]).contains(key)) continue;
            if (String.valueOf(c[0]).equals(String.valueOf(excludedCompanyId))) continue;
            boolean seatsOk = false;
            for (int[] car : carsOf(c)) seatsOk |= seatsMatch(car[1], req.param("model"));
            if (seatsOk) found.add(c);
        }
        String sort = req.param("sort");
        if ("orderNum".equals(sort)) found.sort(Comparator.comparing((Object[] c) -> (Integer) c[5]).reversed());
        else if ("score".equals(sort)) found.sort(Comparator.comparing((Object[] c) -> (Double) c[4]).reversed());
        else found.sort(Comparator.comparing((Object[] c) -> String.valueOf(c[0]).equals(req.param("companyId")) ? 0 : 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] c : found) rows.add(row(c));
        Map<String, Object> m = ok();
        m.put("list", Paging.slice(rows, req, m));
        return m;
    }

    private static Map<String, Object> row(Object[] c) {
        int cars = 0;
        int seats = 0;
        StringBuilder range = new StringBuilder();
        for (int[] car : carsOf(c)) {
            cars += car[2];
            seats = Math.max(seats, car[1]);
            range.append(range.length() == 0 ? "" : ",").append(car[1]).append("座");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", c[0]);
        r.put("userId", c[1]);
        r.put("companyName", c[2]);
        r.put("companyAbbreviation", c[2]);
        r.put("address", "城区");
        r.put("score", c[4]);
        r.put("orderNum", c[5]);
        r.put("orderRate", "98%");
        r.put("scorePercentage", Math.round((Double) c[4] * 20) + "%");
        r.put("commentCount", String.valueOf(REVIEWS.getOrDefault((Integer) c[0], Collections.emptyList()).size()));
        r.put("range", range.toString());
        r.put("carNum", cars);
        r.put("seatNum", seats);
        r.put("companyLogo", "");
        r.put("carPicOss", "");
        r.put("depositStatus", 4);
        r.put("depositStatusBool", true);
        r.put("recommendStatus", false);
        r.put("lable", "");
        return r;
    }

    /** The company by id ({@code byDriver} false) or by its driver id. */
    private static Object[] company(String id, boolean byDriver) {
        for (Object[] c : COMPANIES) if (String.valueOf(c[byDriver ? 1 : 0]).equals(id)) return c;
        return null;
    }

    /** "4-8,30-45" holds seats in any range; none given holds all. */
    private static boolean seatsMatch(int seats, String model) {
        if (model == null || model.trim().isEmpty()) return true;
        for (String range : model.split(",")) {
            String[] ab = range.trim().split("-");
            int lo = parse(ab[0], 0);
            int hi = ab.length > 1 ? parse(ab[1], Integer.MAX_VALUE) : lo;
            if (seats >= lo && seats <= hi) return true;
        }
        return false;
    }

    /** {total seats, price of one day} of "code:count;..." among the company's cars, or null. */
    private static int[] seats(Object[] c, String carsSeat) {
        if (carsSeat == null) return null;
        int seats = 0;
        int price = 0;
        for (String part : carsSeat.split(";")) {
            if (part.trim().isEmpty()) continue;
            String[] kv = part.split(":");
            int count = kv.length > 1 ? parse(kv[1], 0) : 0;
            int[] car = null;
            for (int[] x : carsOf(c)) if (CAR_CODES.get(x[0]).equals(kv[0].trim())) car = x;
            if (car == null || count <= 0 || count > car[2]) return null;
            seats += car[1] * count;
            price += car[1] * count * PRICE_PER_SEAT;
        }
        return seats == 0 ? null : new int[]{seats, price};
    }

    /** Days of use, counting both ends ("yyyy-MM-dd HH:mm"); 0 when unreadable or reversed. */
    private static int days(String start, String end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long a = f.parse(start).getTime();
            long b = end == null || end.isEmpty() || "null".equals(end) ? a : f.parse(end).getTime();
            return b < a ? 0 : (int) ((b - a) / 86_400_000L) + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, Object> place(String areaCode, String street, String lat, String lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("areaCode", areaCode);
        p.put("street", street);
        p.put("lat", lat);
        p.put("lng", lng);
        return p;
    }

    private static Set<Long> thumbsOf(State st, String scoreId) {
        synchronized (st) {
            return st.reviewThumbs.computeIfAbsent(scoreId, k -> new HashSet<>());
        }
    }

    private static int parse(String v, int fallback) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
