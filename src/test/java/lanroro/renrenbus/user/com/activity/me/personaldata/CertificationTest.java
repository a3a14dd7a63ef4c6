package lanroro.renrenbus.user.com.activity.me.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.activity.me.accountmanager.AuthWebActivity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.H5Activity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.PersonalAuthActivity;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

public class CertificationTest extends MeTestCase {

    private static final String ID_CARD = "33010619900101123X";

    /** The Me tab's page of the main screen. */
    private static View openMeTab() {
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(navigation.findViewById(R.id.tv_tab_me));
        return ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
    }

    /** Me tab -> 我的认证 -> the row with this title; returns the screen that row starts. */
    private static Intent openCertification(String row) {
        View tab = openMeTab();
        tap(rowOf(Views.withText(tab.findViewById(R.id.rv_mine_service_list), "我的认证")));
        PersonalDataActivity hub = launch(PersonalDataActivity.class, awaitStarted(PersonalDataActivity.class)).get();
        tap((View) Views.withText(hub.getWindow().getDecorView(), row).getParent());
        return nextStarted();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void personalCertificationIsPendingUntilApproved() {
        User user = logIn();
        Intent started = openCertification("个人认证");
        PersonalAuthActivity form = launch(PersonalAuthActivity.class, started).get();
        type(form, R.id.et_applicant_name, "张三");
        type(form, R.id.et_id_card, ID_CARD);
        tap(form.findViewById(R.id.tv_get_verify_code));
        TextView codeButton = form.findViewById(R.id.tv_get_verify_code);
        waitUntil("the code countdown", () -> codeButton.getText().toString().endsWith("s获取"));
        type(form, R.id.et_verify_code, server.state.smsCode);
        tap(form.findViewById(R.id.btn_auth));
        tap(inLatestDialog("确定"));

        // the e-sign page goes on to its callback address, which the app shows in its result page
        H5Activity esign = launch(H5Activity.class, awaitStarted(H5Activity.class)).get();
        WebView page = esign.findViewById(R.id.webview);
        String callBack = esign.getIntent().getStringExtra("callBackUrl");
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "/static/auth/esign"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callBack + "?result=ok");
        AuthWebActivity result = launch(AuthWebActivity.class, awaitStarted(AuthWebActivity.class)).get();
        result.goToBack();
        awaitStarted(NavigationActivity.class);

        assertEquals("张三", user.realName);
        View tab = openMeTab();
        TextView status = tab.findViewById(R.id.tv_mine_auth);
        waitUntil("the pending badge", () -> "认证中".equals(status.getText().toString()));

        server.state.approveAuth(user.id);
        View later = openMeTab();
        waitUntil("the certified badge", () -> later.findViewById(R.id.iv_auth_img).getVisibility() == View.VISIBLE
                && later.findViewById(R.id.tv_mine_auth).getVisibility() == View.GONE);
    }

    @Test
    public void aMalformedIdNumberIsRefusedByTheForm() {
        User user = logIn();
        PersonalAuthActivity form = launch(PersonalAuthActivity.class, openCertification("个人认证")).get();
        type(form, R.id.et_applicant_name, "张三");
        type(form, R.id.et_id_card, "3301061990010112");
        type(form, R.id.et_verify_code, "123456");
        tap(form.findViewById(R.id.btn_auth));

        awaitAlert("请输入正确的身份证号码");
        assertEquals(0, user.authStatus);
    }
}
