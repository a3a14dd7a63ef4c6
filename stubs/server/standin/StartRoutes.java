/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Routes used at app start: splash ad, token check, start-up settings, and the agreement/rules articles.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class StartRoutes {
    private StartRoutes() {}

    /** amCode -> page title (titles as the app's openWebPage calls show them). */
    public static final Map<String, String> ARTICLES;
    static {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("userLegalNote", "隐私政策");
        a.put("userRegisterNote", "服务协议");
        a.put("expenseDescription", "费用说明");
        a.put("insuranceDetail", "驾乘意外保障");
        a.put("bankCertification", "认证服务协议");
        a.put("userCreditAuth", "认证服务协议");
        a.put("orderModifyNoticeRules", "修改须知");
        a.put("activity-use-rule", "使用规则");
        a.put("activity-use-rule-bomb", "使用规则");
        a.put("activity-rule", "活动规则");
        a.put("rewardRules", "推荐规则");
        a.put("orderRecommendationRules", "推荐规则");
        a.put("proxy_recharge_power", "权益说明");
        a.put("charterGuidelines", "包车须知");
        a.put("traveDetail", "产品详情");
        ARTICLES = Collections.unmodifiableMap(a);
    }

    public static void register(StandInServer s) {
        // UserApi.getStartPicture: splash ads from state (empty → the splash skips its ad).
        s.route("GET", "/api/v3.1/user/picturemanagement/start", req -> {
            List<Map<String, Object>> advList = new ArrayList<>();
            for (Map<String, Object> p : s.state.startPictures) advList.add(new LinkedHashMap<>(p));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("advList", advList);
            Map<String, Object> m = ok();
            m.put("result", result);
            return m;
        });

        // UserApi.getAuthToken: success iff the Access-Token header is a live session.
        s.route("GET", "/api/v3/auth/token/app/auth",
                req -> req.userId() != null ? ok() : fail(StandInServer.MSG_TOKEN_INVALID));

        // UserApi3.getAppInfo: the start-up settings (the operator's service line, the cost description; Alipay mode 0).
        s.route("GET", "/api/v4/login/infoInit", req -> {
            Map<String, Object> m = ok();
            m.put("companyInfoVo", Map.of("tele400", s.state.serviceLine, "tele400Desc", "是否拨打客服电话" + s.state.serviceLine));
            m.put("expenseDescription", s.state.expenseDescription);
            m.put("meowPay", 0);
            return m;
        });

        // UserApi2.getArticleManagement: the article's URL on this server.
        s.route("GET", "/api/v4/user/article/managemen", req -> {
            String code = req.param("amCode");
            if (code == null || !ARTICLES.containsKey(code)) return fail("文章不存在");
            Map<String, Object> m = ok();
            m.put("url", s.baseUrl() + "/static/article/" + code + ".html");
            return m;
        });

        // The article page itself (the app opens it in a WebView).
        s.route("GET", "/static/article/{amCode}", req -> {
            String code = req.pathParam("amCode");
            if (code.endsWith(".html")) code = code.substring(0, code.length() - ".html".length());
            String title = ARTICLES.get(code);
            if (title == null) return fail("文章不存在");
            String t = escape(title);
            return Raw.html("<html><head><meta charset=utf-8><title>" + t + "</title></head><body><h1>" + t
                    + "</h1><p>本页为测试环境的" + t + "（" + escape(code) + "）示例文本。</p></body></html>");
        });
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
