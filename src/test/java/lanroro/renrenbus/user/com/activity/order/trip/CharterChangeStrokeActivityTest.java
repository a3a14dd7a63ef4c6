/*
 * Runs the charter tab (type 0, the first fragment) of the trip change screen on a booked order.
 * Moving the destination reprices the trip. Confirming stores the new end and starts
 * ChangeTripConfirmPayActivity with the amount due. The screen's saved state must also be writable
 * to a Parcel.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.order.pay.ChangeTripConfirmPayActivity;

/** Job 37 for a charter: changing the trip on the screen's charter tab. */
public class CharterChangeStrokeActivityTest extends TripTestCase {

    @Test
    public void aFartherDestinationShowsTheDifferenceAndConfirmingOpensItsPayment() throws Exception {
        CharterChangeStrokeActivity screen = launch(CharterChangeStrokeActivity.class, tripIntent(300).putExtra("type", 0)).get();
        // The price views live in the tab fragment's view, not in the activity's, so every lookup
        // goes through it.
        View tab = screen.fragments.get(0).getView();
        waitUntil("the booked price", () -> "1000.00元".equals(text(tab, R.id.tv_new_trip_money)));

        // 1.5125 times as far north as booked: the difference has cents.
        pickDestination(screen, "杭州西站", 30.25125);
        // Start 30.10, booked end 30.20 and new end 30.25125 lie 0.10 and 0.15125 to the north;
        // 1000 × 1.5125 = 1512.50, a difference of 512.50.
        waitUntil("the changed price", () -> "1512.50元".equals(text(tab, R.id.tv_new_trip_money)));
        assertEquals("512.50", text(tab, R.id.tv_change_trip_money));
        assertEquals("杭州西站", text(tab, R.id.tv_modify_stroke_end_address));

        tap(tab.findViewById(R.id.tv_confirm_revision));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent pay = awaitStarted(ChangeTripConfirmPayActivity.class);
        // The extra holds the amount as a plain number string, "512.5", not as the two-decimal
        // label.
        assertEquals("512.5", pay.getStringExtra("needPayMoney"));
        assertEquals("杭州西站", storedEnd());
        waitUntil("the change screen to close", screen::isFinishing);
    }

    /** Sent to the background, the screen's state (its tabs hold the order) is written out by the system. */
    @Test
    public void theScreenWithTheOrderCanBeSentToTheBackground() throws Exception {
        ActivityController<CharterChangeStrokeActivity> screen = launch(CharterChangeStrokeActivity.class, tripIntent(300).putExtra("type", 0));
        Bundle state = new Bundle();
        screen.pause().stop().saveInstanceState(state);

        Parcel written = Parcel.obtain();
        // Writing the Bundle forces every saved value to be parcelled, so anything that can't be
        // written throws and fails the test; nothing else is checked.
        state.writeToParcel(written, 0);
        written.recycle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
