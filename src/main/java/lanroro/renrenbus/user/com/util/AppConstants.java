package lanroro.renrenbus.user.com.util;

/**
 * Shared constants: cache keys and user-facing messages used across screens.
 */
public class AppConstants {

    /** Shown when a button is tapped again within its throttle interval. */
    public static final String fastClickMessage = "点击过于频繁，请稍后再试";

    /** Shown when a screen needs a logged-in user. */
    public static final String notLoggedInMessage = "请先登录";

    /**
     * Set when the collection list must be loaded again on return (e.g. after a product's collect
     * mark changed); the collection screen clears it.
     */
    public static boolean defaultDisabled = false;

    /** CacheHelper key of the tab a push asked for: home, order, message or personal_center. */
    public static final String pushUserTag = "push_user_tag";

    /** Set to 1 when the order list should rebuild its tabs on its next resume (after a payment). */
    public static int defaultCount = 0;

    /** The detail screen's pay-result check: 0 means a check is due on the next resume. */
    public static int maxRetryCount = 3;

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
}
