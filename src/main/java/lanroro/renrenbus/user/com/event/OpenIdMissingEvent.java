package lanroro.renrenbus.user.com.event;

/**
 * Posted when WeChat returns from a mini program without an openId.
 */
public class OpenIdMissingEvent {
}
