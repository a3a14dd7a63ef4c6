/*
 * Opens the before-departure change screen on a booked trip (status 300) from TripTestCase and
 * checks two paths. A destination picked on the map and confirmed is written to the server order.
 * The seat row opens SeatTypeActivity, which lists the order's single 53-seat bus.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.car.SeatTypeActivity;

/** Job 37 before departure: changing the destination of a booked trip. */
public class BeforeDriveModifyTripActivityTest extends TripTestCase {

    @Test
    public void aNewDestinationIsStoredOnConfirming() throws Exception {
        BeforeDriveModifyTripActivity screen = launch(BeforeDriveModifyTripActivity.class, tripIntent(300)).get();
        // The screen starts with the end that tripIntent seeded.
        assertEquals("杭州东站", text(screen, R.id.tv_modify_stroke_end_address));
        pickDestination(screen, "杭州西站", 30.30);
        tap(screen.findViewById(R.id.tv_confirm_revision));
        // The confirm dialog's own button sends the change; the screen closes once the server has
        // answered.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil("the change to be sent", screen::isFinishing);
        assertEquals("杭州西站", storedEnd());
    }

    @Test
    public void theSeatPickerShowsTheTripsBus() throws Exception {
        BeforeDriveModifyTripActivity screen = launch(BeforeDriveModifyTripActivity.class, tripIntent(300)).get();
        tap(screen.findViewById(R.id.ll_vehicle_saddle));
        SeatTypeActivity seats = launch(SeatTypeActivity.class, awaitStarted(SeatTypeActivity.class)).get();
        // the stand-in's titles, like "53座大巴", carry no brackets
        waitUntil("the booked bus in the summary", () -> text(seats, R.id.tv_first_car).startsWith("53座大巴"));

        // Opening the type row lists the chosen buses, here the single B53 entry from carsSeat,
        // with the count "*1".
        tap(seats.findViewById(R.id.tr_type));
        ListView chosen = seats.findViewById(R.id.list_result);
        waitUntil("the chosen buses", () -> chosen.getChildCount() > 0);
        assertEquals("53座大巴", ((TextView) chosen.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("*1", ((TextView) chosen.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
    }
}
