/*
 * Drives the profile editing screen under Robolectric against the test server. Each test logs in,
 * sets the nickname the server will return and opens the screen. It waits until that nickname is
 * shown, then edits and taps the complete button. A save counts once the screen is finishing, and
 * is then checked on the user object or in the server's stored profile.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

public class EditInfoActivityTest extends MeTestCase {

    /**
     * The nickname is set before the screen is built so the profile the screen loads carries it.
     * Waiting for the field to show it means the load has landed, so a late answer cannot
     * overwrite a later edit.
     */
    private EditInfoActivity openWithNickname(User user, String nickName) {
        user.nickName = nickName;
        EditInfoActivity screen = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.et_user_name);
        waitUntil("the profile", () -> nickName.equals(name.getText().toString()));
        return screen;
    }

    @Test
    public void anEditedNicknameIsSaved() {
        User user = logIn();
        EditInfoActivity screen = openWithNickname(user, "旧昵称");

        ((EditText) screen.findViewById(R.id.et_user_name)).setText("新昵称");
        tap(screen.findViewById(R.id.tv_complete));

        waitUntil("the profile to be saved", screen::isFinishing);
        assertEquals("新昵称", user.nickName);
    }

    @Test
    public void thePickedIndustryIsSaved() {
        User user = logIn();
        EditInfoActivity screen = openWithNickname(user, "小王");

        tap(screen.findViewById(R.id.rl_industry));
        Intent request = awaitStarted(IndustryActivity.class);
        IndustryActivity picker = launch(IndustryActivity.class, request).get();
        waitUntil("the industries", () -> Views.withText(picker.findViewById(R.id.rv_list), "旅游服务") != null);
        tap(rowOf(Views.withText(picker.findViewById(R.id.rv_list), "旅游服务")));
        ShadowActivity shadowPicker = shadowOf(picker);
        // The picker's result is not delivered by itself. The result code and intent it set are
        // handed to the editing screen by hand, before the complete tap that saves them.
        shadowOf(screen).receiveResult(request, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        tap(screen.findViewById(R.id.tv_complete));

        waitUntil("the profile to be saved", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        assertEquals("旅游服务", server.state.profile(user.id).get("industry"));
    }
}
