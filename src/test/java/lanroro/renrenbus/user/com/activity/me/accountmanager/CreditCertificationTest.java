/*
 * Tests the credit certification screens by launching each one from the kind of intent the status
 * callback builds, then driving it with taps and typed text against the in-process server. Every
 * assertion reads back that server's state or the intents the screens start. openEnterpriseForm
 * goes from the identity screen through its choice dialog to the enterprise form. sendCode
 * requests an SMS code, waits until the server has issued a token for that phone, and only then
 * copies the code into the form. Each test logs in first, and the user that login returns is the
 * record the assertions inspect.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;
import standin.User;

/**
 * The credit-account certification chain. Nothing in the app calls the Me tab's loadAgreement, whose
 * answer (MineActivity.showPersonalAuth) opens IdentityAuthActivity, MineCreditActivity or
 * CreditAuthFailActivity by the certification's status, so the chain starts from the intents that
 * callback builds.
 */
public class CreditCertificationTest extends MeTestCase {

    /**
     * This differs from PHONE on purpose. The second sendCode waits for a token for its own
     * number, so it cannot be satisfied by the token the first request already produced.
     */
    private static final String LEGAL_PHONE = "13900005678";

    /**
     * Used for screens this class opens directly rather than by following the callback. The
     * application context serves as the package context.
     */
    private static Intent intentFor(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The identity screen, then its enterprise choice: the enterprise form. */
    private static EnterPriseAuthActivity openEnterpriseForm() {
        IdentityAuthActivity identity = launch(IdentityAuthActivity.class, intentFor(IdentityAuthActivity.class)).get();
        tap(identity.findViewById(R.id.btn_auth));
        // The choice dialog only exists after the auth button tap, so the latest dialog is that
        // one.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_enterprise_auth_view));
        // awaitStarted gives the intent the identity screen started, so launching it builds the
        // form with whatever extras the choice put in.
        return launch(EnterPriseAuthActivity.class, awaitStarted(EnterPriseAuthActivity.class)).get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void sendCode(Activity screen, String phone, int buttonId, int fieldId) {
        tap(screen.findViewById(buttonId));
        // A token's first element is the phone it was sent to. Waiting for a match ensures the
        // code is issued before it is typed, instead of racing the request.
        waitUntil("the code to " + phone, () -> server.state.smsTokens.values().stream().anyMatch(t -> t[0].equals(phone)));
        type(screen, fieldId, server.state.smsCode);
    }

    @Test
    public void theIdentityChoiceOpensThePersonalOrTheEnterpriseForm() {
        logIn();
        IdentityAuthActivity identity = launch(IdentityAuthActivity.class, intentFor(IdentityAuthActivity.class)).get();

        // The same identity screen is reused, and the second button tap raises a new dialog that
        // getLatestDialog picks up.
        tap(identity.findViewById(R.id.btn_auth));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_personal_auth_view));
        launch(PersonalAuthActivity.class, awaitStarted(PersonalAuthActivity.class));

        tap(identity.findViewById(R.id.btn_auth));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_enterprise_auth_view));
        Intent enterprise = awaitStarted(EnterPriseAuthActivity.class);
        // The enterprise choice here sends type 0. The update path from the credit profile sends
        // 1, as the last test checks.
        assertEquals(0, enterprise.getIntExtra("type", -1));
        launch(EnterPriseAuthActivity.class, enterprise);
    }

    @Test
    public void anEnterpriseSubmissionIsStoredPendingAndShowsTheSuccessScreen() {
        User user = logIn();
        EnterPriseAuthActivity form = openEnterpriseForm();
        type(form, R.id.et_company_name, "杭州青山旅游有限公司");
        type(form, R.id.et_company_code, "91330106MA00000123");
        type(form, R.id.et_legal_person_name, "李明");
        type(form, R.id.et_legal_person_id_card, "330106198001011234");
        type(form, R.id.et_legal_person_phone_number, LEGAL_PHONE);
        sendCode(form, LEGAL_PHONE, R.id.tv_get_legal_person_verify_code, R.id.et_legal_person_verify_code);
        type(form, R.id.et_applicant_name, "王五");
        type(form, R.id.et_phone_number, PHONE);
        sendCode(form, PHONE, R.id.tv_get_verify_code, R.id.et_verify_code);
        tap(form.findViewById(R.id.btn_auth));
        // The submit raises a confirmation dialog, and the success screen follows only after
        // confirming it.
        tap(inLatestDialog("确定"));

        CreditAuthSuccessActivity success = launch(CreditAuthSuccessActivity.class,
                awaitStarted(CreditAuthSuccessActivity.class)).get();
        assertEquals("企业认证", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        Map<String, Object> stored = server.state.companyAuths.get(user.id);
        assertEquals("杭州青山旅游有限公司", stored.get("companyName"));
        assertEquals("王五", stored.get("applicationPerson"));
        // authType 2 is the enterprise kind, the same value that titles the fail screen as
        // enterprise. authStatus 0 is the pending state the submission leaves the user in.
        assertEquals(2, user.authType);
        assertEquals(0, user.authStatus);

        tap(success.findViewById(R.id.btn_go_to_order));
        awaitStarted(NavigationActivity.class);
    }

    @Test
    public void theFaceCheckClosesWithItsResultOnlyWhenItPasses() {
        User user = logIn();
        EnterPriseAuthActivity form = openEnterpriseForm();
        type(form, R.id.et_applicant_name, "王五");
        type(form, R.id.et_applicant_card, "33010619900101123X");
        tap(form.findViewById(R.id.ll_face_recognition_view));
        Intent started = awaitStarted(FaceRecognitionActivity.class);
        // The face screen is started for a result with request code 123, which is how the form
        // receives its outcome.
        assertEquals(123, shadowOf(form).getNextStartedActivityForResult().requestCode);
        assertEquals("王五", started.getStringExtra("name"));

        FaceRecognitionActivity face = launch(FaceRecognitionActivity.class, started).get();
        tap(face.findViewById(R.id.btn_start_face_recognition));
        // The user is not yet in faceChecksPassed, so the check fails with an alert and the screen
        // must stay open.
        awaitAlert("人脸识别未通过");
        assertFalse(face.isFinishing());

        // Adding the id makes the very next check pass on the same screen, without relaunching it.
        server.state.faceChecksPassed.add(user.id);
        tap(face.findViewById(R.id.btn_start_face_recognition));
        waitUntil("the face check to close", face::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // A passed check also records the applicant name as the user's real name on the server.
        assertEquals("王五", user.realName);
    }

    @Test
    public void aRefusedCertificationShowsTheFailScreenWhichLeadsToResubmit() {
        logIn();
        // The authType extra alone selects the title. With 2 it reads as enterprise certification.
        CreditAuthFailActivity fail = launch(CreditAuthFailActivity.class,
                intentFor(CreditAuthFailActivity.class).putExtra("authType", 2)).get();
        assertEquals("企业认证", ((TextView) fail.findViewById(R.id.tv_title)).getText().toString());

        tap(fail.findViewById(R.id.btn_resubmit));
        awaitStarted(IdentityAuthActivity.class);
    }

    @Test
    public void theCreditProfileShowsTheCertificationTheServerHolds() {
        User user = logIn();
        // The name and type are set on the server's user before approval so the profile request
        // returns them.
        user.realName = "张三";
        user.authType = 1;
        server.state.approveAuth(user.id);
        MineCreditActivity credit = launch(MineCreditActivity.class, intentFor(MineCreditActivity.class)).get();

        TextView name = credit.findViewById(R.id.tv_user_name);
        // The profile arrives asynchronously, so the test waits for the name before checking the
        // buttons. With authType 1 the enterprise update button shows and the travel agency one is
        // gone.
        waitUntil("the profile", () -> "张三".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, credit.findViewById(R.id.btn_update_enter_prise_auth).getVisibility());
        assertEquals(View.GONE, credit.findViewById(R.id.btn_update_travel_agency_auth).getVisibility());

        tap(credit.findViewById(R.id.btn_update_enter_prise_auth));
        tap(inLatestDialog("确定"));
        // Updating from the profile sends type 1, unlike the 0 sent from the identity choice.
        assertEquals(1, awaitStarted(EnterPriseAuthActivity.class).getIntExtra("type", -1));
    }
}
