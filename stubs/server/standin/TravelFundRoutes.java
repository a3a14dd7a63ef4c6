/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * The travel fund (出行金, endpoint notes group H). A user starts a campaign, which gives 30 of
 * help at once and runs for a day; friends' help raises its price. Reached grades (50, 100, 200,
 * 500) can be extracted into the user's travel fund, which ends the campaign. The fund's lines are
 * listed by type (1 received, 2 used, 3 expired).
 */
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class TravelFundRoutes {
    private TravelFundRoutes() {}

    /** The grades of a campaign. */
    static final int[] GRADES = {50, 100, 200, 500};
    /** The help a new campaign starts with. */
    static final BigDecimal START_PRICE = new BigDecimal("30");
    static final long DURATION = 86_400_000L;

    public static void register(StandInServer s) {
        State st = s.state;

        // TravelFundApi.getActivityInfo: the user's campaign (status 0 when none) and the grades.
        s.authRoute("GET", "/api/v4/travel/activity/activityInfo", req -> {
            Map<String, Object> c = campaign(st, req.userId());
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("status", 0);
            if (c != null) {
                BigDecimal price = (BigDecimal) c.get("price");
                a.put("id", c.get("id"));
                a.put("status", c.get("status"));
                a.put("price", price);
                a.put("receivePrice", c.get("receivePrice"));
                a.put("nowGrade", nowGrade(price));
                a.put("nextGrade", nextGrade(price));
                a.put("leftSecond", Math.max(0, ((Long) c.get("endTime") - System.currentTimeMillis()) / 1000));
            }
            List<Map<String, Object>> grades = new ArrayList<>();
            for (int i = 0; i < GRADES.length; i++) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("nowGrade", i == 0 ? 0 : GRADES[i - 1]);
                g.put("nextGrade", GRADES[i]);
                g.put("secondGrade", GRADES[Math.min(i + 1, GRADES.length - 1)]);
                grades.add(g);
            }
            Map<String, Object> m = ok();
            m.put("activity", a);
            m.put("listMap", grades);
            return m;
        });

        // TravelFundApi.launchCampaign: starts a campaign (isNew 1) unless one is running (isNew 0).
        s.authRoute("POST", "/api/v4/travel/activity/launch", req -> {
            Map<String, Object> c = campaign(st, req.userId());
            int isNew = 0;
            if (c == null || (Integer) c.get("status") != 1) {
                isNew = 1;
                long now = System.currentTimeMillis();
                c = new LinkedHashMap<>();
                c.put("id", st.nextId());
                c.put("status", 1);
                c.put("price", BigDecimal.ZERO);
                c.put("receivePrice", 0);
                c.put("startTime", now);
                c.put("endTime", now + DURATION);
                c.put("helps", new ArrayList<Map<String, Object>>());
                st.travelCampaigns.put(req.userId(), c);
                help(st, c, req.userId(), START_PRICE);
            }
            BigDecimal price = (BigDecimal) c.get("price");
            Map<String, Object> m = ok();
            m.put("price", price);
            m.put("isNew", isNew);
            m.put("nextGrade", nextGrade(price));
            return m;
        });

        // TravelFundApi.getHelpList: who helped the user's campaign, newest first.
        s.authRoute("GET", "/api/v4/travel/activity/helpList", req -> {
            Map<String, Object> c = campaign(st, req.userId());
            List<Map<String, Object>> rows = new ArrayList<>();
            if (c != null) {
                for (Object o : (List<?>) c.get("helps")) {
                    Map<?, ?> h = (Map<?, ?>) o;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("activityId", c.get("id"));
                    r.put("nickName", h.get("nickName"));
                    r.put("phone", h.get("phone"));
                    r.put("photo", h.get("photo"));
                    r.put("price", String.valueOf(h.get("price")));
                    r.put("createTime", h.get("createTime"));
                    r.put("isMyself", req.userId().equals(h.get("userId")) ? 1 : 0);
                    rows.add(r);
                }
            }
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            m.put("list", Paging.slice(rows, req, m));
            return m;
        });

        // TravelFundApi.extractPrice: the reached grade into the travel fund; the campaign ends.
        s.authRoute("POST", "/api/v4/travel/activity/extractPrice", req -> {
            Map<String, Object> c = campaign(st, req.userId());
            if (c == null || (Integer) c.get("status") != 1) return fail("活动已结束");
            int grade = nowGrade((BigDecimal) c.get("price"));
            if (grade <= 0) return fail("您未满足提现门槛哦");
            c.put("status", 2);
            c.put("receivePrice", grade);
            BigDecimal fund = st.travelFunds.getOrDefault(req.userId(), BigDecimal.ZERO).add(BigDecimal.valueOf(grade));
            st.travelFunds.put(req.userId(), fund);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("type", 1);
            line.put("money", String.valueOf(grade));
            line.put("remark", "助力出行金提现");
            line.put("createTime", String.valueOf(System.currentTimeMillis()));
            st.travelFundRecords.computeIfAbsent(req.userId(), k -> new ArrayList<>()).add(line);
            Map<String, Object> m = ok();
            m.put("msg", "已提取" + grade + "元出行金");
            return m;
        });

        // TravelFundApi.endActivity: the user gives up the running campaign.
        s.authRoute("POST", "/api/v4/travel/activity/endActivity", req -> {
            Map<String, Object> c = campaign(st, req.userId());
            if (c == null || !String.valueOf(c.get("id")).equals(req.param("activityId"))) return fail("活动不存在");
            if ((Integer) c.get("status") == 1) c.put("status", 3);
            return ok();
        });

        // TravelFundApi.getShareInfo / getResultShare: the mini-program share and the result picture.
        s.authRoute("GET", "/api/v4/travel/activity/share", req -> {
            Map<String, Object> m = ok();
            m.put("shareUrl", req.server().baseUrl() + "/static/img/travel-share.png");
            m.put("shareTitle", "帮我助力，一起领百元出行金");
            m.put("path", "pages/travel/help?activityId=" + req.param("activityId"));
            m.put("appletUserName", "gh_standin");
            return m;
        });
        s.authRoute("GET", "/api/v4/travel/activity/resultShare", req -> {
            Map<String, Object> m = ok();
            m.put("imgUrl", req.server().baseUrl() + "/static/img/travel-result-" + req.param("activityId") + ".png");
            return m;
        });

        // TravelFundApi.getRecordList: the fund's lines of one type (payType), newest first, with
        // the balance. Paged by pageNum.
        s.authRoute("GET", "/api/v4/travel/activity/recordList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> line : st.travelFundRecords.getOrDefault(req.userId(), new ArrayList<>())) {
                if (String.valueOf(line.get("type")).equals(req.param("payType"))) rows.add(line);
            }
            Collections.reverse(rows);
            BigDecimal fund = st.travelFunds.getOrDefault(req.userId(), BigDecimal.ZERO);
            int page = Math.max(1, intParam(req, "pageNum", 1));
            int size = Math.max(1, intParam(req, "pageSize", 20));
            int from = Math.min((page - 1) * size, rows.size());
            int to = Math.min(from + size, rows.size());
            Map<String, Object> pageBlock = new LinkedHashMap<>();
            pageBlock.put("hasNextPage", to < rows.size());
            Map<String, Object> m = ok();
            m.put("money", fund.toPlainString());
            m.put("tips", fund.signum() > 0 ? "出行金可在下单时抵扣车费" : "");
            m.put("page", pageBlock);
            m.put("list", new ArrayList<>(rows.subList(from, to)));
            return m;
        });
    }

    /** Adds a help to the campaign: the helper (a user) and the price it adds. */
    public static void help(State st, Map<String, Object> campaign, long helperId, BigDecimal price) {
        User u = st.users.get(helperId);
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("userId", helperId);
        h.put("nickName", u == null ? "" : u.nickName);
        h.put("phone", u == null ? "" : u.phone);
        h.put("photo", u == null ? "" : u.headPhoto);
        h.put("price", price);
        h.put("createTime", System.currentTimeMillis());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> helps = (List<Map<String, Object>>) campaign.get("helps");
        helps.add(h);
        campaign.put("price", ((BigDecimal) campaign.get("price")).add(price));
    }

    /** The user's latest campaign; a running one past its end time has ended (status 3). */
    static Map<String, Object> campaign(State st, long userId) {
        Map<String, Object> c = st.travelCampaigns.get(userId);
        if (c != null && (Integer) c.get("status") == 1 && (Long) c.get("endTime") <= System.currentTimeMillis()) c.put("status", 3);
        return c;
    }

    private static int intParam(Request req, String name, int fallback) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static int nowGrade(BigDecimal price) {
        int now = 0;
        for (int g : GRADES) if (price.compareTo(BigDecimal.valueOf(g)) >= 0) now = g;
        return now;
    }

    static int nextGrade(BigDecimal price) {
        for (int g : GRADES) if (price.compareTo(BigDecimal.valueOf(g)) < 0) return g;
        return GRADES[GRADES.length - 1];
    }
}
