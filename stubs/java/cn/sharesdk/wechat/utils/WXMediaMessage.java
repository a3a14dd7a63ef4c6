/* Stand-in for ShareSDK's WXMediaMessage (ShareSDK is not served by Maven Central): only the members this app calls, written from its callers. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    /** The content of a message. */
    public interface IMediaObject {
    }
}
