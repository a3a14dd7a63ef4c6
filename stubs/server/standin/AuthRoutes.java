/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Certifications (endpoint notes group L): personal real-name, company and travel agency. Every
 * submission is stored pending (authStatus 0) with its type (1 personal, 2 company, 3 travel
 * agency); only State.approveAuth, which stands for the back office, certifies it. The personal
 * submission answers with the e-sign page's address: that page (served here) goes on to the
 * callback page, whose buttons call the app's JS bridge (goToBack, againAuth).
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class AuthRoutes {
    private AuthRoutes() {}

    public static void register(StandInServer s) {
        State st = s.state;

        // UserApi2.getPhoneCode: a code for a certification form's phone (applicant or legal person).
        s.authRoute("POST", "/api/v3.1/auth/phone/getCode", req -> {
            String phone = req.param("phone");
            if (phone == null || !phone.matches("\\d{11}")) return fail("请输入正确的手机号");
            String token = UUID.randomUUID().toString();
            st.smsTokens.put(token, new String[]{phone, "certify"});
            Map<String, Object> m = ok();
            m.put("msg", "验证码已发送");
            m.put("sms_token", token);
            return m;
        });

        // UserApi2.verifyEsignPerson: the personal submission, then the e-sign page.
        s.authRoute("POST", "/api/v3.1/auth/esign/person", req -> {
            if (!codeSentTo(st, req.param("phone"), req.param("code"))) return fail("验证码错误");
            return person(s, st, req);
        });

        // UserApi2.getIdCardToken: the same without the SMS step (the face check's page); the face
        // check never passes by itself.
        s.authRoute("GET", "/api/v3.1/auth/idcard/getToken", req -> {
            if (!st.faceChecksPassed.contains(req.userId())) return fail("人脸识别未通过");
            return person(s, st, req);
        });

        // UserApi2.checkIdCardStatus: success iff the user's certification of this type is passed.
        s.authRoute("GET", "/api/v3.1/auth/idcard/checkStatus", req -> {
            User u = st.users.get(req.userId());
            return u.authStatus == 1 && String.valueOf(u.authType).equals(req.param("authType")) ? ok() : fail("认证未通过");
        });

        // The e-sign page: it goes on to the callback address it was given.
        s.route("GET", "/static/auth/esign", req -> {
            String back = req.param("callBackUrl");
            return Raw.html("<html><head><meta charset=utf-8><title>实名认证</title></head><body>"
                    + "<script>location.href='" + back + "?result=ok';</script></body></html>");
        });

        // The callback page: back to the app, or certify again.
        s.route("GET", "/static/auth/callback", req -> Raw.html("<html><head><meta charset=utf-8><title>认证结果</title>"
                + "</head><body><p>认证已提交</p><button onclick='android.goToBack()'>返回首页</button>"
                + "<button onclick='android.againAuth()'>重新认证</button></body></html>"));

        // UserApi2.identifyPicture: the licence's text (type 1 business licence, 2 travel permit).
        s.authRoute("GET", "/api/v4/guestEnterprise/img/identify", req -> {
            String url = req.param("url");
            if (url == null || url.isEmpty()) return fail("识别失败");
            Map<String, Object> m = ok();
            int n = Math.abs(url.hashCode()) % 1000;
            m.put("companyName", "杭州" + n + "号旅游有限公司");
            m.put("companyCode", String.format("91330106MA%08d", n));
            m.put("legalPerson", "李明");
            return m;
        });

        // UserApi2.submitEsignCompany / upgradeEsign: a company, or with a travel permit
        // (businessLicenseUrl) a travel agency; both legal person's and applicant's codes when given.
        // The credit account's enterprise form sends only businessLicenseUrl (its licence, optional)
        // to the first: an enterprise.
        for (String path : new String[]{"/api/v3.1/auth/esign/company", "/api/v3.1/auth/esign/upgrade"}) {
            s.authRoute("POST", path, req -> {
                boolean creditForm = path.endsWith("/company") && empty(req.param("companyBusinessUrl"));
                if (!creditForm && empty(req.param("companyBusinessUrl")) && empty(req.param("businessLicenseUrl"))) return fail("请先上传公司营业执照");
                if (!codeSentTo(st, req.param("legalPersonPhone"), req.param("legalPersonCode"))) return fail("法人验证码错误");
                if (req.param("applicationPersonPhone") != null
                        && !codeSentTo(st, req.param("applicationPersonPhone"), req.param("applicationPersonCode"))) {
                    return fail("经办人验证码错误");
                }
                return submit(st, req, creditForm || empty(req.param("businessLicenseUrl")) ? 2 : 3);
            });
        }

        // UserApi2.upgradeCompanyEsign: a certified company adds its travel permit.
        s.authRoute("POST", "/api/v3.1/auth/esign/companyUpgrade", req -> {
            if (!st.companyAuths.containsKey(req.userId())) return fail("请先完成企业认证");
            if (empty(req.param("businessLicenseUrl"))) return fail("请上传旅行社经营许可证");
            String legalPhone = String.valueOf(st.companyAuths.get(req.userId()).get("legalPersonPhone"));
            if (!codeSentTo(st, legalPhone, req.param("legalPersonCode"))) return fail("法人验证码错误");
            return submit(st, req, 3);
        });

        // UserApi2.updateCompanyInfo: a certified company's record updated; it stays certified.
        s.authRoute("POST", "/api/v3.1/auth/esign/updateCompanyInfo", req -> {
            Map<String, Object> c = st.companyAuths.get(req.userId());
            if (c == null) return fail("请先完成企业认证");
            for (String k : new String[]{"companyBusinessUrl", "businessLicenseUrl", "companyName", "companyCode",
                    "legalPerson", "legalPersonCard", "legalPersonPhone"}) {
                if (!empty(req.param(k))) c.put(k, req.param(k));
            }
            Map<String, Object> m = ok();
            m.put("msg", "资料已更新");
            return m;
        });
    }

    /** A pending personal certification; answers the e-sign page's address. */
    private static Object person(StandInServer s, State st, Request req) {
        String name = req.param("name");
        String card = req.param("cardNumber");
        if (empty(name)) return fail("请输入姓名");
        if (card == null || !card.matches("\\d{17}[\\dXx]")) return fail("身份证号码格式不正确");
        User u = st.users.get(req.userId());
        synchronized (st) {
            u.realName = name;
            u.idCard = card.toUpperCase();
            if (u.authType <= 1) {
                u.authType = 1;
                u.authStatus = 0;
            }
        }
        String back = s.baseUrl() + "/static/auth/callback";
        Map<String, Object> m = ok();
        m.put("authUrl", s.baseUrl() + "/static/auth/esign?callBackUrl=" + back);
        m.put("callBackUrl", back);
        return m;
    }

    /** Stores the company form (fields as sent) pending as this type. */
    private static Object submit(State st, Request req, int authType) {
        synchronized (st) {
            Map<String, Object> c = st.companyAuths.computeIfAbsent(req.userId(), k -> new LinkedHashMap<>());
            for (Map.Entry<String, java.util.List<String>> p : req.allParams().entrySet()) {
                if (!p.getKey().endsWith("Code") && !p.getKey().endsWith("Token") && !empty(p.getValue().get(0))) {
                    c.put(p.getKey(), p.getValue().get(0));
                }
            }
            if (!empty(req.param("companyCode"))) c.put("companyCode", req.param("companyCode"));
            User u = st.users.get(req.userId());
            u.authType = authType;
            u.authStatus = 0;
        }
        Map<String, Object> m = ok();
        m.put("msg", "提交成功，请等待审核");
        return m;
    }

    /** Whether a certification code was sent to this phone and code is it. */
    private static boolean codeSentTo(State st, String phone, String code) {
        if (phone == null || !st.smsCode.equals(code)) return false;
        for (String[] sent : st.smsTokens.values()) {
            if (sent[0].equals(phone) && sent[1].equals("certify")) return true;
        }
        return false;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }
}
