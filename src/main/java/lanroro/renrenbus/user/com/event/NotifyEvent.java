package lanroro.renrenbus.user.com.event;

/**
 * 打开登录前缓存的推送("notify")
 */
public class NotifyEvent {
}
