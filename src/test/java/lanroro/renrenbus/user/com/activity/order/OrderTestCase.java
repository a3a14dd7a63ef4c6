/*
 * Gives the order-screen tests two helpers on top of the booking test base, which supplies user
 * and server. One seeds an order in the server state, and the other opens the main screen's Order
 * tab. Tests call placeOrder before opening the tab so the tab's first load already includes the
 * order.
 */
package lanroro.renrenbus.user.com.activity.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.Map;

import org.robolectric.Robolectric;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.NavigationActivity;
import lanroro.renrenbus.user.com.activity.custom.BookingTestCase;

/** A logged-in user with an order placed earlier, on the Order tab and the order's screens. */
public abstract class OrderTestCase extends BookingTestCase {

    /** The order the user placed earlier (a custom charter, unpaid). */
    protected Map<String, Object> placeOrder() {
        // Returns the server's own map for the order, so tests can change its fields before any
        // screen loads it.
        return server.state.addPlacedOrder(user);
    }

    /** The Order tab's page of the main screen, as the user opens it. */
    protected static View openOrderTab() {
        // setup takes the activity through create, start and resume, so the tab bar exists before
        // it is tapped.
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        tap(navigation.findViewById(R.id.tv_tab_order));
        // The tab's page is the first child of fl_tab_content once the tab has been tapped.
        return ((ViewGroup) navigation.findViewById(R.id.fl_tab_content)).getChildAt(0);
    }
}
