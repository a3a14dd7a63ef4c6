/*
 * Drives the change-login-password flow through Robolectric against the test server. Each test
 * logs in, sets the server user's stored MD5 password hash, opens the edit form from the password
 * menu and submits an old and a new password. The first test checks that the hash changes and that
 * a fresh login with the new password gets a token the server maps to the same user. The second
 * checks that a wrong old password leaves both the form and the hash as they were. The third swaps
 * in a service whose HTTP client always answers 500 and checks that the loading dialog closes.
 */
package lanroro.renrenbus.user.com.activity.me.editpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.LoginRegisterActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.Md5Util;
import standin.User;

public class ChangePasswordActivityTest extends MeTestCase {

    /**
     * Builds the password menu, taps its login-password row, then launches the intent that tap
     * started, so the form receives whatever extras the menu put in it.
     */
    private EditPasswordActivity openLoginPasswordForm() {
        ChangePasswordActivity menu = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        tap(menu.findViewById(R.id.ll_change_login_pwd));
        return launch(EditPasswordActivity.class, awaitStarted(EditPasswordActivity.class)).get();
    }

    /**
     * The same new password goes into both the new and the confirm fields, so the tests differ
     * only in the old password typed; tapping tv_sure sends the request.
     */
    private static void fill(EditPasswordActivity form, String oldPwd, String newPwd) {
        ((EditText) form.findViewById(R.id.et_oldpwd)).setText(oldPwd);
        ((EditText) form.findViewById(R.id.et_newpwd)).setText(newPwd);
        ((EditText) form.findViewById(R.id.et_confirm_newpwd)).setText(newPwd);
        tap(form.findViewById(R.id.tv_sure));
    }

    @Test
    public void changesTheLoginPassword() {
        User user = logIn();
        // Writing the hash straight onto the server's user record makes old123 the current
        // password without going through the app.
        user.passwordMd5 = Md5Util.md5("old123");
        EditPasswordActivity form = openLoginPasswordForm();

        fill(form, "old123", "new456");

        // Waiting for the form to finish lets the server's answer arrive before the stored hash is
        // read.
        waitUntil("the change to be saved", form::isFinishing);
        assertEquals(Md5Util.md5("new456"), user.passwordMd5);

        // Clearing the token forces the login screen to get a new one, so the final check rests on
        // the new password and not on the old session.
        ProjectApplication.accessToken = "";
        LoginRegisterActivity login = launch(LoginRegisterActivity.class, new Intent()).get();
        ((EditText) login.findViewById(R.id.et_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("new456");
        tap(login.findViewById(R.id.cb_check));
        tap(login.findViewById(R.id.btn_login));
        awaitStarted(NavigationActivity.class);
        // The server maps the token that the login stored back to a user id; matching user.id
        // shows that the new password opened the same account.
        assertEquals(Long.valueOf(user.id), server.state.userIdFor(ProjectApplication.accessToken));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        User user = logIn();
        user.passwordMd5 = Md5Util.md5("old123");
        EditPasswordActivity form = openLoginPasswordForm();

        fill(form, "guess1", "new456");

        // Polls for the refusal toast instead of sleeping for a fixed time.
        waitUntil("the server's answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(Md5Util.md5("old123"), user.passwordMd5);
    }

    @Test
    public void theLoadingDialogClosesWhenTheServerAnswersWithAnError() {
        User user = logIn();
        user.passwordMd5 = Md5Util.md5("old123");
        EditPasswordActivity form = openLoginPasswordForm();
        // The server fails the change with HTTP 500 (Retrofit gives the screen no body).
        OkHttpClient app = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        form.userService = ApiClient.getRetrofit().newBuilder()
                .client(app.newBuilder().addInterceptor(chain -> new Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(500)
                        .message("Internal Server Error").body(ResponseBody.create(null, "")).build()).build())
                .build().create(UserApi2.class);

        fill(form, "old123", "new456");

        // The loading dialog is captured right after the tap, while the request is pending, so the
        // wait watches that dialog and not a later one.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the loading dialog to close", () -> !loading.isShowing());
        assertFalse(form.isFinishing());
    }
}
