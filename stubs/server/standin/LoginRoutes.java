/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes of logging in, registering, resetting the password and binding a phone to a WeChat or
 * Alipay login. SMS codes: every sender issues an sms_token for the phone and purpose; the code is
 * State.smsCode. The SMS senders' timestamp+sign are accepted as sent. Passwords are compared as
 * sent (MD5 hex); the MD5 of "" means "no password".
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class LoginRoutes {
    private LoginRoutes() {}

    /** MD5 of the empty text: what the app sends when the user set no password. */
    static final String NO_PASSWORD = "d41d8cd98f00b204e9800998ecf8427e";

    public static void register(StandInServer s) {
        State st = s.state;

        // SMS senders: {sms_token, isNew: 1 when the phone has no account}.
        s.route("POST", "/api/v3/register/send/sms-v2", req -> sendSms(st, req, "register"));
        s.route("POST", "/api/v3/user/login/send-sms-v2", req -> sendSms(st, req, "login"));
        s.route("POST", "/api/v3/passwd/send/sms-v2", req -> sendSms(st, req, "passwd"));
        s.route("POST", "/api/v3/wxApp/send/sms-v2", req -> sendSms(st, req, "wx"));
        s.route("POST", "/api/v3/aliApp/send/sms-v2", req -> sendSms(st, req, "ali"));

        // UserApi2.getTimestamp: the epoch millis the SMS senders' sign is made of (a bare JSON number).
        s.route("GET", "/api/v4/getTimestamp", req -> Raw.json(String.valueOf(System.currentTimeMillis())));

        // UserApi.registerUser
        s.route("POST", "/api/v3/user/register", req -> {
            String phone = req.param("phone");
            String bad = checkSms(st, req, "register");
            if (bad != null) return fail(bad);
            if (st.userByPhone(phone) != null) return fail("该手机号已注册");
            String password = req.param("password");
            if (password == null || !password.equals(req.param("cmPass"))) return fail("两次输入的密码不一致");
            st.newUser(phone).passwordMd5 = password;
            Map<String, Object> m = ok();
            m.put("msg", "注册成功");
            return m;
        });

        // UserApi.loginWithPassword: username is the phone.
        s.route("POST", "/api/v3/user/login", req -> {
            User u = st.userByPhone(String.valueOf(req.param("username")));
            if (u == null || u.passwordMd5 == null || !u.passwordMd5.equals(req.param("password"))) {
                return fail("账号或密码错误");
            }
            return login(st, u, "登录成功", 0);
        });

        // UserApi.loginWithSms: a new phone gets an account (with passWord, if one was chosen).
        s.route("POST", "/api/v3/user/login/sms", req -> {
            String bad = checkSms(st, req, "login");
            if (bad != null) return fail(bad);
            User u = st.userByPhone(req.param("phone"));
            int isNew = 0;
            if (u == null) {
                u = st.newUser(req.param("phone"));
                u.passwordMd5 = password(req.param("passWord"));
                isNew = 1;
            }
            return login(st, u, "登录成功", isNew);
        });

        // UserApi.resetPassword
        s.route("POST", "/api/v3/passwd/forget", req -> {
            String bad = checkSms(st, req, "passwd");
            if (bad != null) return fail(bad);
            User u = st.userByPhone(req.param("phone"));
            if (u == null) return fail("该手机号未注册");
            String password = password(req.param("password"));
            if (password == null || !password.equals(req.param("cmPass"))) return fail("两次输入的密码不一致");
            u.passwordMd5 = password;
            Map<String, Object> m = ok();
            m.put("msg", "密码设置成功");
            return m;
        });

        // UserApi.loginWithWx / loginWithAli: the auth code names the account ("wx_"/"ali_" + code).
        s.route("GET", "/api/v3/user/app/wx/login", req -> thirdPartyLogin(st, req, "wx"));
        s.route("GET", "/api/v3/user/app/ali/login", req -> thirdPartyLogin(st, req, "ali"));

        // UserApi.bindWxAccount / bindAliAccount: the phone (new or not) takes the third-party account.
        s.route("POST", "/api/v3/user/wxApp/bindingInfo", req -> bind(st, req, "wx", req.param("openid"), req.param("wxToken")));
        s.route("POST", "/api/v3/user/aliApp/bindingInfo", req -> bind(st, req, "ali", req.param("aliId"), req.param("aliToken")));

        // UserApi2.getAlipaySign: the authInfo the Alipay SDK signs in with.
        s.route("GET", "/api/v4/aliLogin/getSign", req -> {
            Map<String, Object> m = ok();
            m.put("authInfo", "apiname=com.alipay.account.auth&app_id=standin&method=alipay.open.auth.sdk.code.get"
                    + "&scope=kuaijie&target_id=" + UUID.randomUUID());
            return m;
        });

        // UserApi2.logoutBack: revokes a pending account deletion.
        s.route("POST", "/api/v4/user/loginOut/back", req -> {
            User u = st.userByPhone(String.valueOf(req.param("phone")));
            if (u == null) return fail("该手机号未注册");
            u.loginOutIng = 0;
            Map<String, Object> m = ok();
            m.put("msg", "已撤销注销,请重新登录");
            return m;
        });

        // UserApi.reportDeviceInfo: a new account's device report.
        s.route("POST", "/byte/dance/", req -> ok());
    }

    private static Object sendSms(State st, Request req, String purpose) {
        String phone = req.param("phone");
        if (phone == null || !phone.matches("\\d{11}")) return fail("请输入正确的手机号");
        boolean known = st.userByPhone(phone) != null;
        if (purpose.equals("register") && known) return fail("该手机号已注册");
        if (purpose.equals("passwd") && !known) return fail("该手机号未注册");
        String token = UUID.randomUUID().toString();
        st.smsTokens.put(token, new String[]{phone, purpose});
        Map<String, Object> m = ok();
        m.put("msg", "验证码已发送");
        m.put("sms_token", token);
        m.put("isNew", known ? 0 : 1);
        return m;
    }

    /** null when sms_token was sent to phone for this purpose and code is its code (the token is used up); else why not. */
    private static String checkSms(State st, Request req, String purpose) {
        String[] sent = st.smsTokens.get(String.valueOf(req.param("sms_token")));
        if (sent == null || !sent[0].equals(req.param("phone")) || !sent[1].equals(purpose)) return "请先获取验证码";
        if (!st.smsCode.equals(req.param("code"))) return "验证码错误";
        st.smsTokens.remove(req.param("sms_token"));
        return null;
    }

    private static String password(String md5) {
        return md5 == null || md5.equals(NO_PASSWORD) ? null : md5;
    }

    private static Object thirdPartyLogin(State st, Request req, String kind) {
        String code = req.param("code");
        if (code == null) return fail("授权失败");
        String account = kind + "_" + code;
        for (User u : st.users.values()) {
            if (account.equals(kind.equals("wx") ? u.wxOpenId : u.aliId)) return login(st, u, "登录成功", 0);
        }
        String token = UUID.randomUUID().toString();
        st.thirdPartyTokens.put(token, kind + ":" + account);
        Map<String, Object> m = ok();
        m.put("msg", "请绑定手机号");
        m.put("isBinding", "0");
        m.put(kind.equals("wx") ? "openid" : "aliId", account);
        m.put(kind + "-Token", token);
        return m;
    }

    private static Object bind(State st, Request req, String kind, String account, String token) {
        String bad = checkSms(st, req, kind);
        if (bad != null) return fail(bad);
        if (account == null || !(kind + ":" + account).equals(st.thirdPartyTokens.get(String.valueOf(token)))) {
            return fail("授权已失效,请重新登录");
        }
        User u = st.userByPhone(req.param("phone"));
        int isNew = 0;
        if (u == null) {
            u = st.newUser(req.param("phone"));
            u.passwordMd5 = password(req.param("password"));
            isNew = 1;
        }
        String bound = kind.equals("wx") ? u.wxOpenId : u.aliId;
        if (bound != null && !bound.equals(account)) return fail("该手机号已绑定其他账号");
        st.thirdPartyTokens.remove(token);
        if (kind.equals("wx")) u.wxOpenId = account;
        else u.aliId = account;
        return login(st, u, "绑定成功", isNew);
    }

    /** The LoginBean of a new session, or the refusal of an account whose deletion is pending. */
    static Map<String, Object> login(State st, User u, String msg, int isNew) {
        if (u.loginOutIng == 1) {
            Map<String, Object> m = fail("该账号正在注销审核中");
            m.put("loginOutIng", 1);
            m.put("phone", u.phone);
            return m;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("uuid", u.uuid);
        user.put("nickName", u.nickName);
        user.put("headPhoto", u.headPhoto);
        user.put("headPhotoOss", u.headPhoto);
        user.put("mobilePhone", u.phone);
        user.put("score", u.score);
        user.put("userType", 1);
        user.put("userStatus", 1);
        user.put("money", st.wallet(u.id));
        user.put("createTime", u.createTime);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", u.id);
        detail.put("realName", u.realName);
        detail.put("idCard", u.idCard);
        detail.put("gender", u.gender);
        detail.put("authStatus", u.authStatus);
        detail.put("authType", u.authType);
        detail.put("userLabel", u.userLabel);
        Map<String, Object> m = ok();
        m.put("msg", msg);
        m.put("Access-Token", st.login(u.id));
        m.put("isNew", isNew);
        m.put("isBinding", "1");
        m.put("loginOutIng", 0);
        m.put("phone", u.phone);
        m.put("user", user);
        m.put("userDetail", detail);
        return m;
    }
}
