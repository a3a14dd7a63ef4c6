/* Stand-in for ShareSDK's WechatHandlerActivity (ShareSDK is not on Maven Central): the screen WeChat returns to. WeChat isn't installed here, so no message ever comes from it; the two callbacks are there for the app's screen to override. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    /** WeChat asked the app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asked the app to show a message. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
