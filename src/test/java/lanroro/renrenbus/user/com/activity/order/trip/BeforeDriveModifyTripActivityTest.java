package lanroro.renrenbus.user.com.activity.order.trip;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;

/** Job 37 before departure: changing the destination of a booked trip. */
public class BeforeDriveModifyTripActivityTest extends TripTestCase {

    @Test
    public void aNewDestinationIsStoredOnConfirming() throws Exception {
        BeforeDriveModifyTripActivity screen = launch(BeforeDriveModifyTripActivity.class, tripIntent(300)).get();
        assertEquals("杭州东站", text(screen, R.id.tv_modify_stroke_end_address));
        pickDestination(screen, "杭州西站", 30.30);
        tap(screen.findViewById(R.id.tv_confirm_revision));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil("the change to be sent", screen::isFinishing);
        assertEquals("杭州西站", storedEnd());
    }
}
