/*
 * Tests the Me tab inside NavigationActivity: its header shows the cached or the server's
 * nickname, logged-out taps lead to login, and logging in, editing the profile and logging out
 * each change the header. openMeTab builds the main screen, taps the Me tab and takes the first
 * child of fl_tab_content as the tab's root; the tests then drive the activities started from it
 * and wait for tv_mine_phone to show the change. The nickname is often changed on the server after
 * logIn has cached the old one, so only the server's answer can show the new name.
 */
package lanroro.renrenbus.user.com.activity.me;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.login.LoginActivity;
import lanroro.renrenbus.user.com.activity.login.LoginRegisterActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.EditInfoActivity;
import lanroro.renrenbus.user.com.activity.me.personaldata.SetUpActivity;
import lanroro.renrenbus.user.com.testing.Views;
import lanroro.renrenbus.user.com.util.Md5Util;
import standin.User;

public class MineActivityTest extends MeTestCase {

    /** The Me tab's page of the main screen, as the user opens it. */
    private View openMeTab() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(navigation.findViewById(R.id.tv_tab_me));
        // the tab's screen has its own window: its views are found from that window's root
        return ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
    }

    private static void awaitName(View tab, String name) {
        TextView header = tab.findViewById(R.id.tv_mine_phone);
        waitUntil("the header to show " + name, () -> name.equals(header.getText().toString()));
    }

    private static View serviceRow(View tab, String title) {
        return rowOf(Views.withText(tab.findViewById(R.id.rv_mine_service_list), title));
    }

    @Test
    public void showsTheLoggedInUsersNickname() {
        User user = logIn();
        // Changed after logIn cached the old name, so seeing this name shows that the tab asked
        // the server.
        user.nickName = "旅行的小王";

        View tab = openMeTab();

        awaitName(tab, "旅行的小王");
        // tv_go_login is hidden once a user is shown.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_go_login).getVisibility());
    }

    @Test
    public void aLoggedOutUsersTapsGoToLogin() {
        View tab = openMeTab();

        // Without a session, both the service row and the wallet entry start LoginActivity.
        tap(serviceRow(tab, "我的收藏"));
        awaitStarted(LoginActivity.class);
        tap(tab.findViewById(R.id.tv_mine_wallet));
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void aLoginFromTheTabShowsTheUserWhenTheMainScreenReturns() {
        ActivityController<NavigationActivity> navigation = Robolectric.buildActivity(NavigationActivity.class).setup();
        tap(navigation.get().findViewById(R.id.tv_tab_me));
        // The account exists on the server with no session stored; the login screen has to create
        // it.
        User user = server.state.newUser(PHONE);
        user.passwordMd5 = Md5Util.md5("abc12345");
        user.nickName = "旅行的小王";

        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        tap(login.findViewById(R.id.cb_check));
        tap(login.findViewById(R.id.btn_login));
        // Login ends by starting NavigationActivity; handing that intent to the existing
        // controller runs the new-intent path on the same screen, whose Me tab must then show the
        // user.
        navigation.newIntent(awaitStarted(NavigationActivity.class));

        awaitName(((ViewGroup) navigation.get().findViewById(R.id.fl_tab_content)).getChildAt(0), "旅行的小王");
    }

    @Test
    public void anEditedNicknameShowsOnReturn() {
        User user = logIn();
        user.nickName = "旧昵称";
        View tab = openMeTab();
        awaitName(tab, "旧昵称");

        // The avatar starts EditInfoActivity; the test launches it from the started intent, since
        // Robolectric does not create started activities by itself.
        tap(tab.findViewById(R.id.iv_mine_heard));
        EditInfoActivity edit = launch(EditInfoActivity.class, awaitStarted(EditInfoActivity.class)).get();
        EditText name = edit.findViewById(R.id.et_user_name);
        // The field is filled from the server's profile; typing before it arrives could be
        // overwritten.
        waitUntil("the profile", () -> "旧昵称".equals(name.getText().toString()));
        name.setText("新昵称");
        tap(edit.findViewById(R.id.tv_complete));

        // The tab view kept from before must update once the edit screen completes.
        awaitName(tab, "新昵称");
    }

    @Test
    public void logoutShowsTheTabLoggedOut() {
        User user = logIn();
        View tab = openMeTab();
        awaitName(tab, user.nickName);
        // The cached name shows at once; the user info's own answer marks the header 未认证.
        waitUntil("the user info", () -> "未认证".equals(((TextView) tab.findViewById(R.id.tv_mine_auth)).getText().toString()));

        tap(serviceRow(tab, "设置"));
        SetUpActivity settings = launch(SetUpActivity.class, awaitStarted(SetUpActivity.class)).get();
        // Confirming in settings logs out and starts LoginActivity.
        tap(settings.findViewById(R.id.tv_confirm_finish));

        awaitStarted(LoginActivity.class);
        waitUntil("the logged-out header", () -> tab.findViewById(R.id.tv_go_login).getVisibility() == View.VISIBLE);
        // The header name is emptied, not left showing the old user.
        assertEquals("", ((TextView) tab.findViewById(R.id.tv_mine_phone)).getText().toString());
    }
}
