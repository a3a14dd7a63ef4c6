/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of the Me tab: the user's profile and its edits, picture upload, industries, device push
 * settings, password change, collections and feedback.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class MeRoutes {
    private MeRoutes() {}

    /** The industries a user can pick on the profile screen. */
    public static final List<String> INDUSTRIES = Arrays.asList(
            "IT/互联网", "金融", "教育培训", "医疗健康", "旅游服务", "交通运输", "政府/事业单位", "制造业", "其他");

    public static void register(StandInServer s) {
        State st = s.state;

        // UserApi2.getUserInfo / getMyInfo: the user's profile as UserInfoBean.
        s.authRoute("GET", "/api/v3.1/user/userInfo", req -> userInfo(req.userId(), st.profile(req.userId())));

        // UserApi2.updateInformation: the profile screen's fields; the nickname is required.
        s.authRoute("POST", "/api/v4/user/update/information", req -> {
            String nickName = req.param("nickName");
            if (nickName == null || nickName.trim().isEmpty()) return fail("请输入昵称");
            Map<String, Object> p = st.profile(req.userId());
            p.put("nickName", nickName.trim());
            for (String key : new String[]{"generation", "industry", "profession", "birthday"}) {
                String v = req.param(key);
                p.put(key, v == null ? "" : v);
            }
            String headPhoto = req.param("headPhoto");
            if (headPhoto != null) p.put("headPhoto", headPhoto);
            String gender = req.param("gender");
            if ("1".equals(gender) || "2".equals(gender)) p.put("gender", Integer.parseInt(gender));
            Map<String, Object> m = ok();
            m.put("msg", "更新信息成功");
            return m;
        });

        // UserApi2.getIndustryList (its path has a double slash, collapsed here).
        s.route("GET", "/api/v4/user/information/industryList", req -> {
            Map<String, Object> m = ok();
            m.put("list", new ArrayList<>(INDUSTRIES));
            return m;
        });

        // UserApi2.uploadImage: img is the picture in base64; answers the address it is served at.
        s.authRoute("POST", "/api/v3/upload/attachmentOss", req -> {
            String img = req.param("img");
            if (img == null) return fail("请选择图片");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(img);
            } catch (IllegalArgumentException e) {
                return fail("图片格式错误");
            }
            long id = st.nextId();
            st.files.put(id, bytes);
            Map<String, Object> m = ok();
            m.put("ossUrl", s.baseUrl() + "/files/" + id + ".jpg");
            return m;
        });

        s.route("GET", "/files/{name}", req -> {
            String name = req.pathParam("name").replace(".jpg", "");
            byte[] bytes;
            try {
                bytes = st.files.get(Long.parseLong(name));
            } catch (NumberFormatException e) {
                bytes = null;
            }
            return bytes == null ? fail("文件不存在") : new Raw("image/jpeg", bytes);
        });

        // UserApi2.getDeviceNotify and the three switches (status=true|false): the device's push settings.
        s.authRoute("GET", "/api/v4/device/notify", req -> deviceNotify(req.userId(), st.profile(req.userId())));
        pushSwitch(s, "/api/v4/device/notify", "enablePush");
        pushSwitch(s, "/api/v4/device/notify/advertis", "enableAdvertisPush");
        pushSwitch(s, "/api/v4/device/notify/content", "enableContentPush");

        // UserApi2.updatePassword: all three values are MD5 hex; the old one must match.
        s.authRoute("POST", "/api/v3/passwd/update", req -> {
            String oldPass = req.param("oldPass");
            String newPass = req.param("newPass");
            if (oldPass == null || newPass == null) return fail("请输入密码");
            if (!newPass.equals(req.param("comPass"))) return fail("两次输入密码不一致");
            Map<String, Object> p = st.profile(req.userId());
            if (!oldPass.equals(p.get("passwordMd5"))) return fail("原密码错误");
            p.put("passwordMd5", newPass);
            Map<String, Object> m = ok();
            m.put("msg", "修改密码成功");
            return m;
        });

        // UserApi2.getMyCollect: the user's collected products, newest first, paged.
        s.authRoute("GET", "/api/v4/travel/home/myCollect", req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : st.collections) {
                if (req.userId().equals(c.get("userId"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) c.get("product"));
                    row.put("likeCollectId", c.get("likeCollectId"));
                    mine.add(0, row);
                }
            }
            int page = intParam(req, "currentPage", 1);
            int size = intParam(req, "pageSize", 20);
            int from = Math.min(mine.size(), (page - 1) * size);
            int to = Math.min(mine.size(), from + size);
            Map<String, Object> m = ok();
            m.put("page", page(page, size, mine.size()));
            m.put("list", new ArrayList<>(mine.subList(from, to)));
            return m;
        });

        // UserApi.cancelCollect: ids is a comma list of likeCollectIds (a trailing comma is allowed).
        s.authRoute("POST", "/api/v4/travel/home/cancelCollect", req -> {
            String ids = req.param("ids");
            List<String> wanted = new ArrayList<>();
            if (ids != null) {
                for (String id : ids.split(",")) {
                    if (!id.trim().isEmpty()) wanted.add(id.trim());
                }
            }
            int removed = 0;
            for (Iterator<Map<String, Object>> it = st.collections.iterator(); it.hasNext(); ) {
                Map<String, Object> c = it.next();
                if (req.userId().equals(c.get("userId")) && wanted.contains(String.valueOf(c.get("likeCollectId")))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) return fail("请选择要删除的收藏");
            Map<String, Object> m = ok();
            m.put("msg", "删除成功");
            return m;
        });

        // UserApi2.saveSuggestion: the user's feedback; the text is required.
        s.authRoute("POST", "/api/v3/suggestions/save", req -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return fail("请填写反馈内容");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", st.nextId());
            f.put("userId", req.userId());
            f.put("content", content.trim());
            String contact = req.param("contact");
            f.put("contact", contact == null ? "" : contact);
            f.put("createTime", System.currentTimeMillis());
            st.suggestions.add(f);
            Map<String, Object> m = ok();
            m.put("msg", "提交成功");
            return m;
        });
    }

    /** The UserInfoBean JSON of a user. */
    static Map<String, Object> userInfo(long userId, Map<String, Object> p) {
        Map<String, Object> sys = new LinkedHashMap<>();
        sys.put("id", userId);
        sys.put("nickName", p.get("nickName"));
        sys.put("headPhoto", p.get("headPhoto"));
        sys.put("headPhotoOss", p.get("headPhoto"));
        sys.put("mobilePhone", p.get("mobilePhone"));
        sys.put("gender", p.get("gender"));
        sys.put("authStatus", p.get("authStatus"));
        sys.put("money", "0.00");
        sys.put("userType", 1);
        sys.put("userStatus", 1);
        Map<String, Object> m = ok();
        m.put("sysAccount", sys);
        for (String key : new String[]{"authType", "userLabel", "showMember", "birthday", "industry", "profession",
                "generation", "wxStatus", "wxAccount", "aliStatus", "aliAccount", "canLoginOut", "loginOutMsg"}) {
            m.put(key, p.get(key));
        }
        m.put("h5link", "");
        return m;
    }

    /** The DeviceManageBean JSON of a user's device. */
    static Map<String, Object> deviceNotify(long userId, Map<String, Object> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", userId);
        r.put("deviceType", 1);
        r.put("loginStatus", 1);
        r.put("enablePush", p.get("enablePush"));
        r.put("enableAdvertisPush", p.get("enableAdvertisPush"));
        r.put("enableContentPush", p.get("enableContentPush"));
        Map<String, Object> m = ok();
        m.put("result", r);
        return m;
    }

    private static void pushSwitch(StandInServer s, String path, String flag) {
        s.authRoute("PUT", path, req -> {
            String status = req.param("status");
            if (!"true".equals(status) && !"false".equals(status)) return fail("参数错误");
            Map<String, Object> p = s.state.profile(req.userId());
            p.put(flag, "true".equals(status) ? 1 : 0);
            return deviceNotify(req.userId(), p);
        });
    }

    static int intParam(Request req, String name, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(req.param(name)));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The PAGE object of the envelope. */
    static Map<String, Object> page(int page, int size, int total) {
        int totalPage = (total + size - 1) / size;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("beginIndex", (page - 1) * size);
        m.put("currentPage", page);
        m.put("everyPage", size);
        m.put("totalCount", total);
        m.put("totalPage", totalPage);
        m.put("hasNextPage", page < totalPage);
        m.put("hasPrePage", page > 1);
        return m;
    }
}
