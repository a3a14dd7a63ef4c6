package lanroro.renrenbus.user.com.util;

/**
 * Shared constants: cache keys and user-facing messages used across screens.
 */
public class AppConstants {

    /** Shown when a button is tapped again within its throttle interval. */
    public static final String fastClickMessage = "点击过于频繁，请稍后再试";

    /** CacheHelper key of the tab a push asked for: home, order, message or personal_center. */
    public static final String pushUserTag = "push_user_tag";
}
