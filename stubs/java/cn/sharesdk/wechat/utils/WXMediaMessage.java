/* Stand-in for ShareSDK's WXMediaMessage: a message exchanged with WeChat and the object it carries. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
