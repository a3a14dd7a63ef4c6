/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Evaluations (State.comments): the score labels of each star level, publishing a comment on a
 * finished order (stars, labels, text, pictures) or a follow-up to the company's reply, the user's
 * own comments, and deleting one.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.OrderRoutes.num;
import static standin.OrderRoutes.own;
import static standin.OrderRoutes.str;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class EvaluationRoutes {
    private EvaluationRoutes() {}

    /** Labels offered for each driver star level (1 to 5); a label's id is level * 10 + its index. */
    static final List<List<String>> LABELS = Arrays.asList(
            Arrays.asList("迟到严重", "态度恶劣", "车辆脏乱"),
            Arrays.asList("不够准时", "驾驶不稳", "车内有异味"),
            Arrays.asList("服务一般", "路线不熟"),
            Arrays.asList("准时到达", "驾驶平稳", "车内整洁"),
            Arrays.asList("服务周到", "热情礼貌", "车况很好", "路线熟悉"));

    static final int MAX_COMMENT = 300;

    public static void register(StandInServer s) {
        State st = s.state;

        // OrderApi2.getOrderScoreLabels: the labels of star level `status`.
        s.route("GET", "/api/v3.1/orderScore/lableList", req -> {
            int level = level(req.param("status"));
            if (level < 1 || level > LABELS.size()) return fail("评分等级不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < LABELS.get(level - 1).size(); i++) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("id", "" + (level * 10 + i));
                l.put("lable", LABELS.get(level - 1).get(i));
                list.add(l);
            }
            Map<String, Object> m = ok();
            m.put("list", list);
            return m;
        });

        // UserApi2.publishComment: replyType 0 evaluates a finished order (score is the driver's
        // stars, driverScore the company's); replyType 2 follows up the company's reply.
        s.authRoute("POST", "/api/v4/public/comment", req -> {
            Map<String, Object> o = own(s, req, req.param("orderId"));
            if (o == null) return fail("订单不存在");
            String text = req.param("comment") == null ? "" : req.param("comment").trim();
            if (text.length() > MAX_COMMENT) return fail("内容不得超过300个字符");
            Map<String, Object> c = commentOf(st, req.userId(), "" + o.get("id"));
            if ("2".equals(req.param("replyType"))) {
                if (c == null) return fail("评论不存在");
                if (text.isEmpty()) return fail("请输入追评内容");
                Map<String, Object> reply = openReply(c);
                if (reply == null) return fail("暂无可追评的回复");
                Map<String, Object> mine = new LinkedHashMap<>();
                mine.put("nickname", st.users.get(req.userId()).nickName);
                mine.put("comment", text);
                replies(reply).add(mine);
                reply.put("canReply", false);
                Map<String, Object> m = ok();
                m.put("msg", "追评成功");
                return m;
            }
            if (num(o, "status") != 700) return fail("订单完成后才能评价");
            if (c != null || num(o, "scoreStatus") != 1) return fail("该订单已评价");
            int score = level(req.param("score"));
            int companyScore = level(req.param("driverScore"));
            if (score < 1 || companyScore < 1) return fail("请为司机和客运公司打分");
            List<String> images = new ArrayList<>();
            for (String f : req.params("files")) {
                try {
                    long id = st.nextId();
                    st.files.put(id, Base64.getMimeDecoder().decode(f));
                    images.add(s.baseUrl() + "/files/" + id + ".jpg");
                } catch (IllegalArgumentException e) {
                    return fail("图片格式错误");
                }
            }
            c = new LinkedHashMap<>();
            c.put("id", "" + st.nextId());
            c.put("userId", req.userId());
            c.put("orderId", "" + o.get("id"));
            c.put("driverId", o.get("driverId") == null ? "" : "" + o.get("driverId"));
            c.put("companyName", str(o, "companyName"));
            c.put("score", score);
            c.put("companyScore", companyScore);
            c.put("comment", text);
            c.put("labels", req.param("leableContent") == null ? "" : req.param("leableContent"));
            c.put("labelIds", req.param("leableIds") == null ? "" : req.param("leableIds"));
            c.put("imageUrlList", images);
            c.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.put("replies", new ArrayList<Map<String, Object>>());
            st.comments.add(c);
            o.put("scoreStatus", 0); // the app reads 0 as evaluated
            Map<String, Object> m = ok();
            m.put("msg", "评价成功");
            return m;
        });

        // UserApi2.deleteComment: the user's comment on the order.
        s.authRoute("POST", "/api/v4/delete/comment", req -> {
            Map<String, Object> c = commentOf(st, req.userId(), req.param("orderId"));
            if (c == null) return fail("评论不存在");
            st.comments.remove(c);
            Map<String, Object> m = ok();
            m.put("msg", "删除成功");
            return m;
        });
    }

    /** UserApi2.getDriverScoreList without a driverId: the user's own comments, newest first. */
    static Map<String, Object> mine(StandInServer s, Request req, int page, int size) {
        Long user = req.userId();
        if (user == null) return fail(StandInServer.MSG_TOKEN_INVALID);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : s.state.comments) {
            if (user.equals(c.get("userId"))) rows.add(0, row(s.state, c));
        }
        return page(rows, page, size);
    }

    /** The comments on orders of this company's driver, as the company's review list shows them. */
    static List<Map<String, Object>> ofDriver(State st, String driverId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : st.comments) {
            if (driverId.equals(c.get("driverId"))) rows.add(row(st, c));
        }
        return rows;
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, int page, int size) {
        Map<String, Object> m = ok();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("hasNextPage", page * size < rows.size());
        m.put("page", p);
        m.put("result", new ArrayList<>(rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()))));
        return m;
    }

    private static Map<String, Object> row(State st, Map<String, Object> c) {
        User u = st.users.get((Long) c.get("userId"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", c.get("id"));
        r.put("orderId", c.get("orderId"));
        r.put("companyName", c.get("companyName"));
        r.put("nickname", u == null ? "" : u.nickName);
        String labels = str(c, "labels").replace(";", " ").trim();
        r.put("comment", labels.isEmpty() ? c.get("comment") : labels + " " + c.get("comment"));
        r.put("score", c.get("score"));
        r.put("startStr", c.get("createTime"));
        r.put("imageUrlList", c.get("imageUrlList"));
        r.put("thumbNumber", 0);
        r.put("whetherThumbUp", false);
        r.put("list", c.get("replies"));
        return r;
    }

    private static Map<String, Object> commentOf(State st, Long user, String orderId) {
        for (Map<String, Object> c : st.comments) {
            if (c.get("userId").equals(user) && c.get("orderId").equals(orderId)) return c;
        }
        return null;
    }

    /** The company's latest reply if the user has not followed it up yet. */
    private static Map<String, Object> openReply(Map<String, Object> c) {
        List<Map<String, Object>> replies = replies(c);
        Map<String, Object> last = replies.isEmpty() ? null : replies.get(replies.size() - 1);
        return last != null && Boolean.TRUE.equals(last.get("canReply")) ? last : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> m) {
        return (List<Map<String, Object>>) m.computeIfAbsent(m.containsKey("replies") ? "replies" : "list", k -> new ArrayList<>());
    }

    /** A star level sent as "4" or "4.0"; 0 when absent. */
    private static int level(String v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
