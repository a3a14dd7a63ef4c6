/*
 * Tests the account-security screen and the screens it opens: binding and unbinding Alipay,
 * changing the phone with an SMS code, and deleting the account. Each test logs in through
 * MeTestCase and opens the screen, then checks both what it shows and the server's user record.
 * Alipay authorisation answers are set on AuthTask before the tap that asks for them, and SMS
 * codes are read back from the server state.
 */
package lanroro.renrenbus.user.com.activity.me.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.activity.me.personaldata.AccountCancelActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.CancelAuditActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.MobilePhoneActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import standin.User;

public class AccountSecurityActivityTest extends MeTestCase {

    private AccountSecurityActivity open() {
        AccountSecurityActivity screen = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView alipay = screen.findViewById(R.id.tv_alipay_name);
        // The Alipay name starts empty and is filled once the account loads, so a non-empty text
        // marks the screen as ready.
        waitUntil("the account", () -> alipay.getText().length() > 0);
        return screen;
    }

    @Test
    public void bindsAndUnbindsAlipay() {
        User user = logIn();
        AccountSecurityActivity screen = open();
        TextView alipay = screen.findViewById(R.id.tv_alipay_name);
        assertEquals("未绑定", alipay.getText().toString());

        // Sets the answer the next authorisation returns; the bound id expected on screen and on
        // the user is the auth code with an "ali_" prefix.
        AuthTask.answerNext("9000", "success=true&result_code=200&auth_code=A1B2", "");
        tap(screen.findViewById(R.id.ll_alipay));
        waitUntil("the binding", () -> "ali_A1B2".equals(alipay.getText().toString()));
        assertEquals("ali_A1B2", user.aliId);

        // A second tap on a bound account offers unbinding in a dialog.
        tap(screen.findViewById(R.id.ll_alipay));
        tap(inLatestDialog("解除绑定"));
        waitUntil("the unbinding", () -> "未绑定".equals(alipay.getText().toString()));
        assertNull(user.aliId);
    }

    @Test
    public void aRefusedAlipayAuthorisationBindsNothing() {
        User user = logIn();
        AccountSecurityActivity screen = open();

        // No answer is set before this tap, and the test expects a failure alert with nothing
        // bound.
        tap(screen.findViewById(R.id.ll_alipay));

        awaitAlert("授权失败");
        assertNull(user.aliId);
    }

    @Test
    public void changesThePhone() {
        User user = logIn();
        AccountSecurityActivity screen = open();
        tap(screen.findViewById(R.id.ll_phone_view));
        MobilePhoneActivity change = launch(MobilePhoneActivity.class, awaitStarted(MobilePhoneActivity.class)).get();

        ((EditText) change.findViewById(R.id.et_phone)).setText("13900005678");
        tap(change.findViewById(R.id.tv_get_code));
        // The code is read from the server only after the sent toast, so it belongs to this
        // request.
        waitUntil("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.et_code)).setText(server.state.smsCode);
        tap(change.findViewById(R.id.btn_confirm));

        // The change screen finishes first, and only then does the security screen show the new
        // number.
        waitUntil("the change", change::isFinishing);
        assertEquals("13900005678", user.phone);
        waitUntil("the new phone shown", () ->
                "13900005678".equals(((TextView) screen.findViewById(R.id.tv_phone)).getText().toString()));
    }

    @Test
    public void deletingTheAccountEndsTheSession() {
        User user = logIn();
        AccountSecurityActivity screen = open();
        tap(screen.findViewById(R.id.ll_account_cancel_view));
        AccountCancelActivity cancel = launch(AccountCancelActivity.class, awaitStarted(AccountCancelActivity.class)).get();

        tap(cancel.findViewById(R.id.tv_get_code));
        waitUntil("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cancel.findViewById(R.id.et_code)).setText(server.state.smsCode);
        tap(cancel.findViewById(R.id.btn_cancel_account));
        // By the time the audit screen opens, the server has marked the user as logging out and
        // dropped every session of theirs.
        CancelAuditActivity audit = launch(CancelAuditActivity.class, awaitStarted(CancelAuditActivity.class)).get();

        assertEquals(1, user.loginOutIng);
        assertFalse(server.state.sessions.containsValue(user.id));
        tap(audit.findViewById(R.id.btn_confirm));
        awaitStarted(NavigationActivity.class);
        // The token is cleared to an empty string, not to null.
        assertEquals("", ProjectApplication.accessToken);
    }

    @Test
    public void anAccountThatMayNotBeDeletedSaysWhy() {
        logIn();
        // The extras say deletion is not allowed and carry the reason the screen must show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountCancelActivity.class)
                .putExtra("canLoginOut", 0).putExtra("loginOutMsg", "您还有未完成的订单");
        AccountCancelActivity cancel = launch(AccountCancelActivity.class, intent).get();

        tap(cancel.findViewById(R.id.tv_get_code));

        awaitAlert("您还有未完成的订单");
        // The refusal comes before any code is asked for: the server holds no SMS token.
        assertTrue(server.state.smsTokens.isEmpty());
    }
}
