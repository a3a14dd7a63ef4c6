package lanroro.renrenbus.user.com.activity.me.accountmanager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;

/**
 * The credit-account certification chain. Nothing in the app calls the Me tab's loadAgreement, whose
 * answer (MineActivity.showPersonalAuth) opens IdentityAuthActivity, so the chain starts from the
 * intent that callback builds.
 */
public class CreditCertificationTest extends MeTestCase {

    @Test
    public void theIdentityChoiceOpensThePersonalOrTheEnterpriseForm() {
        logIn();
        IdentityAuthActivity identity = launch(IdentityAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IdentityAuthActivity.class)).get();

        tap(identity.findViewById(R.id.btn_auth));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_personal_auth_view));
        launch(PersonalAuthActivity.class, awaitStarted(PersonalAuthActivity.class));

        tap(identity.findViewById(R.id.btn_auth));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_enterprise_auth_view));
        Intent enterprise = awaitStarted(EnterPriseAuthActivity.class);
        assertEquals(0, enterprise.getIntExtra("type", -1));
        launch(EnterPriseAuthActivity.class, enterprise);
    }
}
