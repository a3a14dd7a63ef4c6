/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One user's recommend (invite) record: the people they invited and the orders those people placed,
 * each an income line carrying the reward it earns the user.
 * Rewards are whole yuan: 3% of the order's money, rounded down (the app reads the total as an int).
 */
public final class Recommend {
    /** Income line states, as the app's income list shows them. */
    public static final int IN_PROGRESS = 1, DONE = 2, FAILED = 3;

    private static final BigDecimal RATE = new BigDecimal("0.03");

    public final long userId;
    /** Ids of the users this user invited. */
    public final List<Long> invitees = new ArrayList<>();
    /** Income lines, oldest first: {id, orderId, orderCode, orderUserId, orderRealMoney, bugetMoney, orderMargin, realMoney, status, remark, createTime, finishTime}. */
    public final List<Map<String, Object>> incomes = new ArrayList<>();

    Recommend(long userId) {
        this.userId = userId;
    }

    /** The reward an order of this money earns. */
    public static long reward(BigDecimal orderMoney) {
        return orderMoney.multiply(RATE).setScale(0, RoundingMode.DOWN).longValueExact();
    }

    /** Records an order an invitee placed; its line earns the reward of the order's money. */
    public Map<String, Object> addOrder(long id, String orderCode, long orderUserId, BigDecimal orderMoney,
                                        int status, long createTime) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", id);
        line.put("orderId", String.valueOf(id));
        line.put("orderCode", orderCode);
        line.put("orderUserId", String.valueOf(orderUserId));
        line.put("orderRealMoney", orderMoney);
        line.put("bugetMoney", orderMoney);
        line.put("orderMargin", BigDecimal.ZERO);
        line.put("realMoney", reward(orderMoney));
        line.put("status", status);
        line.put("remark", "推荐订单" + orderCode);
        line.put("createTime", String.valueOf(createTime));
        line.put("finishTime", status == DONE ? String.valueOf(createTime) : "");
        line.put("userId", String.valueOf(userId));
        incomes.add(line);
        return line;
    }

    /** Orders that were completed. */
    public int doneOrders() {
        int n = 0;
        for (Map<String, Object> line : incomes) {
            if ((int) line.get("status") == DONE) n++;
        }
        return n;
    }

    /** The rewards of the completed orders, in yuan. */
    public long totalReward() {
        long sum = 0;
        for (Map<String, Object> line : incomes) {
            if ((int) line.get("status") == DONE) sum += (long) line.get("realMoney");
        }
        return sum;
    }
}
