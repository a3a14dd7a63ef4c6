/*
 * Base for booking-screen tests. Before each test, logIn creates a user on the server and stores
 * its token, grants location, marks the form guide as seen and sets the outbound flag. The helpers
 * act like a user: tap clicks, runs the main looper, then moves the clock on two seconds. row lays
 * out a RecyclerView to find the row showing a text. Sub-screens started for a result go through
 * the same steps: awaitForResult finds the intent, launch starts the activity, the test works it,
 * and returnResult hands its result back. fillCustomCharter, submit and pay chain these steps from
 * an empty form to the order stored in server.state.
 */
package lanroro.renrenbus.user.com.activity.custom;

import lanroro.renrenbus.user.com.activity.main.MainActivity;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.main.map.NewMapActivity;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.application.ProjectApplication;
import lanroro.renrenbus.user.com.testing.AppTestCase;
import lanroro.renrenbus.user.com.testing.Views;

/**
 * A logged-in user on the booking screens, with the steps a user takes on the forms and their
 * sub-screens (map picker, time picker, bottom sheets).
 */
public abstract class BookingTestCase extends AppTestCase {

    /** The logged-in user's id. */
    protected long user;

    @Before
    public void logIn() {
        // The id is kept because server state is keyed by it: travel funds and policy holders.
        user = server.state.newUser("13800138000").id;
        String token = server.state.login(user);
        // The token is placed both in the static field and in the "data" preferences under
        // accessToken, so screens find the session whichever one they read. commit() writes
        // synchronously, so the preference is in place before any screen launches.
        ProjectApplication.accessToken = token;
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putString("accessToken", token).commit();
        // The user has allowed location (the map picker asks for it) and seen the form's guide.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The "share" preferences file also holds isReadAgree, which CustomCarActivityTest checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE)
                .edit().putBoolean("isCustomFirst", false).commit();
        // Home sets this flag before opening any form; only the return-trip entry turns it off.
        MainActivity.isOutbound = true;
    }

    /** Taps the view and lets the screen react; the next tap comes a while later, as a user's would. */
    protected static void tap(View view) {
        // A finder that found nothing returns null; this makes the failure point at the missing
        // view instead of a NullPointerException.
        assertNotNull(view);
        assertTrue("a user can only tap what is enabled", view.isEnabled());
        view.performClick();
        // Runs what the click posted first, then moves the clock on; the next tap therefore lands
        // after any throttle interval of up to two seconds.
        idle();
        pause();
    }

    /** Lets a second pass, so taps the screens throttle go through. */
    protected static void pause() {
        // Advances the paused main looper's clock by two seconds and runs every task due in that
        // span, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static void idle() {
        // Runs only the tasks due now; the clock does not move, so delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        // The latest dialog may already be dismissed; unlike alertText, this does not check
        // isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    protected static TextView inDialog(String text) {
        return Views.withText(latestDialog().getWindow().getDecorView(), text);
    }

