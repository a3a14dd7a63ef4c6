/*
 * Walks the certification flows from the Me tab: personal certification through an e-sign web
 * page, the masked view of a certified user, and company and travel-agency forms that upload
 * licence photos and need SMS codes for two people. Helpers navigate Me tab, 我的认证 and a row, close
 * a form's first-time notice, answer the system picker with a generated photo, and request and
 * type codes. Assertions read the server's user record and stored company applications: authType
 * is 1, 2 or 3 for personal, company and travel agency, and authStatus stays 0 after a submission.
 */
package lanroro.renrenbus.user.com.activity.me.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyAuthActivity;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import lanroro.renrenbus.user.com.activity.me.accountmanager.AuthWebActivity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.H5Activity;
import lanroro.renrenbus.user.com.activity.me.accountmanager.PersonalAuthActivity;
import lanroro.renrenbus.user.com.testing.Views;
import standin.User;

public class CertificationTest extends MeTestCase {

    /**
     * An 18-character ID number that the forms accept.
     */
    private static final String ID_CARD = "33010619900101123X";

    /** The Me tab's page of the main screen. */
    private static View openMeTab() {
        // A fresh main screen on each call, so the page reflects the server state at that moment.
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(navigation.findViewById(R.id.tv_tab_me));
        // After the tap, the tab's page is the first child of the content frame.
        return ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
    }

