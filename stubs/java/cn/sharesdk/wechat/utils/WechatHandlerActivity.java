/* Stand-in for ShareSDK's WechatHandlerActivity (ShareSDK is not served by Maven Central): only the members this app calls, written from its callers. A plain Activity whose two hooks receive the media messages WeChat hands to the app; nothing here calls them. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    /** WeChat asks the app for a message to share. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message the app shared. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
