package lanroro.renrenbus.user.com.event;

/**
 * 收到推送通知, or the messages were marked read: the message tab's unread count is out of date.
 */
public class NotificationEvent {
}
