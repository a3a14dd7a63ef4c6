/*
 * Checks both outcomes of the Home label 旅行社包车, which depend on the user's certification fields in
 * the server state. A certified agency gets its city's companies; anyone else gets an alert that
 * leads to certification.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.custom.BookingTestCase;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyAuthActivity;
import lanroro.renrenbus.user.com.activity.main.TravelAgencyHomeActivity;

/** The Home tab's travel-agency channel: open to certified agencies, else certification. */
public class TravelAgencyChannelTest extends BookingTestCase {

    @Test
    public void aCertifiedAgencySeesTheCompaniesOfItsCity() {
        // authStatus 1 together with authType 3 is the pair this test treats as a certified
        // agency. Both are set before Home opens, so the label's check sees them.
        server.state.users.get(user).authStatus = 1;
        server.state.users.get(user).authType = 3;

        CompanyBookingTest.tapHomeLabel("旅行社包车");

        TravelAgencyHomeActivity channel = launch(TravelAgencyHomeActivity.class, awaitStarted(TravelAgencyHomeActivity.class)).get();
        RecyclerView rows = channel.findViewById(R.id.rv_list);
        waitUntil("the city's companies", () -> row(rows, "锦城旅游客运") != null && row(rows, "蓉城商务用车") != null);
        tap(row(rows, "锦城旅游客运"));
        assertNotNull(awaitStarted(CompanyDetailActivity.class));
    }

    @Test
    public void anUncertifiedUserIsAskedToCertifyFirst() {
        // authStatus -1 leaves the user uncertified, so the label shows the 去认证 alert instead of
        // the channel.
        server.state.users.get(user).authStatus = -1;

        CompanyBookingTest.tapHomeLabel("旅行社包车");
        waitUntil("the notice", () -> alertText("去认证") != null);
        tap(inDialog("去认证"));

        // Launching the started intent confirms that the certification screen was the one started
        // and that it runs.
        launch(TravelAgencyAuthActivity.class, awaitStarted(TravelAgencyAuthActivity.class));
    }
}
