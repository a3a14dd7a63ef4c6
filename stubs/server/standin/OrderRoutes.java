/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of the placed orders (State.orders): the list with its filters and search, the detail,
 * cancelling, the route and track, the driver's phone, sharing, and the seat insurance of an order.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class OrderRoutes {
    private OrderRoutes() {}

    /** OrderStatusEnum: code -> name. */
    static final Map<Integer, String> STATUS_NAMES = new LinkedHashMap<>();
    static {
        STATUS_NAMES.put(-600, "退款成功");
        STATUS_NAMES.put(-500, "拒绝退款");
        STATUS_NAMES.put(-400, "退款失败");
        STATUS_NAMES.put(-300, "退款中");
        STATUS_NAMES.put(-200, "退款申请中");
        STATUS_NAMES.put(-100, "取消订单");
        STATUS_NAMES.put(0, "订单不可支付");
        STATUS_NAMES.put(100, "订单已创建，待支付");
        STATUS_NAMES.put(110, "待接单");
        STATUS_NAMES.put(120, "待支付");
        STATUS_NAMES.put(200, "已支付保证金，待接单");
        STATUS_NAMES.put(300, "已接单，待安排车");
        STATUS_NAMES.put(400, "已安排车，待出发");
        STATUS_NAMES.put(500, "已接到客户，行驶中");
        STATUS_NAMES.put(600, "已发送账单，待支付尾款");
        STATUS_NAMES.put(700, "完成订单");
    }

    /** OrderTypeEnum plus the company (perfect) order, 8. */
    static final Map<Integer, String> TYPE_NAMES = new LinkedHashMap<>();
    static {
        TYPE_NAMES.put(1, "定制包车");
        TYPE_NAMES.put(2, "品牌包车");
        TYPE_NAMES.put(3, "回程车");
        TYPE_NAMES.put(4, "公交包车");
        TYPE_NAMES.put(5, "长期包车");
        TYPE_NAMES.put(6, "热门订单");
        TYPE_NAMES.put(7, "专属客户");
        TYPE_NAMES.put(8, "优享约车");
    }

    static final String[] GO_BACK_NAMES = {"", "单程", "往返", "一接一送", "单接单送"};

    /** OrderVehicleUseEnum. */
    static final Map<Integer, String> USE_NAMES = new LinkedHashMap<>();
    static {
        USE_NAMES.put(100, "旅游");
        USE_NAMES.put(200, "会务");
        USE_NAMES.put(300, "婚庆");
        USE_NAMES.put(400, "扫墓");
        USE_NAMES.put(500, "白事");
        USE_NAMES.put(600, "校务");
        USE_NAMES.put(700, "其他");
    }

    /** The cancel reasons offered for every order (the app adds "其它" itself). */
    static final List<String> CANCEL_REASONS = Arrays.asList("行程有变，不需要用车", "价格太高", "等待时间太长", "信息填写错误，重新下单");

    /** Seat insurance plans: insuranceType -> {planName, price per person per day}. */
    static final Map<String, Object[]> INSURANCE_PLANS = new LinkedHashMap<>();
    static {
        INSURANCE_PLANS.put("1", new Object[]{"基础保障（每人每天5元）", 5});
        INSURANCE_PLANS.put("2", new Object[]{"全面保障（每人每天10元）", 10});
    }

    static final String DISPATCH_PHONE = "4000000000";

    public static void register(StandInServer s) {
        // OrderApi.getOrderListInfo: the filter labels; each value is what getAllOrders filters on.
        s.route("GET", "/api/order/listInfo", req -> {
            Map<String, Object> m = ok();
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map.Entry<Integer, String> e : TYPE_NAMES.entrySet()) {
                if (e.getKey() == 1 || e.getKey() == 3 || e.getKey() == 8) types.add(label(e.getValue(), "" + e.getKey()));
            }
            m.put("orderType", types);
            m.put("carQuery", Arrays.asList(label("1辆", "1"), label("2辆", "2"), label("3辆及以上", "3")));
            m.put("numQuery", Arrays.asList(label("19人以下", "1"), label("20-49人", "2"), label("50人及以上", "3")));
            m.put("isInsurance", Arrays.asList(label("已投保", "1"), label("未投保", "0")));
            return m;
        });

        // OrderApi.getAllOrders: the user's orders by status tab, filters and keyword, newest first.
        s.authRoute("GET", "/api/v4/user/new/order-all", req -> {
            long user = req.userId();
            int page = Math.max(1, intParam(req, "currentPage", 1));
            int size = Math.max(1, intParam(req, "pageSize", 20));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> o : s.state.orders) {
                if (num(o, "userId") == user && listed(o, req)) found.add(o);
            }
            Collections.reverse(found);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) rows.add(row(found.get(i)));
            Map<String, Object> pageList = new LinkedHashMap<>();
            pageList.put("hasNextPage", page * size < found.size());
            Map<String, Object> m = ok();
            m.put("pageList", pageList);
            m.put("resultList", rows);
            return m;
        });

        // OrderDetailApi.getOrderDetail.
        s.authRoute("GET", "/api/v4/user/orderDetail/{id}", req -> {
            Map<String, Object> o = own(s, req, req.pathParam("id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> d = detail(s.state, o);
            // A company credit-account user's unpaid order is to be paid on that account (payType 3).
            if (num(o, "isPay") == 0 && s.state.creditLimits.containsKey(req.userId())) {
                ((Map<String, Object>) d.get("result")).put("payType", BillRoutes.PAY_CREDIT);
            }
            return d;
        });

        // CancelOrderApi.getCancelDetail: the warning shown before cancelling.
        s.authRoute("GET", "/api/v3.1/user/order/get-cancle", req -> {
            Map<String, Object> o = own(s, req, req.param("id"));
            if (o == null) return fail("订单不存在");
            if (!cancellable(o)) return fail("当前订单状态不可取消");
            Map<String, Object> m = ok();
            m.put("alertMsg", num(o, "isPay") == 1
                    ? "取消后已支付的定金¥" + money(dbl(o, "margin")) + "将原路退回，确定取消订单吗？"
                    : "确定取消该订单吗？");
            return m;
        });

        // CancelOrderApi.listCancelReasons.
        s.authRoute("GET", "/api/v3.1/user/ordercancel/list", req -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (int i = 0; i < CANCEL_REASONS.size(); i++) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", i + 1);
                r.put("reason", CANCEL_REASONS.get(i));
                r.put("remark", "");
                r.put("type", 1);
                r.put("status", 1);
                r.put("isActive", false);
                result.add(r);
            }
            Map<String, Object> m = ok();
            m.put("result", result);
            return m;
        });

        // CancelOrderApi.cancelOrder: reasons arrive as ";a;b". A paid deposit is marked refunded.
        s.authRoute("POST", "/api/v3.1/user/order-cancle/{id}", req -> {
            Map<String, Object> o = own(s, req, req.pathParam("id"));
            if (o == null) return fail("订单不存在");
            if (!cancellable(o)) return fail("当前订单状态不可取消");
            String reasons = req.param("reasons");
            if (reasons == null || reasons.replace(";", "").trim().isEmpty()) return fail("请选择取消原因");
            o.put("cancelReason", reasons.startsWith(";") ? reasons.substring(1) : reasons);
            o.put("status", -100);
            if (num(o, "isPay") == 1) o.put("refundMoney", dbl(o, "margin"));
            addEvent(o, "订单已取消", "取消原因：" + o.get("cancelReason"));
            Map<String, Object> m = ok();
            m.put("msg", "取消订单成功");
            return m;
        });

        // OrderApi.getAddressShare: the mini-program page of the order's trip.
        s.authRoute("GET", "/api/v4/user/order-detail/addressShare", req -> {
            Map<String, Object> o = own(s, req, req.param("id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> m = ok();
            m.put("shareTitle", "我的行程：" + place(o, "start", "street") + " → " + place(o, "end", "street"));
            m.put("shareUrl", s.baseUrl() + "/share/order/" + o.get("id"));
            m.put("path", "pages/trip/trip?id=" + o.get("id"));
            m.put("appletUserName", "gh_000000000000");
            return m;
        });

        // The order's share picture named above (fetched by the image loader, without a token).
        s.route("GET", "/share/order/{id}", req -> s.state.order(req.pathParam("id")) == null
                ? fail("文件不存在") : new Raw("image/png", RecommendRoutes.png(100, 80, 0x1E6FFF)));

        // OrderDetailApi.getDriverPhone: the dispatcher until a driver is assigned.
        s.authRoute("GET", "/api/v4/user/orderDetail/getDriverPhone/{id}", req -> {
            Map<String, Object> o = own(s, req, req.pathParam("id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> phone = new LinkedHashMap<>();
            phone.put("telephone", DISPATCH_PHONE);
            phone.put("telePhoneName", "调度电话");
            phone.put("telePhoneNameColor", "#111A34");
            phone.put("telephoneStatus", true);
            phone.put("alertMsg", "");
            Map<String, Object> m = ok();
            m.put("listOrderPhone", Collections.singletonList(phone));
            return m;
        });

        // OrderDetailApi.getLocusDetail: the trip's ends and stops.
        s.authRoute("GET", "/api/v4/order/Locus/detail", req -> {
            Map<String, Object> o = own(s, req, req.param("orderId"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> ends = new LinkedHashMap<>();
            ends.put("startLat", place(o, "start", "lat"));
            ends.put("startLong", place(o, "start", "lng"));
            ends.put("endLat", place(o, "end", "lat"));
            ends.put("endLong", place(o, "end", "lng"));
            Map<String, Object> result = new LinkedHashMap<>(ends);
            result.put("id", "" + o.get("id"));
            result.put("orderId", "" + o.get("orderId"));
            result.put("howLong", str(o, "howLong"));
            result.put("driverMile", str(o, "howLong"));
            result.put("status", (double) num(o, "status"));
            result.put("result", ends);
            result.put("stopPoint", stops(o));
            Map<String, Object> m = ok();
            m.put("result", result);
            m.put("stopPoint", stops(o));
            return m;
        });

        // OrderDetailApi.getRoute: the track as [lng, lat] points, start, stops, end.
        s.authRoute("GET", "/api/v4/gaode/route", req -> {
            Map<String, Object> o = own(s, req, req.param("orderId"));
            if (o == null) return fail("订单不存在");
            List<List<String>> points = new ArrayList<>();
            points.add(Arrays.asList(place(o, "start", "lng"), place(o, "start", "lat")));
            for (Map<String, Object> p : stops(o)) points.add(Arrays.asList("" + p.get("longitude"), "" + p.get("latitude")));
            points.add(Arrays.asList(place(o, "end", "lng"), place(o, "end", "lat")));
            Map<String, Object> m = ok();
            m.put("arrayList", points);
            return m;
        });

        // OrderApi2.queryInsurancePrice: passengers x days x the plan's daily price.
        s.authRoute("GET", "/api/v4/user/insurance/query-price", req -> {
            Map<String, Object> o = own(s, req, req.param("id"));
            if (o == null) return fail("订单不存在");
            Object[] plan = INSURANCE_PLANS.get(req.param("insuranceType"));
            if (plan == null) return fail("请选择保障方案");
            int price = insurancePrice(o, (Integer) plan[1]);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("insurancePrice", price);
            result.put("isEnough", s.state.wallet(req.userId()).doubleValue() >= price ? 1 : 0);
            result.put("totalPayMoney", money(dbl(o, "budgetPrice") + price));
            result.put("payMarginMoney", money(dbl(o, "margin") + price));
            result.put("budgetPrice", money(dbl(o, "budgetPrice")));
            result.put("driverBudgetPrice", money(dbl(o, "driverBudgetPrice")));
            result.put("margin", money(dbl(o, "margin")));
            result.put("originalPrice", money(dbl(o, "budgetPrice")));
            result.put("howLong", str(o, "howLong"));
            Map<String, Object> m = ok();
            m.put("result", result);
            return m;
        });

        // OrderApi2.updateInsurance: the plan and policy holder chosen for the order.
        s.authRoute("POST", "/api/v4/user/insurance/update-insurance", req -> {
            Map<String, Object> o = own(s, req, req.param("id"));
            if (o == null) return fail("订单不存在");
            Object[] plan = INSURANCE_PLANS.get(req.param("insuranceType"));
            if (plan == null) return fail("请选择保障方案");
            o.put("insuranceType", req.param("insuranceType"));
            o.put("insuranceInfoId", req.param("insuranceInfoId"));
            o.put("insurancePrice", insurancePrice(o, (Integer) plan[1]));
            return ok();
        });
    }

    // ------------------------------------------------------------------ list

    private static Map<String, Object> label(String key, String value) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("key", key);
        l.put("value", value);
        return l;
    }

    /** Whether the order passes the list request's tab, filters and keyword. */
    static boolean listed(Map<String, Object> o, Request req) {
        int status = (int) num(o, "status");
        String st = req.param("st");
        if ("waitPaid".equals(st) && !(status == 100 || status == 120 || status == 600)) return false;
        if ("readyGo".equals(st) && !(status == 110 || status == 200 || status == 300 || status == 400)) return false;
        if ("getClient".equals(st) && status != 500) return false;
        if ("finishDone".equals(st) && !(status == 700 || status <= -100)) return false;
        if (!anyOf(req.param("orderType"), "" + num(o, "orderType"))) return false;
        long cars = carCount(o);
        if (!anyOf(req.param("carQuery"), "" + Math.min(3, Math.max(1, cars)))) return false;
        long people = num(o, "PNumber");
        if (!anyOf(req.param("numQuery"), people < 20 ? "1" : people < 50 ? "2" : "3")) return false;
        String insured = req.param("isInsurance");
        if (insured != null && !insured.equals(hasText(o, "insuranceType") ? "1" : "0")) return false;
        String keyword = req.param("keyword");
        if (keyword != null && !keyword.trim().isEmpty()) {
            String k = keyword.trim();
            return str(o, "orderId").contains(k) || place(o, "start", "street").contains(k)
                    || place(o, "end", "street").contains(k);
        }
        return true;
    }

    /** A filter "1,3," matches any of its values; an absent filter matches all. */
    private static boolean anyOf(String filter, String value) {
        if (filter == null) return true;
        for (String v : filter.split(",")) {
            if (v.trim().equals(value)) return true;
        }
        return filter.replace(",", "").trim().isEmpty();
    }

    static Map<String, Object> row(Map<String, Object> o) {
        Map<String, Object> r = new LinkedHashMap<>();
        int status = (int) num(o, "status");
        r.put("id", "" + o.get("id"));
        r.put("orderId", str(o, "orderId"));
        r.put("status", status);
        r.put("statusName", STATUS_NAMES.getOrDefault(status, ""));
        r.put("orderType", num(o, "orderType"));
        r.put("orderTypeName", TYPE_NAMES.getOrDefault((int) num(o, "orderType"), ""));
        r.put("startStreet", place(o, "start", "street"));
        r.put("endStreet", place(o, "end", "street"));
        r.put("startArea", place(o, "start", "areaCode"));
        r.put("endArea", place(o, "end", "areaCode"));
        r.put("startTime", minutes(str(o, "startTimeStr")));
        r.put("endTime", hasText(o, "endTimeStr") ? minutes(str(o, "endTimeStr")) : null);
        r.put("goBack", num(o, "goBack"));
        r.put("useType", num(o, "useType"));
        r.put("budgetPrice", dbl(o, "budgetPrice"));
        r.put("margin", dbl(o, "margin"));
        r.put("howLong", str(o, "howLong"));
        r.put("scoreStatus", num(o, "scoreStatus"));
        r.put("cancel", cancellable(o));
        r.put("weiKuanPrice", money(dbl(o, "budgetPrice") - dbl(o, "margin") - deductions(o)));
        r.put("createTime", "" + num(o, "createTime"));
        r.put("stopList", stops(o));
        return r;
    }

    // ------------------------------------------------------------------ detail

    static Map<String, Object> detail(State st, Map<String, Object> o) {
        int status = (int) num(o, "status");
        double budget = dbl(o, "budgetPrice");
        double margin = dbl(o, "margin");
        double off = deductions(o);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", num(o, "id"));
        r.put("orderId", str(o, "orderId"));
        r.put("userId", num(o, "userId"));
        r.put("status", status);
        r.put("statusName", STATUS_NAMES.getOrDefault(status, ""));
        r.put("orderType", num(o, "orderType"));
        r.put("orderTypeName", TYPE_NAMES.getOrDefault((int) num(o, "orderType"), ""));
        r.put("useType", num(o, "useType") == 0 ? 1 : num(o, "useType"));
        r.put("useTypeName", num(o, "useType") == 2 ? "接送机/站" : "包车");
        int goBack = (int) Math.max(1, Math.min(4, num(o, "goBack")));
        r.put("goBack", goBack);
        r.put("goBackName", GO_BACK_NAMES[goBack]);
        r.put("vehicleUse", num(o, "vehicleUse"));
        r.put("vehicleUseName", USE_NAMES.getOrDefault((int) num(o, "vehicleUse"), "其他"));
        r.put("grade", str(o, "grade"));
        r.put("PNumber", num(o, "PNumber"));
        r.put("incloudeEat", num(o, "incloudeEat"));
        r.put("incloudeLive", num(o, "incloudeLive"));
        r.put("incloudeStop", num(o, "incloudeStop"));
        r.put("incloudeName", num(o, "incloudeEat") == 1 || num(o, "incloudeLive") == 1 ? "含司机食宿" : "不含司机食宿");
        for (String end : new String[]{"start", "end"}) {
            r.put(end + "Area", place(o, end, "areaCode"));
            r.put(end + "AreaCode", place(o, end, "areaCode"));
            r.put(end + "Street", place(o, end, "street"));
            r.put(end + "City", place(o, end, "city"));
            r.put(end + "Province", place(o, end, "province"));
            r.put(end + "Lat", place(o, end, "lat"));
            r.put(end + "Long", place(o, end, "lng"));
        }
        r.put("startTimeStr", str(o, "startTimeStr"));
        r.put("endTimeStr", str(o, "endTimeStr"));
        r.put("startTime", minutes(str(o, "startTimeStr")));
        r.put("endTime", hasText(o, "endTimeStr") ? minutes(str(o, "endTimeStr")) : null);
        r.put("howLong", str(o, "howLong"));
        r.put("days", "" + (o.containsKey("days") ? num(o, "days") : days(o)));
        // The trip's times stand for the pick-up (from 500 on) and the bill (from 600 on).
        r.put("getClientTime", status >= 500 ? time(o, "startTimeStr") : 0);
        r.put("sendBillingTime", status >= 600 ? time(o, hasText(o, "endTimeStr") ? "endTimeStr" : "startTimeStr") : 0);
        r.put("createTime", num(o, "createTime"));
        r.put("isPay", num(o, "isPay"));
        r.put("payType", num(o, "payType"));
        r.put("budgetPrice", budget);
        r.put("baseBudgetPrice", budget);
        r.put("originalTotalPrice", budget);
        r.put("driverBudgetPrice", dbl(o, "driverBudgetPrice"));
        r.put("margin", margin);
        r.put("budgetEndPrice", round2(budget - margin - off));
        r.put("weiKuanPrice", money(budget - margin - off));
        r.put("realPrice", money(budget));
        r.put("userRealPay", money(budget - off));
        r.put("couponId", str(o, "couponId"));
        r.put("preferentialMoney", money(dbl(o, "couponDeduction")));
        r.put("travelPrice", money(dbl(o, "travelReducePrice")));
        r.put("discountMoney", round2(off));
        r.put("scoreStatus", num(o, "scoreStatus"));
        r.put("invoiceStatus", num(o, "invoiceStatus"));
        r.put("rideContact", str(o, "rideContact"));
        r.put("rideContactPhone", str(o, "rideContactPhone"));
        r.put("carSeatStr", str(o, "carsSeat"));
        r.put("driverId", str(o, "driverId"));
        r.put("pilotName", str(o, "companyName")); // a company order's driver is the company's account
        r.put("dispatchPhone", DISPATCH_PHONE);
        r.put("canModify", status >= 100 && status <= 400 ? 1 : 0);
        r.put("payMethod", str(o, "payMethod"));
        r.put("payMoneyDate", "");
        r.put("userSubsidyStatus", 0);
        r.put("driverSubsidyStatus", 0);

        Map<String, Object> m = ok();
        m.put("result", r);
        m.put("priceDetail", priceDetail(budget, margin, num(o, "insurancePrice")));
        m.put("carSeatStr", str(o, "carsSeat"));
        m.put("carsSeat", carsSeat(o));
        m.put("stopPoint", stops(o));
        m.put("leaveMessage", list(o, "leaveMessages"));
        m.put("sysMessage", list(o, "events"));
        m.put("scoreList", new ArrayList<>());
        m.put("userSeatInsurance", insurance(st, o));
        m.put("companyName", str(o, "companyName"));
        return m;
    }

    private static Map<String, Object> priceDetail(double budget, double margin, long insurance) {
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(priceLine("行程费用", "¥" + money(budget)));
        lines.add(priceLine("定金", "¥" + money(margin)));
        if (insurance > 0) lines.add(priceLine("驾乘意外保障", "¥" + insurance));
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("infoName", "合计");
        all.put("priceAllCount", "¥" + money(budget + insurance));
        all.put("priceAllCountColor", "#111A34");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("priceDetailAllInfo", all);
        p.put("priceAttachInfo", new ArrayList<>());
        p.put("priceDetailInfo", lines);
        return p;
    }

    private static Map<String, Object> priceLine(String name, String info) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("priceName", name);
        l.put("imgUrl", "");
        l.put("priceInfo", info);
        l.put("priceInfoColor", "#111A34");
        l.put("priceColor", "#111A34");
        l.put("isAbandoned", 0);
        l.put("isClick", false);
        return l;
    }

    /**
     * The order's seat insurance: chosen (status 1) with a plan, bought (status 2) once the order is paid,
     * with the chosen policy holder's fields.
     */
    private static Map<String, Object> insurance(State st, Map<String, Object> o) {
        Map<String, Object> i = new LinkedHashMap<>();
        String type = str(o, "insuranceType");
        Object[] plan = INSURANCE_PLANS.get(type);
        i.put("insuranceType", type);
        i.put("insuranceTypeStr", plan == null ? "" : (String) plan[0]);
        i.put("planName", plan == null ? "" : "驾乘意外保障");
        i.put("planInfo", plan == null ? "" : (String) plan[0]);
        i.put("price", plan == null ? "0" : "" + num(o, "insurancePrice"));
        i.put("insuranceInfoId", str(o, "insuranceInfoId"));
        Map<String, Object> h = BookingRoutes.find(st.policyHolders.getOrDefault(num(o, "userId"), new ArrayList<>()), str(o, "insuranceInfoId"));
        if (h != null) {
            i.put("personnelType", Integer.parseInt((String) h.get("type")));
            i.put("name", h.get("contactPerson"));
            i.put("certificateNo", h.get("cardNo"));
            i.put("mobileTelephone", h.get("phone"));
            i.put("email", h.get("email"));
            i.put("linkManName", h.get("linkManName"));
        }
        i.put("status", plan == null ? 0 : num(o, "isPay") == 1 ? 2 : 1);
        int status = (int) num(o, "status");
        i.put("isCanBuyInsurance", status >= 100 && status <= 400 ? 1 : 0);
        return i;
    }

    private static int insurancePrice(Map<String, Object> o, int perDay) {
        return (int) (Math.max(1, num(o, "PNumber")) * days(o) * perDay);
    }

    private static long days(Map<String, Object> o) {
        long start = time(o, "startTimeStr"), end = time(o, "endTimeStr");
        return start == 0 || end == 0 ? 1 : Math.max(1, (long) Math.ceil((end - start) / 86_400_000.0));
    }

    /** A time of the order ("yyyy-MM-dd HH:mm:ss") in ms; 0 when absent or unreadable. */
    private static long time(Map<String, Object> o, String key) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str(o, key)).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** What booking took off the price: the coupon and the travel fund. */
    static double deductions(Map<String, Object> o) {
        return dbl(o, "couponDeduction") + dbl(o, "travelReducePrice");
    }

    // ------------------------------------------------------------------ helpers

    /** The order with this id or code if it belongs to the request's user, else null. */
    static Map<String, Object> own(StandInServer s, Request req, String idOrCode) {
        if (idOrCode == null) return null;
        Map<String, Object> o = s.state.order(idOrCode);
        return o != null && num(o, "userId") == req.userId() ? o : null;
    }

    /** Before the trip starts, an order can be cancelled. */
    static boolean cancellable(Map<String, Object> o) {
        int status = (int) num(o, "status");
        return status >= 100 && status <= 400;
    }

    static void addEvent(Map<String, Object> o, String title, String content) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> events = (List<Map<String, Object>>) o.computeIfAbsent("events", k -> new ArrayList<>());
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", events.size() + 1);
        e.put("title", title);
        e.put("content", content);
        e.put("createTime", System.currentTimeMillis());
        e.put("type", 1);
        events.add(e);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> o, String key) {
        Object v = o.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    /** Stops as the app reads them: {address, latitude, longitude} (strings). */
    static List<Map<String, Object>> stops(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list(o, "stopPoint")) {
            Map<String, Object> stop = new LinkedHashMap<>(p);
            for (String k : new String[]{"latitude", "longitude"}) {
                if (stop.get(k) != null) stop.put(k, "" + stop.get(k));
            }
            out.add(stop);
        }
        return out;
    }

    /** carsSeat is "code:count;code:count;". */
    private static long carCount(Map<String, Object> o) {
        long cars = 0;
        for (String part : str(o, "carsSeat").split(";")) {
            String[] kv = part.split(":");
            if (kv.length == 2) cars += parseLong(kv[1]);
        }
        return cars;
    }

    private static List<Map<String, Object>> carsSeat(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String part : str(o, "carsSeat").split(";")) {
            String[] kv = part.split(":");
            if (kv.length != 2) continue;
            Map<String, Object> c = new LinkedHashMap<>();
            Object[] type = seatType(kv[0]);
            c.put("code", kv[0]);
            c.put("title", type[1]);
            c.put("remark", type[2]);
            c.put("realMaxSeat", type[6]);
            c.put("carNumber", parseLong(kv[1]));
            out.add(c);
        }
        return out;
    }

    /** The bus type of the code (BookingRoutes.SEATS); a company's other cars named and described alike. */
    private static Object[] seatType(String code) {
        for (Object[] t : BookingRoutes.SEATS) if (t[0].equals(code)) return t;
        long seats = parseLong(code.replaceAll("\\D", ""));
        return new Object[]{code, seats + "座大巴", "可乘坐" + (seats - 1) + "人", "", 0, seats, seats - 1};
    }

    /** A field of the start or end place ({areaCode, street, lat, lng, city, province}), "" if absent. */
    @SuppressWarnings("unchecked")
    static String place(Map<String, Object> o, String end, String key) {
        Object p = o.get(end);
        Object v = p instanceof Map ? ((Map<String, Object>) p).get(key) : null;
        return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v) ? "" + ((Double) v).longValue() : "" + v;
    }

    static String str(Map<String, Object> o, String key) {
        Object v = o.get(key);
        return v == null ? "" : "" + v;
    }

    static boolean hasText(Map<String, Object> o, String key) {
        return !str(o, key).trim().isEmpty();
    }

    static long num(Map<String, Object> o, String key) {
        Object v = o.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        return v == null ? 0 : parseLong("" + v);
    }

    static double dbl(Map<String, Object> o, String key) {
        Object v = o.get(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? 0 : Double.parseDouble(("" + v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intParam(Request req, String name, int dflt) {
        String v = req.param(name);
        return v == null ? dflt : (int) parseLong(v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Two decimals, e.g. "1280.00". */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", round2(v));
    }

    /** "yyyy-MM-dd HH:mm:ss" -> "yyyy-MM-dd HH:mm". */
    static String minutes(String time) {
        return time.length() >= 16 ? time.substring(0, 16) : time;
    }
}
