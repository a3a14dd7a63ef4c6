/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 *
 * Paying orders and the wallet (endpoint notes groups F and G): the pay password, an order's
 * deposit (margin) and tail money (budget minus margin) from the wallet, Alipay, WeChat or the
 * company credit account, the pay status, and recharging the wallet. The wallet and the credit
 * account pay at once when they cover the amount. Alipay and WeChat payments are trades
 * (State.trades) that count only once the channel has reported them paid (State.payTrade); the
 * status routes then apply them.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

public final class PayRoutes {
    private PayRoutes() {}

    static final int PAID_MARGIN = 200, BILL_SENT = 600, FINISHED = 700;

    public static void register(StandInServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- pay password
        s.authRoute("GET", "/api/v4/user/password/getInfo", req -> {
            Map<String, Object> m = ok();
            m.put("isSetPassword", st.payPasswords.containsKey(req.userId()) ? 1 : 0);
            m.put("phone", phoneOf(st, req.userId()));
            m.put("idCard", "");
            return m;
        });
        s.authRoute("POST", "/api/v4/user/password/sendSms-v2", req -> {
            String token = UUID.randomUUID().toString();
            synchronized (st) {
                st.smsTokens.put(token, new String[]{phoneOf(st, req.userId()), "payPassword"});
            }
            Map<String, Object> m = ok();
            m.put("msg", "验证码已发送");
            m.put("sms_token", token);
            m.put("isNew", 0);
            return m;
        });
        s.authRoute("POST", "/api/v4/user/password/verificationSms", req -> {
            synchronized (st) {
                String[] sent = st.smsTokens.get(String.valueOf(req.param("sms_token")));
                if (sent == null || !sent[0].equals(phoneOf(st, req.userId())) || !sent[1].equals("payPassword")) return fail("请先获取验证码");
                if (!st.smsCode.equals(req.param("code"))) return fail("验证码错误");
                st.smsTokens.remove(req.param("sms_token"));
            }
            return ok();
        });
        s.authRoute("POST", "/api/v4/user/password/setPassword", req -> {
            if (req.param("password") == null) return fail("请输入支付密码");
            synchronized (st) {
                st.payPasswords.put(req.userId(), req.param("password"));
            }
            return ok();
        });
        s.authRoute("POST", "/api/v4/user/password/verification", req -> {
            String stored;
            synchronized (st) {
                stored = st.payPasswords.get(req.userId());
            }
            if (stored == null) return fail("请先设置支付密码");
            return stored.equals(req.param("password")) ? ok() : fail("支付密码错误，请重试");
        });

        // ---------------------------------------------------------------- what is due, and status
        // OrderApi2.getOrderPayInfo: the deposit due, the wallet and whether it covers it, and the
        // seconds left of the 30-minute pay window.
        s.authRoute("GET", "/api/v4/order/payInfo/{orderCode}", req -> {
            Map<String, Object> o = own(st, req, req.pathParam("orderCode"));
            if (o == null) return fail("订单不存在");
            BigDecimal margin = amount(o, "margin");
            BigDecimal wallet = st.wallet(req.userId());
            Map<String, Object> m = ok();
            m.put("orderType", OrderRoutes.num(o, "orderType"));
            m.put("margin", money(margin));
            m.put("budgetPrice", money(amount(o, "budgetPrice")));
            m.put("isEnough", wallet.compareTo(margin) >= 0 ? 1 : 0);
            m.put("userWallet", money(wallet));
            long created = o.get("createTime") instanceof Number ? ((Number) o.get("createTime")).longValue() : System.currentTimeMillis();
            m.put("second", Math.max(0, (created + 30 * 60 * 1000L - System.currentTimeMillis()) / 1000));
            m.put("walletPayInfo", payInfo(margin, "余额支付定金"));
            m.put("aliPayInfo", payInfo(margin, "支付宝预授权，行程结束后结算"));
            m.put("wxPayInfo", payInfo(margin, "微信支付定金"));
            return m;
        });
        // OrderApi2.getOrderPayStatus: isPay 1 once the deposit is paid.
        s.authRoute("GET", "/api/v4/order/getOrderPayStatus", req -> {
            Map<String, Object> o = own(st, req, req.param("orderId"));
            if (o == null) return fail("订单不存在");
            applyTrades(st, o);
            Map<String, Object> m = ok();
            m.put("isPay", OrderRoutes.num(o, "isPay"));
            return m;
        });
        // PayPwdApi.checkOrderExpired and OrderApi2.getUserPayStatus: success once the payment due
        // now is made (the tail once the bill is sent, else the deposit).
        s.authRoute("GET", "/api/v3/user/order-payStatus/{id}", req -> {
            Map<String, Object> o = own(st, req, req.pathParam("id"));
            if (o == null) return fail("订单不存在");
            applyTrades(st, o);
            long status = OrderRoutes.num(o, "status");
            boolean paid = status >= BILL_SENT ? status == FINISHED : OrderRoutes.num(o, "isPay") == 1;
            if (!paid) return fail("订单未支付");
            Map<String, Object> m = ok();
            m.put("msg", "查询成功");
            return m;
        });

        // ---------------------------------------------------------------- deposit
        for (String path : new String[]{"/api/v3.1/order/wallet/pay-margin", "/api/v4/exclusive/wallet/order-margin", "/api/v4/perfect/wallet/order-margin"}) {
            s.authRoute("POST", path, req -> {
                Map<String, Object> o = own(st, req, id(req.param("id")));
                if (o == null) return fail("订单不存在");
                if (OrderRoutes.num(o, "isPay") == 1) return fail("订单已支付");
                if (!st.walletMove(req.userId(), amount(o, "margin").negate(), "订单定金 " + o.get("orderId"))) return fail("余额不足");
                paidMargin(o, "余额支付");
                Map<String, Object> m = ok();
                m.put("msg", "支付成功");
                return m;
            });
        }
        for (String path : new String[]{"/api/v3/user/pay/alipay/order-margin-frezz", "/api/v4/exclusive/ali/order-margin/app",
                "/api/v4/exclusive/ali/order-margin/forMeow", "/api/v4/perfect/ali/order-margin/app"}) {
            s.authRoute("POST", path, req -> alipay(st, req, "margin"));
        }
        for (String path : new String[]{"/api/v3/user/pay/weixin/order-margin", "/api/v4/exclusive/weixin/order-margin/app",
                "/api/v4/perfect/weixin/order-margin/app"}) {
            s.authRoute("POST", path, req -> wechat(st, req, "margin"));
        }
        // PayApi.payMargin: the deposit on the company credit account, within its limit.
        s.authRoute("POST", "/api/v4/bill/payMargin", req -> {
            Map<String, Object> o = own(st, req, req.param("orderId"));
            if (o == null) return fail("订单不存在");
            if (OrderRoutes.num(o, "isPay") == 1) return fail("订单已支付");
            if (!creditCovers(st, req.userId(), amount(o, "budgetPrice"))) return fail("账期额度不足");
            o.put("payType", BillRoutes.PAY_CREDIT);
            paidMargin(o, "账期支付");
            return ok();
        });

        // ---------------------------------------------------------------- tail money
        for (String path : new String[]{"/api/v3.1/order/wallet/pay-finish", "/api/v4/exclusive/wallet/order-finish", "/api/v4/perfect/wallet/order-finish"}) {
            s.authRoute("POST", path, req -> {
                Map<String, Object> o = own(st, req, id(req.param("id")));
                if (o == null) return fail("订单不存在");
                if (OrderRoutes.num(o, "status") != BILL_SENT) return fail("订单暂不能支付尾款");
                if (!st.walletMove(req.userId(), tail(o).negate(), "订单尾款 " + o.get("orderId"))) return fail("余额不足");
                finished(o);
                Map<String, Object> m = ok();
                m.put("msg", "支付成功");
                return m;
            });
        }
        for (String path : new String[]{"/api/v3/user/pay/alipay/finsh-order", "/api/v4/exclusive/ali/order-finish/app",
                "/api/v4/exclusive/ali/order-finish/forMeow", "/api/4/perfect/ali/order-finish/app"}) {
            s.authRoute("POST", path, req -> alipay(st, req, "tail"));
        }
        for (String path : new String[]{"/api/v3/user/pay/weixin/finsh-order", "/api/v4/exclusive/weixin/order-finish/app",
                "/api/v4/perfect/weixin/order-finish/app"}) {
            s.authRoute("POST", path, req -> wechat(st, req, "tail"));
        }
        // OrderApi2.queryAlipayOrderFinish / PayApi.verifyAlipayOrder: whether the tail is paid.
        s.authRoute("POST", "/api/v3/user/pay/alipay/order-finish-query", req -> {
            Map<String, Object> o = own(st, req, req.param("out_trade_no"));
            if (o == null) return fail("订单不存在");
            applyTrades(st, o);
            return OrderRoutes.num(o, "status") == FINISHED ? ok() : fail("订单未支付");
        });
        // PayApi.finishPay: the tail on the company credit account, within its limit.
        s.authRoute("POST", "/api/v4/bill/payFinish", req -> {
            Map<String, Object> o = own(st, req, req.param("orderId"));
            if (o == null) return fail("订单不存在");
            if (OrderRoutes.num(o, "status") != BILL_SENT) return fail("订单暂不能支付尾款");
            if (OrderRoutes.num(o, "payType") != BillRoutes.PAY_CREDIT && !creditCovers(st, req.userId(), amount(o, "budgetPrice"))) {
                return fail("账期额度不足");
            }
            o.put("payType", BillRoutes.PAY_CREDIT);
            finished(o);
            return ok();
        });

        // PayApi.endOrder, sureMoney (company orders), sureExclusiveMoney (exclusive orders) and
        // sureAlipayOrder: confirming a bill that leaves nothing to pay ends the order.
        for (String path : new String[]{"/api/v4/order/change/endOrder", "/api/v4/perfect/user/sureMoney", "/api/v4/exclusive/user/sureMoney"}) {
            s.authRoute("POST", path, req -> confirmBill(own(st, req, req.param("orderId"))));
        }
        s.authRoute("GET", "/api/v3/user/pay/alipay/sureOrder", req -> confirmBill(own(st, req, req.param("out_trade_no"))));

        // OrderApi2.getGuessYouLikeTravel (the paid screen's suggestions): one page of the tour
        // products of the user's city (largeArea) and those offered everywhere.
        s.route("GET", "/api/v4/travel/home/guessYouLike", req -> {
            int page = Math.max(1, Integer.parseInt(req.param("currentPage") == null ? "1" : req.param("currentPage")));
            int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "20" : req.param("pageSize")));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : st.travelProducts) {
                String area = (String) p.get("largeArea");
                if (area.isEmpty() || area.equals(req.param("largeArea"))) found.add(p);
            }
            Map<String, Object> m = ok();
            m.put("page", Map.of("hasNextPage", page * size < found.size()));
            m.put("list", found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size)));
            return m;
        });

        // ---------------------------------------------------------------- wallet recharge
        // UserApi2.changeWxWallet: a WeChat trade whose code comes back to getWalletInfo.
        s.authRoute("POST", "/api/v3/user/pay/weixin/changeWallet", req -> {
            BigDecimal money = positive(req.param("money"));
            if (money == null) return fail("请输入充值金额");
            Map<String, Object> trade = trade(st, req.userId(), "recharge", "wechat", null, money);
            Map<String, Object> m = ok();
            m.put("code", trade.get("code"));
            m.put("result", wxResult(trade));
            return m;
        });
        // UserApi2.chargeAlipayWallet: an Alipay trade for the recharge.
        s.authRoute("POST", "/api/v3/user/pay/alipay/userWallet", req -> {
            BigDecimal money = positive(req.param("money"));
            if (money == null) return fail("请输入充值金额");
            Map<String, Object> trade = trade(st, req.userId(), "recharge", "alipay", null, money);
            Map<String, Object> m = ok();
            m.put("code", trade.get("code"));
            m.put("orderInfo", orderInfo(trade));
            return m;
        });
        // UserApi2.getWalletInfo: credits the recharge with this code once it is paid.
        s.authRoute("POST", "/api/v3.1/user/wallet/getInfo", req -> {
            Map<String, Object> trade;
            synchronized (st) {
                trade = st.trades.get(req.param("code"));
            }
            if (trade == null || !req.userId().equals(trade.get("userId")) || !"recharge".equals(trade.get("kind"))) {
                return fail("充值记录不存在");
            }
            if (!apply(st, trade)) return fail("充值未到账");
            Map<String, Object> m = ok();
            m.put("msg", "充值成功");
            return m;
        });
    }

    // ------------------------------------------------------------------ helpers

    /** The user's order by id or code, or null. */
    static Map<String, Object> own(State st, Request req, String idOrCode) {
        Map<String, Object> o = st.order(idOrCode);
        return o != null && String.valueOf(req.userId()).equals(String.valueOf(o.get("userId"))) ? o : null;
    }

    /** The phone of the user's account ("" without one): the pay-password SMS goes there. */
    static String phoneOf(State st, long userId) {
        synchronized (st) {
            User u = st.users.get(userId);
            return u == null ? "" : u.phone;
        }
    }

    /** An id the app may send as "1234" or formatted from a double. */
    static String id(String v) {
        try {
            return String.valueOf((long) Double.parseDouble(v));
        } catch (RuntimeException e) {
            return v;
        }
    }

    static BigDecimal amount(Map<String, Object> o, String key) {
        return BigDecimal.valueOf(OrderRoutes.dbl(o, key)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The tail money: budget minus the deposit paid and what the coupon and travel fund took off. */
    static BigDecimal tail(Map<String, Object> o) {
        return amount(o, "budgetPrice").subtract(amount(o, "margin")).subtract(BigDecimal.valueOf(OrderRoutes.deductions(o)));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal positive(String v) {
        try {
            BigDecimal b = new BigDecimal(v);
            return b.signum() > 0 ? b : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> payInfo(BigDecimal margin, String des) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("margin", money(margin));
        m.put("payDes", des);
        return m;
    }

    private static void paidMargin(Map<String, Object> o, String payMethod) {
        o.put("isPay", 1);
        o.put("payMethod", payMethod);
        if (OrderRoutes.num(o, "status") < PAID_MARGIN) o.put("status", PAID_MARGIN);
    }

    private static void finished(Map<String, Object> o) {
        o.put("status", FINISHED);
        o.put("finishTime", System.currentTimeMillis());
        o.put("scoreStatus", 1); // the app reads 1 as "awaiting the user's evaluation"
    }

    private static Map<String, Object> confirmBill(Map<String, Object> o) {
        if (o == null) return fail("订单不存在");
        if (OrderRoutes.num(o, "status") != BILL_SENT) return fail("订单暂不能确认账单");
        if (tail(o).signum() > 0) return fail("请先支付尾款");
        finished(o);
        return ok();
    }

    /** Whether the user's credit account has room for the amount beside what it already owes. */
    private static boolean creditCovers(State st, long userId, BigDecimal amount) {
        BigDecimal limit = st.creditLimits.get(userId);
        if (limit == null) return false;
        BigDecimal owed = BigDecimal.ZERO;
        for (BigDecimal b : BillRoutes.openBills(st, userId).values()) owed = owed.add(b);
        for (Map<String, Object> o : st.ordersOf(userId)) {
            long status = OrderRoutes.num(o, "status");
            if (OrderRoutes.num(o, "payType") == BillRoutes.PAY_CREDIT && status > 0 && status < FINISHED) owed = owed.add(amount(o, "budgetPrice"));
        }
        return owed.add(amount).compareTo(limit) <= 0;
    }

    private static Map<String, Object> trade(State st, long userId, String kind, String channel, Map<String, Object> order, BigDecimal amount) {
        Map<String, Object> trade = new LinkedHashMap<>();
        String code = "PAY" + st.nextId();
        trade.put("code", code);
        trade.put("userId", userId);
        trade.put("kind", kind);
        trade.put("channel", channel);
        if (order != null) trade.put("order", String.valueOf(order.get("id")));
        trade.put("amount", money(amount));
        trade.put("paid", false);
        synchronized (st) {
            st.trades.put(code, trade);
        }
        return trade;
    }

    /** The Alipay or WeChat trade for the order's deposit or tail, or null when none is due. */
    private static Map<String, Object> orderTrade(State st, Request req, String kind, String channel) {
        Map<String, Object> o = own(st, req, req.param("out_trade_no"));
        if (o == null) return null;
        if ("margin".equals(kind) ? OrderRoutes.num(o, "isPay") == 1 : OrderRoutes.num(o, "status") != BILL_SENT) return null;
        return trade(st, req.userId(), kind, channel, o, "margin".equals(kind) ? amount(o, "margin") : tail(o));
    }

    private static Map<String, Object> alipay(State st, Request req, String kind) {
        Map<String, Object> trade = orderTrade(st, req, kind, "alipay");
        if (trade == null) return fail("订单不存在或无需支付");
        Map<String, Object> m = ok();
        m.put("orderInfo", orderInfo(trade));
        return m;
    }

    private static Map<String, Object> wechat(State st, Request req, String kind) {
        Map<String, Object> trade = orderTrade(st, req, kind, "wechat");
        if (trade == null) return fail("订单不存在或无需支付");
        Map<String, Object> m = ok();
        m.put("code", trade.get("code"));
        m.put("result", wxResult(trade));
        return m;
    }

    static String orderInfo(Map<String, Object> trade) {
        // Alipay's app payment expects a merchant-signed order string, but this one holds only a
        // fixed app id, the trade code as out_trade_no and the amount, with no sign field.
        return "app_id=stand-in&out_trade_no=" + trade.get("code") + "&total_amount=" + trade.get("amount");
    }

    static Map<String, Object> wxResult(Map<String, Object> trade) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("appid", "wx-stand-in");
        result.put("mch_id", "stand-in");
        // WeChat Pay issues the prepay_id from its unified order call and signs the app payment
        // fields, but here the prepay_id is the trade code with a prefix and the sign is a fixed
        // text.
        result.put("prepay_id", "prepay" + trade.get("code"));
        result.put("nonce_str", String.valueOf(trade.get("code")));
        result.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        result.put("sign", "stand-in");
        return result;
    }

    /** Applies the order's trades that the channel has reported paid. */
    private static void applyTrades(State st, Map<String, Object> o) {
        Object[] trades;
        synchronized (st) {
            trades = st.trades.values().toArray();
        }
        for (Object t : trades) {
            @SuppressWarnings("unchecked")
            Map<String, Object> trade = (Map<String, Object>) t;
            if (String.valueOf(o.get("id")).equals(trade.get("order"))) apply(st, trade);
        }
    }

    /** Applies a paid trade once; returns whether it is paid. */
    private static boolean apply(State st, Map<String, Object> trade) {
        synchronized (st) {
            if (!Boolean.TRUE.equals(trade.get("paid"))) return false;
            if (trade.get("applied") != null) return true;
            trade.put("applied", true);
            long userId = (Long) trade.get("userId");
            BigDecimal amount = new BigDecimal(String.valueOf(trade.get("amount")));
            Map<String, Object> o = trade.get("order") == null ? null : st.order(String.valueOf(trade.get("order")));
            if ("recharge".equals(trade.get("kind"))) st.walletMove(userId, amount, "钱包充值");
            else if ("margin".equals(trade.get("kind")) && o != null) paidMargin(o, "alipay".equals(trade.get("channel")) ? "支付宝支付" : "微信支付");
            else if ("tail".equals(trade.get("kind")) && o != null) finished(o);
            return true;
        }
    }
}
