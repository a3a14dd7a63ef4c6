/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * The wallet (endpoint notes group G): bill lines and withdrawing to Alipay or WeChat. A
 * withdrawal is charged 0.6% of the amount (rounded to the cent); the whole amount leaves the
 * wallet and the rest reaches the user. The balance is State.walletBalances.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class WalletRoutes {
    private WalletRoutes() {}

    /** The withdrawal service charge rate. */
    static final BigDecimal RATE = new BigDecimal("0.006");

    public static void register(StandInServer s) {
        State st = s.state;

        // UserApi2.getWalletRecord: bill lines, newest first; the page block is "pageList".
        s.authRoute("GET", "/api/v3.1/user/wallet/record", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> line : st.walletRecords.getOrDefault(req.userId(), new ArrayList<>())) {
                Map<String, Object> r = new LinkedHashMap<>(line);
                r.put("createTime", String.valueOf(line.get("createTime")));
                rows.add(r);
            }
            Collections.reverse(rows);
            Map<String, Object> m = ok();
            m.put("recordList", Paging.slice(rows, req, m));
            m.put("pageList", m.remove("page"));
            return m;
        });

        // UserApi2.computeServiceCharge: the charge on a withdrawal of money and what arrives.
        s.authRoute("POST", "/api/v3.1/user/wallet/calRate", req -> {
            BigDecimal money = amount(req.param("money"));
            if (money == null) return fail("请输入正确的提现金额");
            BigDecimal rate = money.multiply(RATE).setScale(2, RoundingMode.HALF_UP);
            Map<String, Object> m = ok();
            m.put("rateMoney", rate.toPlainString());
            m.put("realMoney", money.subtract(rate).toPlainString());
            return m;
        });

        // UserApi2.withdrawWallet: takes money out of the wallet to Alipay (type 2) or WeChat.
        s.authRoute("POST", "/api/v3.1/user/wallet/withdraw", req -> {
            BigDecimal money = amount(req.param("money"));
            if (money == null) return fail("请输入正确的提现金额");
            if (!st.walletMove(req.userId(), money.negate(), "2".equals(req.param("type")) ? "提现到支付宝" : "提现到微信")) {
                return fail("提现金额不能大于钱包余额");
            }
            Map<String, Object> m = ok();
            m.put("msg", "提现申请已提交");
            return m;
        });
    }

    /** A positive amount of money with at most two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.trim());
            return v.signum() > 0 && v.scale() <= 2 ? v.setScale(2, RoundingMode.UNNECESSARY) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
