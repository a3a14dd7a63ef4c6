/* Stand-in for ShareSDK's WXAppExtendObject: an app-defined object a WeChat message can carry. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
}