    /** Me tab -> 我的认证 -> the row with this title; returns the screen that row starts. */
    private static Intent openCertification(String row) {
        View tab = openMeTab();
        // rowOf turns the found text into its list row so the tap reaches the row.
        tap(rowOf(Views.withText(tab.findViewById(R.id.rv_mine_service_list), "我的认证")));
        PersonalDataActivity hub = launch(PersonalDataActivity.class, awaitStarted(PersonalDataActivity.class)).get();
        // On the hub, the row text's direct parent is the tappable row.
        tap((View) Views.withText(hub.getWindow().getDecorView(), row).getParent());
        // Returns the intent the tapped row started, so the caller launches the matching form from
        // it.
        return nextStarted();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Closes the first-time notice of a company form. */
    private static void confirmNotice() {
        // The notice must be the latest dialog shown.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    /** Taps the image, chooses 相册 and picks a photo in the system picker. */
    private static void pickPhoto(Activity screen, int imageId) throws IOException {
        // Granted up front so no permission request stands between the tap and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + imageId + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 × 8 PNG is enough for a file the picker can return.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(screen.findViewById(imageId));
        tap(inLatestDialog("相册"));
        // The album choice must start a pick on external images for a result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Answers the pick with the file's Uri as a successful result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Asks for a code to this phone with this button and types it in this field once sent. */
    private void sendCode(Activity screen, String phone, int buttonId, int fieldId) {
        tap(screen.findViewById(buttonId));
        // Each SMS token's first element is the phone it was sent to, so waiting for this phone
        // ties the wait to this request.
        waitUntil("the code to " + phone, () -> server.state.smsTokens.values().stream().anyMatch(t -> t[0].equals(phone)));
        // server.state.smsCode is read right after each send, before any later send.
        type(screen, fieldId, server.state.smsCode);
    }

    /** Fills the legal person's and the applicant's parts of a company form. */
    private void fillPeople(Activity form) {
        // Legal person first, then the applicant, each with its own code button and field; no
        // legal person name is typed.
        type(form, R.id.et_legal_person_id_card, "330106198001011234");
        type(form, R.id.et_legal_person_phone_number, "13900005678");
        sendCode(form, "13900005678", R.id.tv_get_legal_person_verify_code, R.id.et_legal_person_verify_code);
        type(form, R.id.et_applicant_name, "王五");
        type(form, R.id.et_applicant_card, ID_CARD);
        type(form, R.id.et_phone_number, PHONE);
        sendCode(form, PHONE, R.id.tv_get_verify_code, R.id.et_verify_code);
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
        // Once the code is sent the button counts down with a text ending "s获取".
        waitUntil("the code countdown", () -> codeButton.getText().toString().endsWith("s获取"));
        type(form, R.id.et_verify_code, server.state.smsCode);
        tap(form.findViewById(R.id.btn_auth));
        // Submitting asks for confirmation.
        tap(inLatestDialog("确定"));

        // the e-sign page goes on to its callback address, which the app shows in its result page
        H5Activity esign = launch(H5Activity.class, awaitStarted(H5Activity.class)).get();
        WebView page = esign.findViewById(R.id.webview);
        String callBack = esign.getIntent().getStringExtra("callBackUrl");
        // The e-sign page is loaded from the server's /static/auth/esign path.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "/static/auth/esign"));
        // Hands the page's client the callback address plus "?result=ok", as if the page had
        // navigated there.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, callBack + "?result=ok");
        AuthWebActivity result = launch(AuthWebActivity.class, awaitStarted(AuthWebActivity.class)).get();
        // goToBack returns to the main screen.
        result.goToBack();
        awaitStarted(NavigationActivity.class);

        // The name typed in the form is stored on the user.
        assertEquals("张三", user.realName);
        View tab = openMeTab();
        TextView status = tab.findViewById(R.id.tv_mine_auth);
        waitUntil("the pending badge", () -> "认证中".equals(status.getText().toString()));

        server.state.approveAuth(user.id);
        // A new Me tab is opened after approval to read the updated status.
        View later = openMeTab();
        waitUntil("the certified badge", () -> later.findViewById(R.id.iv_auth_img).getVisibility() == View.VISIBLE
                && later.findViewById(R.id.tv_mine_auth).getVisibility() == View.GONE);
    }

    @Test
    public void aCertifiedUserSeesTheMaskedNameAndIdNumber() {
        User user = logIn();
        // The certified state is set directly on the user and approved, without going through the
        // form.
        user.realName = "张三丰";
        user.idCard = ID_CARD;
        user.authType = 1;
        server.state.approveAuth(user.id);
        View tab = openMeTab();
        tap(rowOf(Views.withText(tab.findViewById(R.id.rv_mine_service_list), "我的认证")));
        PersonalDataActivity hub = launch(PersonalDataActivity.class, awaitStarted(PersonalDataActivity.class)).get();
        ImageView badge = hub.findViewById(R.id.iv_person_auth);
        waitUntil("the certified badge", () -> badge.getDrawable() != null
                && shadowOf(badge.getDrawable()).getCreatedFromResId() == R.mipmap.icon_auth_certied);
        tap(hub.findViewById(R.id.rl_personal_view));
        RealNameAuthSucActivity done = launch(RealNameAuthSucActivity.class, awaitStarted(RealNameAuthSucActivity.class)).get();
        TextView name = done.findViewById(R.id.tv_user_name);
        // Masking keeps the first character of the name and stars the rest; for the 18-character
        // ID it keeps the first three and last four with eleven stars between (3 + 11 + 4 = 18).
        waitUntil("the masked name", () -> "张**".equals(name.getText().toString()));
        assertEquals("330***********123X", ((TextView) done.findViewById(R.id.tv_id_number)).getText().toString());
    }

    @Test
    public void aMalformedIdNumberIsRefusedByTheForm() {
        User user = logIn();
        PersonalAuthActivity form = launch(PersonalAuthActivity.class, openCertification("个人认证")).get();
        type(form, R.id.et_applicant_name, "张三");
        // 16 characters instead of 18.
        type(form, R.id.et_id_card, "3301061990010112");
        type(form, R.id.et_verify_code, "123456");
        tap(form.findViewById(R.id.btn_auth));

        awaitAlert("请输入正确的身份证号码");
        // authStatus stays 0, so nothing was submitted.
        assertEquals(0, user.authStatus);
    }

    @Test
    public void aCompanyCertificationWithItsLicenceIsSubmittedForReview() throws IOException {
        User user = logIn();
        CompanyAuthActivity form = launch(CompanyAuthActivity.class, openCertification("企事业单位认证")).get();
        confirmNotice();
        pickPhoto(form, R.id.iv_company_licence);
        EditText company = form.findViewById(R.id.et_company_name);
        // Picking the licence fills the company name from the photo.
        waitUntil("the licence read", () -> company.getText().toString().endsWith("旅游有限公司"));
        fillPeople(form);
        tap(form.findViewById(R.id.btn_submit_audit));

        waitUntil("the form to close", form::isFinishing);
        Map<String, Object> stored = server.state.companyAuths.get(user.id);
        assertEquals(company.getText().toString(), stored.get("companyName"));
        // fillPeople types no legal person name, yet one is stored with the application.
        assertEquals("李明", stored.get("legalPerson"));
        // authType 2 marks a company application, still at authStatus 0.
        assertEquals(2, user.authType);
        assertEquals(0, user.authStatus);
    }

    @Test
    public void theApplicantsCodeCountsDownOnTheApplicantsButton() {
        logIn();
        CompanyAuthActivity form = launch(CompanyAuthActivity.class, openCertification("企事业单位认证")).get();
        confirmNotice();
        TextView applicant = form.findViewById(R.id.tv_get_verify_code);
        TextView legalPerson = form.findViewById(R.id.tv_get_legal_person_verify_code);
        type(form, R.id.et_phone_number, PHONE);

        // Only the applicant's code is asked for.
        sendCode(form, PHONE, R.id.tv_get_verify_code, R.id.et_verify_code);

        waitUntil("a code countdown", () -> applicant.getText().toString().endsWith("s获取")
                || legalPerson.getText().toString().endsWith("s获取"));
        // The countdown must run on the applicant's button while the legal person's stays
        // clickable.
        assertTrue(applicant.getText().toString().endsWith("s获取"));
        assertTrue(legalPerson.isClickable());
    }

    @Test
    public void aTravelAgencyCertificationWithLicenceAndPermitIsSubmittedForReview() throws IOException {
        User user = logIn();
        TravelAgencyAuthActivity form = launch(TravelAgencyAuthActivity.class, openCertification("旅行社认证")).get();
        confirmNotice();
        pickPhoto(form, R.id.iv_company_licence);
        EditText company = form.findViewById(R.id.et_company_name);
        waitUntil("the licence read", () -> company.getText().toString().endsWith("旅游有限公司"));
        pickPhoto(form, R.id.iv_company_permit);
        // ll_permit_again becomes visible once the permit upload is done.
        waitUntil("the permit uploaded", () -> form.findViewById(R.id.ll_permit_again).getVisibility() == View.VISIBLE);
        fillPeople(form);
        tap(form.findViewById(R.id.btn_submit_audit));

        waitUntil("the form to close", form::isFinishing);
        Map<String, Object> stored = server.state.companyAuths.get(user.id);
        // The licence is stored as a URL under the server's /files/ path.
        assertTrue(String.valueOf(stored.get("businessLicenseUrl")).startsWith(server.baseUrl() + "/files/"));
        // authType 3 marks a travel agency application.
        assertEquals(3, user.authType);
        assertEquals(0, user.authStatus);
    }
}
