/* Stand-in for ShareSDK's WXAppExtendObject (ShareSDK is not served by Maven Central): only the members this app calls, written from its callers. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
}
