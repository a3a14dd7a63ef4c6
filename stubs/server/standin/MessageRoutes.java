/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Messages (MessageApi): the message centre's types and unread counts, a type's list, order
 * notifications, a message's detail and page, mark all read, delete, WeChat attention.
 * Order notices come from the shared order store: an order placed, or cancelled, gets its notice
 * the next time the user's messages are read.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class MessageRoutes {
    private MessageRoutes() {}

    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_ORDER = 2;
    public static final int TYPE_OFFICIAL = 3;
    public static final int TYPE_INSURANCE = 4;

    /** The types in the order the message centre lists them, with their titles. */
    private static final Map<Integer, String> TYPES = new LinkedHashMap<>();
    static {
        TYPES.put(TYPE_SYSTEM, "系统消息");
        TYPES.put(TYPE_ORDER, "订单通知");
        TYPES.put(TYPE_OFFICIAL, "官方消息");
        TYPES.put(TYPE_INSURANCE, "车险提醒");
    }

    private static final String CANCELED = "-100";

    public static void register(StandInServer s) {
        // MessageApi.getUnreadCount: unread messages and the latest time of each type.
        s.authRoute("GET", "/api/v3/message/system/messageCount", req -> {
            long user = req.userId();
            Map<String, Object> m = ok();
            String[] names = {"system", "order", "official", "insurance"};
            int[] types = {TYPE_SYSTEM, TYPE_ORDER, TYPE_OFFICIAL, TYPE_INSURANCE};
            for (int i = 0; i < types.length; i++) {
                List<Map<String, Object>> list = messagesOf(s, user, types[i]);
                int unread = 0;
                for (Map<String, Object> msg : list) {
                    if (!(Boolean) msg.get("read")) unread++;
                }
                m.put(names[i] + "Count", unread);
                m.put(names[i] + "Time", list.isEmpty() ? "" : time(list.get(0)));
            }
            m.put("isAttentionPublic", s.state.wxAttention.contains(user) ? 1 : 0);
            return m;
        });

        // MessageApi.getMessageTypes: one row per type, with its latest message and a new-message flag.
        s.authRoute("GET", "/api/v3/message/system/typeList", req -> {
            long user = req.userId();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, String> type : TYPES.entrySet()) {
                List<Map<String, Object>> list = messagesOf(s, user, type.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("message_type", String.valueOf(type.getKey()));
                row.put("title", type.getValue());
                row.put("icon", "");
                boolean unread = false;
                for (Map<String, Object> msg : list) {
                    unread |= !(Boolean) msg.get("read");
                }
                row.put("isNewMsg", unread ? 1 : 0);
                row.put("content", list.isEmpty() ? "暂无消息" : list.get(0).get("title"));
                row.put("time", list.isEmpty() ? "" : time(list.get(0)));
                row.put("timeValue", list.isEmpty() ? 0L : list.get(0).get("createTime"));
                rows.add(row);
            }
            Map<String, Object> m = ok();
            m.put("detailUrl", "");
            m.put("list", rows);
            return m;
        });

        // MessageApi.getMessageList: a page of one type's messages, newest first.
        s.authRoute("GET", "/api/v3/message/system/list", req -> {
            List<Map<String, Object>> all = messagesOf(s, req.userId(), intParam(req, "type", 0));
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> msg : page(req, all)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", msg.get("id"));
                item.put("title", msg.get("title"));
                item.put("shortContent", msg.get("content"));
                item.put("imgUrl", msg.get("imgUrl"));
                item.put("createTime", msg.get("createTime"));
                item.put("detailUrl", detailUrl(s, msg));
                result.add(item);
            }
            return paged(req, all.size(), result);
        });

        // MessageApi.getOrderMessages / getSystemMessages: a page of the order notifications
        // (the fields of both readers).
        s.authRoute("GET", "/api/v3/message/system", req -> {
            List<Map<String, Object>> all = messagesOf(s, req.userId(), TYPE_ORDER);
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> msg : page(req, all)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", msg.get("id"));
                item.put("title", msg.get("title"));
                item.put("content", msg.get("content"));
                item.put("createTime", msg.get("createTime"));
                item.put("creatorName", "系统");
                item.put("orderId", msg.get("orderId"));
                Map<String, Object> order = s.state.order(String.valueOf(msg.get("orderId")));
                item.put("status", order == null ? null : order.get("status"));
                item.put("type", TYPE_ORDER);
                item.put("typeName", msg.get("typeName"));
                result.add(item);
            }
            return paged(req, all.size(), result);
        });

        // MessageApi.getMessageDetail: the message, now read.
        s.authRoute("GET", "/api/v3/message/system/messageDetail", req -> {
            Map<String, Object> msg = find(s, req.userId(), req.param("messageId"));
            if (msg == null) return fail("消息不存在");
            msg.put("read", true);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("id", msg.get("id"));
            result.put("title", msg.get("title"));
            result.put("content", msg.get("content"));
            result.put("createTime", msg.get("createTime"));
            result.put("detailUrl", detailUrl(s, msg));
            Map<String, Object> m = ok();
            m.put("result", result);
            return m;
        });

        // A message's page, opened by the app in a WebView.
        s.route("GET", "/static/message/{messageId}", req -> {
            String id = req.pathParam("messageId");
            if (id.endsWith(".html")) id = id.substring(0, id.length() - ".html".length());
            Map<String, Object> msg = null;
            for (Map<String, Object> m : s.state.messages) {
                if (String.valueOf(m.get("id")).equals(id)) msg = m;
            }
            if (msg == null) return fail("消息不存在");
            String t = escape(String.valueOf(msg.get("title")));
            return Raw.html("<html><head><meta charset=utf-8><title>" + t + "</title></head><body><h1>" + t
                    + "</h1><p>" + escape(String.valueOf(msg.get("content"))) + "</p></body></html>");
        });

        // MessageApi.markAllRead: every message of the user read.
        s.authRoute("POST", "/api/v3/message/system/updateHaveRead", req -> {
            long user = req.userId();
            syncOrderNotices(s, user);
            for (Map<String, Object> msg : s.state.messages) {
                if (msg.get("userId").equals(user)) msg.put("read", true);
            }
            return ok();
        });

        // MessageApi.deleteSystemMessage.
        s.authRoute("POST", "/api/v3/message/system/delete/{messageId}", req -> {
            Map<String, Object> msg = find(s, req.userId(), req.pathParam("messageId"));
            if (msg == null) return fail("消息不存在");
            s.state.messages.remove(msg);
            Map<String, Object> m = ok();
            m.put("msg", "删除消息成功");
            return m;
        });

        // MessageApi.updateWxAttention: the user now follows the public account.
        s.authRoute("POST", "/api/v3/message/system/updateWxAttention", req -> {
            s.state.wxAttention.add(req.userId());
            return ok();
        });
    }

    /** The user's messages of a type, newest first, after adding the notices of new order events. */
    private static List<Map<String, Object>> messagesOf(StandInServer s, long user, int type) {
        syncOrderNotices(s, user);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> msg : s.state.messages) {
            if (msg.get("userId").equals(user) && msg.get("type").equals(type)) out.add(0, msg);
        }
        return out;
    }

    /** Adds a notice for each of the user's orders placed, and each cancelled, that has none yet. */
    private static void syncOrderNotices(StandInServer s, long user) {
        for (Map<String, Object> order : s.state.orders) {
            if (!String.valueOf(order.get("userId")).equals(String.valueOf(user))) continue;
            addNotice(s, user, order, "created", "订单已创建", "您的订单" + order.get("orderId") + "已创建，请及时支付保证金", "订单创建");
            if (CANCELED.equals(String.valueOf(order.get("status")))) {
                addNotice(s, user, order, "cancelled", "订单已取消", "您的订单" + order.get("orderId") + "已取消", "订单取消");
            }
        }
    }

    private static void addNotice(StandInServer s, long user, Map<String, Object> order, String event,
                                  String title, String content, String typeName) {
        for (Map<String, Object> msg : s.state.messages) {
            if (event.equals(msg.get("event")) && order.get("id").equals(msg.get("orderId"))) return;
        }
        Map<String, Object> msg = s.state.addMessage(user, TYPE_ORDER, title, content);
        msg.put("orderId", order.get("id"));
        msg.put("event", event);
        msg.put("typeName", typeName);
    }

    private static Map<String, Object> find(StandInServer s, long user, String id) {
        syncOrderNotices(s, user);
        for (Map<String, Object> msg : s.state.messages) {
            if (msg.get("userId").equals(user) && String.valueOf(msg.get("id")).equals(id)) return msg;
        }
        return null;
    }

    /** The items of the requested page (currentPage from 1, pageSize) of all. */
    private static List<Map<String, Object>> page(Request req, List<Map<String, Object>> all) {
        int current = Math.max(1, intParam(req, "currentPage", 1));
        int size = Math.max(1, intParam(req, "pageSize", 20));
        int from = Math.min(all.size(), (current - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, Object> paged(Request req, int total, List<Map<String, Object>> result) {
        int current = Math.max(1, intParam(req, "currentPage", 1));
        int size = Math.max(1, intParam(req, "pageSize", 20));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("currentPage", current);
        page.put("everyPage", size);
        page.put("totalCount", total);
        page.put("hasNextPage", current * size < total);
        Map<String, Object> m = ok();
        m.put("page", page);
        m.put("result", result);
        return m;
    }

    private static int intParam(Request req, String name, int absent) {
        String v = req.param(name);
        return v == null ? absent : Integer.parseInt(v);
    }

    private static String detailUrl(StandInServer s, Map<String, Object> msg) {
        return s.baseUrl() + "/static/message/" + msg.get("id") + ".html";
    }

    private static String time(Map<String, Object> msg) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date((Long) msg.get("createTime")));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
