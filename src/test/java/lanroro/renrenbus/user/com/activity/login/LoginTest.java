/*
 * Drives each way into an account through the login screens against the test server: password
 * login, SMS code login, registration, password reset, WeChat and Alipay answers, and accounts
 * that are being cancelled. Tests seed users in server.state, fill in fields and tap views through
 * the small helpers, and open each started screen with next. Most flows end in assertLoggedInAs,
 * which checks that the app's access token maps to the user on the server and is kept in the data
 * preferences and the session. The WeChat answer is sent as a real SDK message from a context that
 * reports WeChat's package name.
 */
package lanroro.renrenbus.user.com.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.bindingphone.BindingPhoneActivity;
import lanroro.renrenbus.user.com.activity.login.findpsaaword.FindPasswordActivity;
import lanroro.renrenbus.user.com.activity.login.register.RegisterActivity;
import lanroro.renrenbus.user.com.activity.login.verifycode.SetLoginPwdActivity;
import lanroro.renrenbus.user.com.activity.login.verifycode.VerifyCodeActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.Md5Util;
import lanroro.renrenbus.user.com.util.SessionHelper;
import lanroro.renrenbus.user.com.util.UserManager;
import lanroro.renrenbus.user.com.wxapi.WXEntryActivity;
import standin.User;

public class LoginTest extends AppTestCase {

    /**
     * An 11-digit number, the length the login screen asks for when the field is empty.
     */
    private static final String PHONE = "13800000001";

    /**
     * Seeds a server user and stores the MD5 of the password, the same form the SMS flow's test
     * later compares a newly set password against.
     */
    private User userWithPassword(String password) {
        User user = server.state.newUser(PHONE);
        user.passwordMd5 = Md5Util.md5(password);
        return user;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Idling the main looper runs whatever the click posted, so the next step sees its effects.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity screen, int view) {
        tap(screen.findViewById(view));
    }

