/*
 * Builds the intent WeChat's SDK delivers after a payment, carrying a PayResp with a chosen
 * errCode, and launches WXPayEntryActivity with it. The tests check three things: the screen
 * finishes, it shows the expected toast, and AppConstants.maxRetryCount holds the errCode
 * afterwards. After each test, resetFlag puts that static back to 3.
 */
package lanroro.renrenbus.user.com.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.util.AppConstants;

/** The WeChat pay result, delivered to WXPayEntryActivity as WeChat sends it. */
public class WXPayEntryActivityTest extends AppTestCase {

    @After
    public void resetFlag() {
        // The static outlives the test within the same run, so putting 3 back keeps this test's
        // errCode from leaking into later tests.
        AppConstants.maxRetryCount = 3;
    }

    /** The intent WeChat sends back after a payment, signed with the SDK's own checksum. */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "prepayPAY1001";
        Bundle extras = new Bundle();
        // toBundle writes the response's fields as extras, which the SDK reads back into a PayResp
        // on the receiving side.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D41;
        // The checksum is computed by the SDK's own helper from the same content, version and
        // package passed as extras. These values must stay in step with one another.
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void paidResultIsShownAndLeftForThePayingScreen() {
        // launch runs the whole start-up, so by the time get() returns the screen has handled the
        // intent and finished itself.
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, fromWeChat(0)).get();
        assertTrue(entry.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // errCode 0 is WeChat's success code, and the screen is seen to copy it into
        // maxRetryCount.
        assertEquals(0, AppConstants.maxRetryCount);
    }

    @Test
    public void cancelledPaymentIsReportedAsCancelled() {
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, fromWeChat(-2)).get();
        assertTrue(entry.isFinishing());
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast());
        // -2 is WeChat's user-cancel code, copied through unchanged.
        assertEquals(-2, AppConstants.maxRetryCount);
    }
}
