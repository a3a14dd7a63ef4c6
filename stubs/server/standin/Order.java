/*
 * Part of the in-memory stand-in for the app's backend (the real backend cannot be had here).
 * Used by the tests and the start command only; never shipped in the app.
 */
package standin;

import java.math.BigDecimal;

/**
 * One order in {@link State#orders}. Field names are the JSON keys the app reads for orders
 * (OrderDetailBean); route groups add fields as their endpoints need them.
 */
public final class Order {
    /** OrderStatusEnum: finished (tail paid). */
    public static final int STATUS_FINISHED = 700;
    /** payType of an order settled through the company credit account (账期). */
    public static final int PAY_CREDIT = 3;

    /** Numeric id (the {@code id} the app sends back); given by {@link State#addOrder}. */
    public long id;
    /** Order number shown to the user, e.g. RR20240101001; given by {@link State#addOrder}. */
    public String orderId;
    public long userId;
    /** 1 custom, 3 downwind, 7 exclusive, 8 perfect/enjoy. */
    public int orderType = 1;
    /** OrderStatusEnum code. */
    public int status;
    /** 1 once paid. */
    public int isPay;
    /** How the order was paid; {@link #PAY_CREDIT} for the credit account. */
    public int payType;
    public String startCity = "";
    public String startArea = "";
    public String startStreet = "";
    public String endCity = "";
    public String endArea = "";
    public String endStreet = "";
    /** "yyyy-MM-dd HH:mm:ss". */
    public String startTimeStr = "";
    public String endTimeStr = "";
    /** What the user paid in all. */
    public BigDecimal realPrice = BigDecimal.ZERO;
    /** 0 not invoiced, 1 in an invoice. */
    public int invoiceStatus;
    /** Epoch ms. */
    public long createTime;
    /** Epoch ms when finished (paid in full), 0 before. */
    public long finishTime;
    /** For {@link #PAY_CREDIT} orders: the credit-bill payment that settled it, 0 while owed. */
    public long billPayId;
}