    /**
     * Only the latest dialog counts, and only while it is showing, so an older alert with the same
     * text cannot satisfy the wait.
     */
    private static void waitForAlert(String text) {
        waitUntil("an alert saying " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && Views.withText(dialog.getWindow().getDecorView(), text) != null;
        });
    }

    /**
     * Waits for the screen to be started, then builds it from that very intent, so the extras the
     * previous screen put in reach it.
     */
    private static <T extends Activity> T next(Class<T> screen) {
        return launch(screen, awaitStarted(screen)).get();
    }

    private LoginRegisterActivity passwordLogin(String phone, String password) {
        LoginRegisterActivity login = launch(LoginRegisterActivity.class, new Intent()).get();
        type(login, R.id.et_name, phone);
        type(login, R.id.et_pwd, password);
        // Every password login here ticks this checkbox before tapping the login button.
        tap(login, R.id.cb_check);
        tap(login, R.id.btn_login);
        return login;
    }

    /**
     * Checks four places. UserManager must report a login. The server must map the app's access
     * token to this user's id. The same token must be saved under accessToken in the data
     * preferences. The session helper must hold the id as a string.
     */
    private void assertLoggedInAs(User user) {
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(Long.valueOf(user.id), server.state.userIdFor(ProjectApplication.accessToken));
        assertEquals(ProjectApplication.accessToken, RuntimeEnvironment.getApplication()
                .getSharedPreferences("data", Context.MODE_PRIVATE).getString("accessToken", ""));
        assertEquals("" + user.id, SessionHelper.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void passwordLoginReachesTheMainScreenAndSurvivesARestart() {
        User user = userWithPassword("abc12345");
        user.score = "4.8";

        passwordLogin(PHONE, "abc12345");

        awaitStarted(NavigationActivity.class);
        assertLoggedInAs(user);
        assertEquals("4.8", RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getString("score", ""));
        // Closing the database, clearing the in-memory token and running the application's
        // onCreate again is as close as the test gets to a fresh start; the second check proves
        // the login is restored from what was stored.
        ProjectApplication.getDaoSession().getDatabase().close();
        ProjectApplication.accessToken = "";
        RuntimeEnvironment.getApplication().onCreate();
        assertLoggedInAs(user);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        userWithPassword("abc12345");

        passwordLogin(PHONE, "abc99999");

        waitForAlert("账号或密码错误");
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Besides the alert, no screen may have been started.
        assertNull(nextStarted());
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity login = launch(LoginActivity.class, new Intent()).get();

        // Tapped with the phone field left empty.
        tap(login, R.id.btn_get_code);

        waitForAlert("请您输入11位数的手机号码");
        assertNull(nextStarted());
    }

    @Test
    public void smsLoginOfANewPhoneAsksForAPasswordThenLogsIn() {
        LoginActivity login = launch(LoginActivity.class, new Intent()).get();
        type(login, R.id.et_phone, PHONE);
        tap(login, R.id.btn_get_code);
        VerifyCodeActivity verify = next(VerifyCodeActivity.class);
        // 123456 is the code every flow here enters to pass; the known-phone test first enters
        // 654321 and gets the wrong-code alert.
        type(verify, R.id.et_code, "123456");
        tap(verify, R.id.btn_next);
        SetLoginPwdActivity setPassword = next(SetLoginPwdActivity.class);
        type(setPassword, R.id.et_pwd, "abc12345");
        tap(setPassword, R.id.btn_confirm);

        awaitStarted(NavigationActivity.class);
        // The user exists only after the flow, so it is looked up by phone afterwards, and its
        // stored password must be the MD5 of the one just set.
        User user = server.state.userByPhone(PHONE);
        assertLoggedInAs(user);
        assertEquals(Md5Util.md5("abc12345"), user.passwordMd5);
    }

    @Test
    public void smsLoginOfAKnownPhoneLogsInAfterTheCode() {
        User user = userWithPassword("abc12345");
        LoginActivity login = launch(LoginActivity.class, new Intent()).get();
        type(login, R.id.et_phone, PHONE);
        tap(login, R.id.btn_get_code);
        VerifyCodeActivity verify = next(VerifyCodeActivity.class);
        // A wrong code first, then the right one on the same screen, so the screen must stay
        // usable after a refusal.
        type(verify, R.id.et_code, "654321");
        tap(verify, R.id.btn_next);
        waitForAlert("验证码错误");

        type(verify, R.id.et_code, "123456");
        tap(verify, R.id.btn_next);

        awaitStarted(NavigationActivity.class);
        assertLoggedInAs(user);
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity register = launch(RegisterActivity.class, new Intent()).get();
        type(register, R.id.et_phone, PHONE);
        tap(register, R.id.tv_get_code);
        waitForAlert("验证码已发送");
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_pwd, "abc12345");
        type(register, R.id.et_pwd_again, "abc12345");
        tap(register, R.id.btn_register);

        LoginRegisterActivity login = next(LoginRegisterActivity.class);
        // The login screen opened after registering must show the registered phone already filled
        // in.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_name)).getText().toString());
        type(login, R.id.et_pwd, "abc12345");
        tap(login, R.id.cb_check);
        tap(login, R.id.btn_login);

        awaitStarted(NavigationActivity.class);
        assertLoggedInAs(server.state.userByPhone(PHONE));
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        User user = userWithPassword("abc12345");
        LoginRegisterActivity login = launch(LoginRegisterActivity.class, new Intent()).get();
        tap(login, R.id.tv_forget_pwd);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find, R.id.et_name, PHONE);
        tap(find, R.id.btn_login);
        VerifyCodeActivity verify = next(VerifyCodeActivity.class);
        type(verify, R.id.et_code, "123456");
        tap(verify, R.id.btn_next);
        SetLoginPwdActivity setPassword = next(SetLoginPwdActivity.class);
        type(setPassword, R.id.et_pwd, "new12345");
        tap(setPassword, R.id.btn_confirm);
        // Confirming the new password must finish the set-password screen, and with it the verify
        // and find screens before it.
        waitUntil("the reset to finish", setPassword::isFinishing);
        assertTrue(verify.isFinishing());
        assertTrue(find.isFinishing());

        passwordLogin(PHONE, "new12345");

        awaitStarted(NavigationActivity.class);
        assertLoggedInAs(user);
    }

    /** What WeChat sends back to the app after the user allowed the login. */
    private static Intent weChatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The state and token key go into the bundle beside the code, as the SDK's answer carries
        // them.
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // The ContextWrapper reports com.tencent.mm as its package, so the message reaches the app
        // as coming from WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The intent that started the entry screen; callers launch the screen from it.
        return awaitStarted(WXEntryActivity.class);
    }

    @Test
    public void weChatLoginOfAnUnboundAccountBindsAPhoneAndLogsIn() {
        LoginRegisterActivity login = launch(LoginRegisterActivity.class, new Intent()).get();
        tap(login, R.id.iv_wx_login);
        launch(WXEntryActivity.class, weChatAnswers("wx-code-1"));

        BindingPhoneActivity binding = next(BindingPhoneActivity.class);
        type(binding, R.id.et_name, PHONE);
        tap(binding, R.id.btn_login);
        VerifyCodeActivity verify = next(VerifyCodeActivity.class);
        type(verify, R.id.et_code, "123456");
        tap(verify, R.id.btn_next);

        awaitStarted(NavigationActivity.class);
        User user = server.state.userByPhone(PHONE);
        assertLoggedInAs(user);
        // The open id is the code with a wx_ prefix (wx-code-1 gives wx_wx-code-1), and binding
        // the phone stores it on the new user.
        assertEquals("wx_wx-code-1", user.wxOpenId);
    }

    @Test
    public void aSecondWeChatAnswerToTheOpenEntryScreenIsTheOneHandled() {
        LoginRegisterActivity login = launch(LoginRegisterActivity.class, new Intent()).get();
        tap(login, R.id.iv_wx_login);
        // Android hands each screen its own copy (Robolectric would update this object on the next answer).
        ActivityController<WXEntryActivity> entry = launch(WXEntryActivity.class, new Intent(weChatAnswers("wx-code-1")));
        assertEquals("wx_wx-code-1", awaitStarted(BindingPhoneActivity.class).getStringExtra("openId"));

        // The second answer reaches the already open entry screen through newIntent, and the next
        // binding screen must carry the second code's id, wx_wx-code-2.
        entry.newIntent(new Intent(weChatAnswers("wx-code-2")));

        assertEquals("wx_wx-code-2", awaitStarted(BindingPhoneActivity.class).getStringExtra("openId"));
    }

    @Test
    public void alipayLoginOfAnUnboundAccountAsksForAPhone() {
        LoginRegisterActivity login = launch(LoginRegisterActivity.class, new Intent()).get();
        // Queues a successful answer for the next Alipay auth; its auth_code ali-code-1 is
        // expected to become aliId ali_ali-code-1.
        AuthTask.answerNext("9000", "success=true&result_code=200&auth_code=ali-code-1", "");

        tap(login, R.id.iv_ali_login);

        Intent binding = awaitStarted(BindingPhoneActivity.class);
        assertEquals("ali_ali-code-1", binding.getStringExtra("aliId"));
        // Only the presence of a token is checked, not its value.
        assertNotNull(binding.getStringExtra("aliToken"));
    }

    @Test
    public void loginOfAnAccountBeingCancelledOffersToRevokeTheCancellation() {
        User user = userWithPassword("abc12345");
        // With loginOutIng at 1 the password login ends on the dialog that offers to revoke the
        // cancellation.
        user.loginOutIng = 1;

        passwordLogin(PHONE, "abc12345");
        waitForAlert("撤销注销");
        tap(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤销注销"));

        waitForAlert("已撤销注销,请重新登录");
        // After revoking, the server flag is back to 0, yet the user is not logged in and is told
        // to log in again.
        assertEquals(0, user.loginOutIng);
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void alipayLoginOfAnAccountBeingCancelledRevokesThatAccountsCancellation() {
        User user = server.state.newUser(PHONE);
        // The aliId is preset to the id that ali-code-2 maps to, so the Alipay login finds this
        // existing user.
        user.aliId = "ali_ali-code-2";
        user.loginOutIng = 1;
        LoginRegisterActivity login = launch(LoginRegisterActivity.class, new Intent()).get();
        AuthTask.answerNext("9000", "success=true&result_code=200&auth_code=ali-code-2", "");

        tap(login, R.id.iv_ali_login);
        waitForAlert("撤销注销");
        tap(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤销注销"));

        waitForAlert("已撤销注销,请重新登录");
        assertEquals(0, user.loginOutIng);
    }
}
