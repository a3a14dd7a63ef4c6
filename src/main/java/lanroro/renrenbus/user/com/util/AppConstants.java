package lanroro.renrenbus.user.com.util;

/**
 * Shared constants: cache keys and user-facing messages used across screens.
 */
public class AppConstants {

    /** Shown when a button is tapped again within its throttle interval. */
    public static final String fastClickMessage = "点击过于频繁，请稍后再试";

    /**
     * A push's tag: the key of its extras that names what it opens (login_out, order_..., home,
     * order, message, personal_center ...), also the CacheHelper key of the tab a push asked for.
     */
    public static final String pushUserTag = "push_user";

    /** CacheHelper key of the pushes received, by notification id (a JSON object). */
    public static final String jpushModelTag = "push_messages";
    /** Shown when a screen needs a logged-in user. */
    public static final String notLoggedInMessage = "请先登录";

    /**
     * Set when the collection list must be loaded again on return (e.g. after a product's collect
     * mark changed); the collection screen clears it.
     */
    public static boolean defaultDisabled = false;

    /** Set to 1 when the order list should rebuild its tabs on its next resume (after a payment). */
    public static int defaultCount = 0;

    /** The detail screen's pay-result check: 0 means a check is due on the next resume. */
    public static int maxRetryCount = 3;

    /** Whether the travel-fund account shows its tip bar; closing the bar clears it for the rest of the run. */
    public static boolean defaultEnabled = true;

    /** Set to 0 when a margin payment has ended, else 3. */
    public static int enableFlag;

    /** The code of the last WeChat wallet recharge, sent back to ask whether it was credited. */
    public static String emptyToken;

    /**
     * Which screen asked WeChat for an auth code, read by WXEntryActivity when the code comes back:
     * 0 password login, 1 register, 2 binding WeChat to the logged-in account, 11 red-packet
     * withdrawal.
     */
    public static int defaultStatusCode;

    /** The last WeChat auth code, kept for the screen that asked for it. */
    public static String userId;

    /** "3" while a screen waits for the next WeChat answer (WXEntryActivity then posts WxResultEvent). */
    public static String userToken = "";

    /** Bundle key of a Serializable handed to the next screen (a selected car list, an order). */
    public static final String serializableKey = "serializable";

    /** The star level an evaluation starts from; the evaluation screens change it and set it back to 5. */
    public static int defaultLevel = 5;

    /** Put before a picture path the server gives; empty, as the server gives whole addresses. */
    public static String thumbnailUrl = "";
}
