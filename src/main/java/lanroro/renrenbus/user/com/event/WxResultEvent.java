package lanroro.renrenbus.user.com.event;

/**
 * Posted when WeChat answers a screen that waits for it (AppConstants.userToken "3").
 */
public class WxResultEvent {
}
