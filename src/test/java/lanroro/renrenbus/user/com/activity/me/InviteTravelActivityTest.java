/*
 * Tests the invite screen. It loads the user's invite page in a WebView with the session token
 * appended, and from the invite button it offers a 生成海报 dialog whose poster can be saved to the
 * gallery or shared. open waits for the loading dialog to close and openPoster waits for the
 * poster image to be set, so every test acts on a loaded screen. Saving is checked by capturing
 * the bytes the content resolver receives, the missing permission by its toast and by the absence
 * of inserts, and the missing session by the server's message shown as a toast.
 */
package lanroro.renrenbus.user.com.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;
import standin.RecommendRoutes;

public class InviteTravelActivityTest extends AppTestCase {

    /**
     * The token is returned because the page URL is expected to carry it as its token query
     * parameter.
     */
    private String logIn() {
        String token = server.state.login(server.state.newUser("13800000001").id);
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
        return token;
    }

    /** Opens the screen as the Me tab does (with the user's invite page) and waits for the poster to load. */
    private InviteTravelActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteTravelActivity.class)
                .putExtra("linkUrl", server.baseUrl() + RecommendRoutes.INVITE_PAGE);
        InviteTravelActivity screen = launch(InviteTravelActivity.class, intent).get();
        // The dialog is captured right after launch, so the wait follows this loading dialog and
        // not whatever dialog is latest later on.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the poster to load", () -> !loading.isShowing());
        return screen;
    }

    /** Invite -> "生成海报": the poster dialog, once its picture shows. */
    private static Dialog openPoster(InviteTravelActivity screen) {
        screen.findViewById(R.id.btn_invite_earn_cash).performClick();
        Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生成海报").performClick();
        // Read after the 生成海报 click, the latest dialog is the poster, no longer the invite choice
        // dialog.
        Dialog poster = ShadowDialog.getLatestDialog();
        ImageView picture = poster.findViewById(R.id.iv_poster);
        waitUntil("the poster picture", () -> picture.getDrawable() != null);
        return poster;
    }

    @Test
    public void invitePosterIsSavedToTheGallery() {
        String token = logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InviteTravelActivity screen = open();
        // The screen appends "?token=" and the session token to the linkUrl extra before loading
        // it.
        assertEquals(server.baseUrl() + RecommendRoutes.INVITE_PAGE + "?token=" + token,
                shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
        Dialog poster = openPoster(screen);
        // The phone's gallery: the next image it stores.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The stream is registered for the gallery's first item URI, so the bytes the screen
        // writes there can be read back below.
        shadowOf(screen.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);

        Views.withText(poster.getWindow().getDecorView(), "保存到相册").performClick();

        waitUntil("the saved message", () -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Decoding the captured bytes shows a whole image was written, and its size is that of the
        // poster.
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        assertEquals(150, saved.getWidth());   // the small poster
        assertEquals(240, saved.getHeight());
    }

    @Test
    public void savingWithoutTheStoragePermissionSendsTheUserToSettings() {
        logIn();
        InviteTravelActivity screen = open();
        Dialog poster = openPoster(screen);

        Views.withText(poster.getWindow().getDecorView(), "保存到相册").performClick();

        assertEquals("请在本地设置中手动获取读写权限", ShadowToast.getTextOfLatestToast());
        // No insert statements means no gallery entry was created.
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void sharingThePosterWithoutWeChatLeavesTheUserOnThePoster() {
        logIn();
        InviteTravelActivity screen = open();
        Dialog poster = openPoster(screen);

        Views.withText(poster.getWindow().getDecorView(), "朋友圈").performClick();

        // The SDK finds no WeChat to hand the picture to; this screen has no message of its own for that.
        assertTrue(poster.isShowing());
        // Nothing started and no toast: sharing leaves no visible trace beyond the poster staying
        // open.
        assertNull(nextStarted());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutASessionTheServersMessageIsShown() {
        // An empty token means no session; the page request is refused, and the server's error
        // text is what the toast shows.
        ProjectApplication.accessToken = "";

        open();

        assertEquals("Access-Token无效,登录信息已失效", ShadowToast.getTextOfLatestToast());
    }
}
