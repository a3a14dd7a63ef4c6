/*
 * Drives the return-trip booking form the way a user would, from its title through addresses,
 * times, charter use, riders, cars and driver costs. It then checks the estimate the form shows
 * and the order stored after submitting and paying. The launch, pick, tap, submit, pay and wait
 * helpers come from BookingTestCase.
 */
package lanroro.renrenbus.user.com.activity.custom;

import lanroro.renrenbus.user.com.activity.main.MainActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity;

public class TrainAirReturnActivityTest extends BookingTestCase {

    @Test
    public void returnTripIsPricedLowerConfirmedAndStored() {
        // Home opens the return-trip form with the outbound flag off.
        MainActivity.isOutbound = false;
        // The title extra is what the form shows in its title bar, which the next line checks.
        TrainAirReturnActivity form = launch(TrainAirReturnActivity.class, new Intent().putExtra("title", "回程车")).get();
        assertEquals("回程车", text(form, R.id.tv_title));
        pickOnMap(form, R.id.tv_start_address, "宽窄巷子");
        pickOnMap(form, R.id.tv_end_address, "成都东站");
        pickTime(form, R.id.tv_start_time);
        pickTime(form, R.id.tv_end_time);
        pickCharterUse(form);
        ((EditText) form.findViewById(R.id.et_riding_number)).setText("30");
        pickCars(form, "33座大巴", 1);
        pickDriverCosts(form);
        tap(form.findViewById(R.id.im_check));
        // A return trip costs 70% of the same custom trip (600 + 300).
        waitUntil("the estimate", () -> text(form, R.id.tv_estimate_money).equals("630"));

        ConfirmOrderActivity confirm = submit(form, "630");
        Map<String, Object> order = pay(confirm);
        assertEquals(3, order.get("orderType"));
        // assertEquals compares these values as objects, so budgetPrice must be stored as a
        // Double: 630.0 matches, but an Integer 630 would not.
        assertEquals(630.0, order.get("budgetPrice"));
    }
}
