/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * The daily sign-in red packet (endpoint notes group H): one claim a day, worth 0.20 on the first
 * day of a run of daily claims and 0.10 more each further day, at most 1.00. Claims add up as
 * red-packet cash, which can be withdrawn into the wallet.
 */
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class RedPacketRoutes {
    private RedPacketRoutes() {}

    public static void register(StandInServer s) {
        State st = s.state;

        // UserApi2.getCashHome: cash balance, today's claim (isReceive 1, its money) and whether
        // WeChat is bound ("1"/"0").
        s.authRoute("GET", "/api/v3.1/cash/cashHome", req -> {
            Map<String, Object> today = todaysClaim(st, req.userId());
            User user = st.users.get(req.userId());
            Map<String, Object> m = ok();
            m.put("money", today == null ? "0.00" : String.valueOf(today.get("money")));
            m.put("cashBack", cash(st, req.userId()).toPlainString());
            m.put("isBinding", user != null && user.wxOpenId != null ? "1" : "0");
            m.put("isReceive", today == null ? 0 : 1);
            return m;
        });

        // UserApi2.signIn: today's claim, once a day.
        s.authRoute("GET", "/api/v3.1/cash/signIn", req -> {
            if (todaysClaim(st, req.userId()) != null) return fail("今日已签到");
            List<Map<String, Object>> claims = st.redPacketClaims.computeIfAbsent(req.userId(), k -> new ArrayList<>());
            int run = 1;
            String day = day(System.currentTimeMillis() - 86_400_000L);
            for (int i = claims.size() - 1; i >= 0 && day((Long) claims.get(i).get("createTime")).equals(day); i--) {
                run++;
                day = day((Long) claims.get(i).get("createTime") - 86_400_000L);
            }
            BigDecimal money = new BigDecimal("0.10").multiply(BigDecimal.valueOf(Math.min(run + 1, 10)));
            Map<String, Object> claim = new LinkedHashMap<>();
            claim.put("money", money);
            claim.put("createTime", System.currentTimeMillis());
            claims.add(claim);
            st.redPacketCash.put(req.userId(), cash(st, req.userId()).add(money));
            Map<String, Object> m = ok();
            m.put("msg", "签到成功，获得" + money.toPlainString() + "元红包");
            return m;
        });

        // UserApi2.getReceiveRecord: the claims, newest first.
        s.authRoute("GET", "/api/v3.1/cash/receiveRecord", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(st.redPacketClaims.getOrDefault(req.userId(), new ArrayList<>()));
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            m.put("total", rows.size());
            m.put("recordList", Paging.slice(rows, req, m));
            return m;
        });

        // UserApi2.getMoneyRecord: the withdrawals, newest first.
        s.authRoute("GET", "/api/v3.1/cash/moneyRecord", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(st.redPacketWithdrawals.getOrDefault(req.userId(), new ArrayList<>()));
            Collections.reverse(rows);
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> r : rows) total = total.add(new BigDecimal(String.valueOf(r.get("money"))));
            Map<String, Object> m = ok();
            m.put("total", total);
            m.put("recordList", Paging.slice(rows, req, m));
            return m;
        });

        // UserApi2.withdrawCash: red-packet cash into the wallet.
        s.authRoute("POST", "/api/v3.1/cash/withdraw", req -> {
            BigDecimal money = WalletRoutes.amount(req.param("money"));
            if (money == null) return fail("请输入正确的提现金额");
            BigDecimal cash = cash(st, req.userId());
            if (money.compareTo(cash) > 0) return fail("提现金额不能大于红包余额");
            st.redPacketCash.put(req.userId(), cash.subtract(money));
            st.walletMove(req.userId(), money, "签到红包提现");
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", st.nextId());
            w.put("userId", req.userId());
            w.put("money", money);
            w.put("remark", "提现到钱包");
            w.put("status", 1);
            w.put("createTime", System.currentTimeMillis());
            st.redPacketWithdrawals.computeIfAbsent(req.userId(), k -> new ArrayList<>()).add(w);
            Map<String, Object> m = ok();
            m.put("msg", "提现成功，已存入钱包");
            return m;
        });
    }

    static BigDecimal cash(State st, long userId) {
        return st.redPacketCash.getOrDefault(userId, BigDecimal.ZERO).setScale(2);
    }

    private static Map<String, Object> todaysClaim(State st, long userId) {
        List<Map<String, Object>> claims = st.redPacketClaims.getOrDefault(userId, new ArrayList<>());
        if (claims.isEmpty()) return null;
        Map<String, Object> last = claims.get(claims.size() - 1);
        return day((Long) last.get("createTime")).equals(day(System.currentTimeMillis())) ? last : null;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