    protected static String text(Activity screen, int id) {
        // The view must be a TextView; any other view type throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows this text (lists are laid out first). */
    protected static View row(RecyclerView list, String text) {
        // In a test nothing lays the list out, so it is measured exactly 1080 wide and at most
        // 4000 high, which binds the rows that fit. A row below 4000 px is never created and gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Only the children attached after layout are searched, and the first one containing the
        // text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Views.withText(child, text) != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits for the screen the caller opened for a result. */
    protected static ShadowActivity.IntentForResult awaitForResult(Activity caller, Class<? extends Activity> screen) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(screen.getSimpleName() + " to start", () -> {
            ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
            // Intents for other screens are taken off the queue and dropped, so a later wait for
            // one of them will not find it.
            while (next != null && !next.intent.getComponent().getClassName().equals(screen.getName())) {
                next = shadowOf(caller).getNextStartedActivityForResult();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    protected static void returnResult(Activity caller, ShadowActivity.IntentForResult started, Activity finished) {
        // The finished screen must already have called setResult, usually through its confirm tap;
        // its shadow supplies that code and intent.
        shadowOf(caller).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps the address field, picks the place in the map picker's nearby list and confirms it. */
    protected void pickOnMap(Activity form, int field, String place) {
        tap(form.findViewById(field));
        ShadowActivity.IntentForResult started = awaitForResult(form, NewMapActivity.class);
        // The map picker is launched from the intent the form started, so it gets the form's
        // extras.
        NewMapActivity map = launch(NewMapActivity.class, started.intent).get();
        RecyclerView nearby = map.findViewById(R.id.rv_location_list);
        // The nearby list fills in later, so the test waits until the place's row can be laid out.
        waitUntil(place + " in the map's list", () -> row(nearby, place) != null);
        tap(row(nearby, place));
        tap(map.findViewById(R.id.tv_confirm_data));
        returnResult(form, started, map);
    }

    /** Taps the time field and confirms the picker's first offered time. */
    protected static void pickTime(Activity form, int field) {
        tap(form.findViewById(field));
        // The picker's default selection is confirmed unchanged, which gives its first offered
        // time.
        tap(inDialog("确定"));
    }

    /** Opens the car sheet, adds cars of the type and confirms. */
    protected static void pickCars(Activity form, String type, int count) {
        tap(form.findViewById(R.id.ll_select_cars));
        RecyclerView cars = latestDialog().findViewById(R.id.rv_select_car_list);
        waitUntil(type + " in the car list", () -> row(cars, type) != null);
        for (int i = 0; i < count; i++) {
            // The row is looked up again before each tap, because the list can rebind its rows
            // after an add.
            tap(row(cars, type).findViewById(R.id.iv_add));
        }
        tap(latestDialog().findViewById(R.id.btn_confirm));
    }

    /** Answers the driver-cost sheet: meals provided by the passengers, lodging and parking paid online. */
    protected static void pickDriverCosts(Activity form) {
        tap(form.findViewById(R.id.ll_select_driver_fees_view));
        Dialog sheet = latestDialog();
        // Checking cb_check_eat and the two cb_uncheck boxes matches the answers the Javadoc
        // names; the estimate comments count 150 each for lodging and parking.
        tap(sheet.findViewById(R.id.cb_check_eat));
        tap(sheet.findViewById(R.id.cb_uncheck_live));
        tap(sheet.findViewById(R.id.cb_uncheck_stop));
        tap(sheet.findViewById(R.id.btn_driver_fees));
    }

    /** Picks the charter use the sheet offers first (旅游). */
    protected static void pickCharterUse(Activity form) {
        tap(form.findViewById(R.id.ll_charter_use));
        tap(latestDialog().findViewById(R.id.btn_charter_use));
    }

    /**
     * Fills the custom-charter form: 宽窄巷子 to 成都东站 (unless left without an end), the first
     * offered times, the first use, 30 passengers, one 33-seat bus, driver costs; and agrees.
     */
    protected CustomCarActivity fillCustomCharter(boolean withEnd) {
        // An empty Intent is enough; launch gives it the activity class.
        CustomCarActivity form = launch(CustomCarActivity.class, new Intent()).get();
        pickOnMap(form, R.id.tv_start_address, "宽窄巷子");
        if (withEnd) {
            pickOnMap(form, R.id.tv_end_address, "成都东站");
        }
        pickTime(form, R.id.tv_start_time);
        pickTime(form, R.id.tv_end_time);
        pickCharterUse(form);
        ((EditText) form.findViewById(R.id.et_riding_num)).setText("30");
        pickCars(form, "33座大巴", 1);
        pickDriverCosts(form);
        // im_check is the agreement tick; tapping it again takes the tick back, as
        // CustomCarActivityTest does.
        tap(form.findViewById(R.id.im_check));
        return form;
    }

    /** The single order the stand-in holds. */
    /** Submits the form; its confirmation, once it quotes this price and can be paid. */
    protected static ConfirmOrderActivity submit(Activity form, String price) {
        // The confirmation is launched from the intent that submit started, so it gets the form's
        // order data.
        tap(form.findViewById(R.id.btn_submit_order));
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, awaitStarted(ConfirmOrderActivity.class)).get();
        // The price must match exactly as displayed, for example "900" rather than "900.0", and
        // the pay button must be enabled before paying is possible.
        waitUntil("the confirmed price and an enabled pay button", () -> text(confirm, R.id.tv_advance_money).equals(price)
                && confirm.findViewById(R.id.btn_go_pay).isEnabled());
        return confirm;
    }

    /** Pays on the confirmation, which opens the new order's detail and closes; the stored order. */
    protected Map<String, Object> pay(ConfirmOrderActivity confirm) {
        tap(confirm.findViewById(R.id.btn_go_pay));
        awaitStarted(MyOrderDetailsActivity.class);
        // Paying must start the order detail and also finish the confirmation.
        assertTrue(confirm.isFinishing());
        Map<String, Object> order = onlyOrder();
        assertNotNull(order);
        return order;
    }

    protected Map<String, Object> onlyOrder() {
        synchronized (server.state) {
            // Returns null both when there are no orders and when there are several, so pay's
            // assertNotNull fails in either case.
            return server.state.orders.size() == 1 ? server.state.orders.get(0) : null;
        }
    }

    protected int orderCount() {
        synchronized (server.state) {
            return server.state.orders.size();
        }
    }

    /** The text of the alert the screen shows, or null. */
    protected static String alertText(String text) {
        // Returns null when no dialog has been shown or the latest one is dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView found = Views.withText(dialog.getWindow().getDecorView(), text);
        // When the text is found, the result equals the argument; so assertEquals(text,
        // alertText(text)) checks that a showing alert contains it.
        return found == null ? null : found.getText().toString();
    }

    static ViewGroup content(Activity screen) {
        // The activity's content root, for searching a whole screen by text.
        return screen.findViewById(android.R.id.content);
    }
}
