/*
 * Walks the pay-password screens in order, from phone check to SMS code to the password typed
 * twice, against a test server whose state records the SMS tokens sent and the digest stored per
 * user. Each test starts logged in. The helpers click or type and then idle the main looper, or
 * wait for the screen the app started and relaunch it with that intent. Besides the successful
 * path, the tests cover a wrong code, a mismatched second entry and a phone that is not the
 * account's, and check that the API puts the digest in a form body.
 */
package lanroro.renrenbus.user.com.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.Request;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.api.PayPwdApi;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.Md5Util;

/** Job 28: setting the payment password through the phone check and an SMS code. */
public class PayPasswordTest extends AppTestCase {

    /**
     * Stored passwords are looked up under this key, so the assertions rely on the user made in
     * logIn carrying this id.
     */
    private static final long USER = 1001L;
    private static final String PHONE = "13800000000";

    @Before
    public void logIn() {
        long id = server.state.newUser("13800000000").id;
        String token = server.state.login(id);
        // The token goes both into the app's static field and, with the phone, into the data
        // preferences; commit writes them synchronously, before any screen is launched.
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).putString("monbilePhone", PHONE).commit();
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Relaunching with the intent the app itself sent keeps its extras, such as the first
        // password that the second entry screen compares against.
        return launch(screen, awaitStarted(screen)).get();
    }

    /** Waits for the app's message alert with this text. */
    private static void toastShown(String text) {
        waitUntil("alert \"" + text + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A closed dialog counts as no alert, so an earlier message still held as the latest
            // dialog cannot satisfy the wait.
            View message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            return message != null && text.equals(((android.widget.TextView) message).getText().toString());
        });
    }

    /** Goes from the phone check to the first password entry, with the SMS code given. */
    private GetSmsCodeActivity smsStep() {
        VerifyPhoneActivity verify = launch(VerifyPhoneActivity.class, new android.content.Intent()).get();
        type(verify, R.id.et_phone, PHONE);
        click(verify, R.id.tv_next_step);
        GetSmsCodeActivity sms = open(GetSmsCodeActivity.class);
        click(sms, R.id.tv_send_code);
        // The code typed in the next step is read from the server's state, so the SMS must have
        // gone out first.
        waitUntil("the SMS to be sent", () -> !server.state.smsTokens.isEmpty());
        toastShown("验证码已发送");
        return sms;
    }

    @Test
    public void passwordSetThroughSmsIsStoredAndConfirmed() {
        GetSmsCodeActivity sms = smsStep();
        type(sms, R.id.et_code, server.state.smsCode);
        click(sms, R.id.tv_next_step);

        SetPayPwdActivity first = open(SetPayPwdActivity.class);
        type(first, R.id.pwd_edit_text, "246810");
        // No button is pressed here: typing the six digits is by itself what makes the app start
        // the second entry screen.
        SetPayPwdTwoActivity second = open(SetPayPwdTwoActivity.class);
        type(second, R.id.pwd_edit_text, "246810");

        waitUntil("the password to be stored", () -> server.state.payPasswords.containsKey(USER));
        // The server holds the MD5 digest of the six digits, not the digits themselves.
        assertEquals(Md5Util.md5("246810"), server.state.payPasswords.get(USER));
        waitUntil("the success dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && Views.withText(d.getWindow().getDecorView(), "支付密码设置成功") != null;
        });
    }

    @Test
    public void thePasswordDigestTravelsInTheBodyNotTheUrl() {
        PayPwdApi api = ApiClient.getRetrofit().create(PayPwdApi.class);
        String digest = Md5Util.md5("246810");
        // request() builds each call's HTTP request without sending it, so no server answer is
        // needed.
        for (Request request : new Request[]{api.setPayPwd(digest).request(), api.verifyPayPwd(digest).request()}) {
            assertNull(request.url().queryParameter("password"));
            assertTrue(request.body() instanceof FormBody);
            assertEquals("password", ((FormBody) request.body()).name(0));
            assertEquals(digest, ((FormBody) request.body()).value(0));
        }
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        GetSmsCodeActivity sms = smsStep();
        // The test relies on 000000 differing from the code the server sent.
        type(sms, R.id.et_code, "000000");
        click(sms, R.id.tv_next_step);
        toastShown("验证码错误");
        assertNull(nextStarted());
    }

    @Test
    public void secondEntryMustMatchTheFirst() {
        // Starting the second screen directly with onePwd skips the phone and SMS steps.
        android.content.Intent intent = new android.content.Intent().putExtra("onePwd", "246810");
        SetPayPwdTwoActivity second = launch(SetPayPwdTwoActivity.class, intent).get();
        type(second, R.id.pwd_edit_text, "135790");
        toastShown("您两次输入的密码不一致,请重试");
        // After the mismatch the entry is emptied and nothing is stored on the server for this
        // user.
        assertEquals("", ((EditText) second.findViewById(R.id.pwd_edit_text)).getText().toString());
        assertFalse(server.state.payPasswords.containsKey(USER));
    }

    @Test
    public void phoneThatIsNotTheAccountsStopsTheCheck() {
        VerifyPhoneActivity verify = launch(VerifyPhoneActivity.class, new android.content.Intent()).get();
        type(verify, R.id.et_phone, "13900000000");
        click(verify, R.id.tv_next_step);
        toastShown("手机号输入错误，请重试");
        assertNull(nextStarted());
    }
}
