/*
 * Exercises the change screen of a running trip (status 500). changeDestination moves the end from
 * 30.20 to 30.30, which doubles the distance from the 30.10 start and the price from 1000 to 2000.
 * confirm sends the change through the screen's button and its dialog. The tests then check the
 * difference on screen and in the pay intent, and the server's new budget. They also cover paying
 * that difference from the wallet and sending a later end time with the change.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.order.pay.ChangeTripConfirmPayActivity;
import lanroro.renrenbus.user.com.util.Md5Util;

/** Job 37 on the way: changing the destination of a running trip, and paying the difference. */
public class CharterDrivingActivityTest extends TripTestCase {

    /** The running trip with its destination moved twice as far north: the price doubles. */
    private CharterDrivingActivity changeDestination() throws Exception {
        CharterDrivingActivity screen = launch(CharterDrivingActivity.class, tripIntent(500)).get();
        waitUntil("the booked price", () -> "1000.00元".equals(text(screen, R.id.tv_new_trip_money)));
        pickDestination(screen, "杭州西站", 30.30);
        waitUntil("the changed price", () -> "2000.00元".equals(text(screen, R.id.tv_new_trip_money)));
        return screen;
    }

    private static void confirm(CharterDrivingActivity screen) {
        tap(screen.findViewById(R.id.tv_confirm_revision));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void aFartherDestinationShowsTheDifferenceAndConfirmingStoresIt() throws Exception {
        CharterDrivingActivity screen = changeDestination();
        // 2000 − 1000 = 1000.00 is the difference, while the original price stays on show.
        assertEquals("1000.00", text(screen, R.id.tv_change_trip_money));
        assertEquals("1000.00元", text(screen, R.id.tv_original_trip_money));

        confirm(screen);
        Intent pay = awaitStarted(ChangeTripConfirmPayActivity.class);
        // The pay intent gets the raw double as text, hence "1000.0".
        assertEquals("1000.0", pay.getStringExtra("needPayMoney"));
        assertEquals("杭州西站", storedEnd());
        assertEquals(2000.0, (Double) order.get("budgetPrice"), 0.001);
    }

    @Test
    public void theDifferenceIsPaidFromTheWalletBehindThePayPassword() throws Exception {
        confirm(changeDestination());
        // The user here comes from logIn in the base class, so its id is read back from the order.
        long user = ((Number) order.get("userId")).longValue();
        // 1500 in the wallet minus the 1000 difference leaves 500.00.
        server.state.walletMove(user, new BigDecimal("1500"), "充值");
        server.state.payPasswords.put(user, Md5Util.md5("246810"));

        ChangeTripConfirmPayActivity pay = launch(ChangeTripConfirmPayActivity.class, awaitStarted(ChangeTripConfirmPayActivity.class)).get();
        tap(pay.findViewById(R.id.rl_walletpay_frezz));
        tap(pay.findViewById(R.id.rl_confirm_pay));
        // The password sheet is recognised by its field, since the latest dialog may be a
        // different one.
        waitUntil("the pay password to be asked", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("246810");
        waitUntil("the difference to be paid", pay::isFinishing);
        assertEquals(new BigDecimal("500.00"), server.state.wallet(user));
        // Paying sets the order's outstanding change amount back to 0.
        assertEquals(0.0, (Double) order.get("changePayMoney"), 0.001);
    }

    @Test
    public void aLaterEndTimeIsStoredWithTheChange() throws Exception {
        CharterDrivingActivity screen = changeDestination();
        // the time picker answers the chosen time without seconds
        screen.onTimeSelected(screen.findViewById(R.id.tv_end_time), "2030-05-01 20:00");
        // The screen appends ":00" seconds to the picked time, and the server stores that same
        // form.
        assertEquals("2030-05-01 20:00:00", text(screen, R.id.tv_end_time));

        confirm(screen);
        awaitStarted(ChangeTripConfirmPayActivity.class);
        assertEquals("2030-05-01 20:00:00", order.get("endTimeStr"));
    }
}
