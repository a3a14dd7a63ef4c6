/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of the Me tab: the user's profile and its edits, picture upload, industries, device push
 * settings, account security (password, phone, WeChat/Alipay bindings, logout, account deletion),
 * collections and feedback. SMS tokens follow LoginRoutes: {phone, purpose}, code State.smsCode.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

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
        s.authRoute("GET", "/api/v3.1/user/userInfo", req -> userInfo(st.users.get(req.userId()), st.profile(req.userId()), st.wallet(req.userId()),
                s.baseUrl() + RecommendRoutes.INVITE_PAGE));

        // UserApi2.updateInformation: the profile screen's fields; the nickname is required.
        s.authRoute("POST", "/api/v4/user/update/information", req -> {
            String nickName = req.param("nickName");
            if (nickName == null || nickName.trim().isEmpty()) return fail("请输入昵称");
            User u = st.users.get(req.userId());
            Map<String, Object> p = st.profile(req.userId());
            u.nickName = nickName.trim();
            for (String key : new String[]{"generation", "industry", "profession", "birthday"}) {
                String v = req.param(key);
                p.put(key, v == null ? "" : v);
            }
            String headPhoto = req.param("headPhoto");
            if (headPhoto != null) u.headPhoto = headPhoto;
            String gender = req.param("gender");
            if ("1".equals(gender) || "2".equals(gender)) u.gender = Integer.parseInt(gender);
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
            User u = st.users.get(req.userId());
            if (!oldPass.equals(u.passwordMd5)) return fail("原密码错误");
            u.passwordMd5 = newPass;
            Map<String, Object> m = ok();
            m.put("msg", "修改密码成功");
            return m;
        });

        // UserApi2.logout / logoutSession: ends this session.
        s.authRoute("POST", "/api/v3/login/out", req -> {
            st.logout(req.token());
            Map<String, Object> m = ok();
            m.put("msg", "退出登录成功");
            return m;
        });

        // UserApi2.sendSmsCode: a code to the user's own phone (e.g. before deleting the account).
        s.authRoute("POST", "/api/v4/user/auth/send-sms", req -> {
            if (!st.users.get(req.userId()).phone.equals(req.param("phone"))) return fail("请使用当前绑定的手机号");
            return sendSms(st, req.param("phone"), "auth");
        });

        // UserApi2.sendUpdatePhoneSms: a code to the new phone, which no account may use yet.
        s.authRoute("POST", "/api/v4/user/updatePhone/send-sms", req -> {
            String phone = req.param("phone");
            if (phone == null || !phone.matches("\\d{11}")) return fail("请输入正确的手机号");
            if (st.userByPhone(phone) != null) return fail("该手机号已注册");
            return sendSms(st, phone, "updatePhone");
        });

        // UserApi2.updatePhone: the code sent to the new phone moves the account to it.
        s.authRoute("POST", "/api/v4/user/update/phone", req -> {
            String bad = checkSms(st, req.param("sms_token"), req.param("phone"), "updatePhone", req.param("code"));
            if (bad != null) return fail(bad);
            st.users.get(req.userId()).phone = req.param("phone");
            Map<String, Object> m = ok();
            m.put("msg", "手机号修改成功");
            return m;
        });

        // UserApi2.loginOut: with a code sent to the user's phone, asks for the account's deletion;
        // the account can't log in until it is revoked (logoutBack), and its sessions end.
        s.authRoute("POST", "/api/v4/user/loginOut/out", req -> {
            User u = st.users.get(req.userId());
            if (!Integer.valueOf(1).equals(st.profile(u.id).get("canLoginOut"))) {
                return fail(String.valueOf(st.profile(u.id).get("loginOutMsg")));
            }
            String bad = checkSms(st, req.param("sms_token"), u.phone, "auth", req.param("code"));
            if (bad != null) return fail(bad);
            u.loginOutIng = 1;
            st.sessions.values().removeIf(id -> id == u.id);
            Map<String, Object> m = ok();
            m.put("msg", "注销申请已提交");
            return m;
        });

        // UserApi.getWxToken / UserApi2.getWxToken: binds the WeChat account of an auth code.
        s.authRoute("GET", "/api/v3/user/app/wx/getToken", req -> bindThirdParty(st, req, "wx"));

        // UserApi2.bindAliAccount: binds the Alipay account of an auth code.
        s.authRoute("POST", "/api/v4/user/ali/bindingInfo", req -> bindThirdParty(st, req, "ali"));

        // UserApi2.getUntieSysinfo: type 1 unbinds WeChat, 2 Alipay.
        s.authRoute("POST", "/api/v4/untie/sysinfo", req -> {
            User u = st.users.get(req.userId());
            String type = req.param("type");
            if ("1".equals(type) && u.wxOpenId != null) u.wxOpenId = null;
            else if ("2".equals(type) && u.aliId != null) u.aliId = null;
            else return fail("未绑定该账号");
            Map<String, Object> m = ok();
            m.put("msg", "解绑成功");
            return m;
        });

        // UserApi2.getMyCollect: the tour products the user collected (HomeRoutes' stores), paged. A
        // row's likeCollectId is the product's id; give and collecyion count its likes and collects.
        s.authRoute("GET", "/api/v4/travel/home/myCollect", req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            Set<String> collected = st.productCollects.getOrDefault(req.userId(), Set.of());
            for (Map<String, Object> p : st.travelProducts) {
                if (!collected.contains(p.get("id"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(p);
                row.put("likeCollectId", p.get("id"));
                row.put("status", 1);
                row.put("companyName", p.getOrDefault("companyName", ""));
                row.put("give", count(st.productLikes, p.get("id")));
                row.put("collecyion", count(st.productCollects, p.get("id")));
                mine.add(row);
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
            Set<String> collected = st.productCollects.getOrDefault(req.userId(), new HashSet<>());
            int removed = 0;
            for (String id : String.valueOf(req.param("ids")).split(",")) {
                if (collected.remove(id.trim())) removed++;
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

    /**
     * The UserInfoBean JSON of a user. authStatus is -1 while the user has applied for no
     * certification (authType 0); h5link is the invite page.
     */
    static Map<String, Object> userInfo(User u, Map<String, Object> p, java.math.BigDecimal money, String h5link) {
        Map<String, Object> sys = new LinkedHashMap<>();
        sys.put("id", u.id);
        sys.put("uuid", u.uuid);
        sys.put("nickName", u.nickName);
        sys.put("headPhoto", u.headPhoto);
        sys.put("headPhotoOss", u.headPhoto);
        sys.put("mobilePhone", u.phone);
        sys.put("realName", u.realName);
        sys.put("idCard", u.idCard);
        sys.put("gender", u.gender);
        sys.put("authStatus", u.authType == 0 ? -1 : u.authStatus);
        sys.put("money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        sys.put("userType", 1);
        sys.put("userStatus", 1);
        sys.put("createTime", u.createTime);
        Map<String, Object> m = ok();
        m.put("sysAccount", sys);
        m.put("authType", u.authType);
        m.put("userLabel", u.userLabel);
        m.put("wxStatus", u.wxOpenId == null ? 0 : 1);
        m.put("wxAccount", u.wxOpenId == null ? "" : u.wxOpenId);
        m.put("aliStatus", u.aliId == null ? 0 : 1);
        m.put("aliAccount", u.aliId == null ? "" : u.aliId);
        for (String key : new String[]{"showMember", "birthday", "industry", "profession", "generation",
                "canLoginOut", "loginOutMsg"}) {
            m.put(key, p.get(key));
        }
        m.put("h5link", h5link);
        return m;
    }

    private static Object bindThirdParty(State st, Request req, String kind) {
        String code = req.param("code");
        if (code == null) return fail("授权失败");
        String account = kind + "_" + code;
        for (User other : st.users.values()) {
            if (account.equals(kind.equals("wx") ? other.wxOpenId : other.aliId) && other.id != req.userId()) {
                return fail("该账号已绑定其他用户");
            }
        }
        User u = st.users.get(req.userId());
        if (kind.equals("wx")) u.wxOpenId = account;
        else u.aliId = account;
        Map<String, Object> m = ok();
        m.put("msg", "绑定成功");
        return m;
    }

    private static Object sendSms(State st, String phone, String purpose) {
        String token = UUID.randomUUID().toString();
        st.smsTokens.put(token, new String[]{phone, purpose});
        Map<String, Object> m = ok();
        m.put("msg", "验证码已发送");
        m.put("sms_token", token);
        m.put("isNew", 0);
        return m;
    }

    /** null when the token was sent to phone for this purpose and code is its code (the token is used up); else why not. */
    private static String checkSms(State st, String smsToken, String phone, String purpose, String code) {
        String[] sent = st.smsTokens.get(String.valueOf(smsToken));
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(purpose)) return "请先获取验证码";
        if (!st.smsCode.equals(code)) return "验证码错误";
        st.smsTokens.remove(smsToken);
        return null;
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

    private static int count(Map<Long, Set<String>> marks, Object productId) {
        int n = 0;
        for (Set<String> ids : marks.values()) {
            if (ids.contains(productId)) n++;
        }
        return n;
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
