/*
 * Tests of the pick-up form. fillPickUp sets the route, the start time, the use, the riders, one
 * 7-seat car, the driver costs and the agreement; unlike the custom charter, there is no end time
 * to pick. One test prices, confirms and stores the order. The other shows that the car sheet
 * refuses too few seats for the riders, leaving the form unpriced and unsubmittable.
 */
package lanroro.renrenbus.user.com.activity.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;

public class PickUpCarActivityTest extends BookingTestCase {

    /** A pick-up from 宽窄巷子 to 成都东站 at the first offered time for the riders in one 7-seat car. */
    private PickUpCarActivity fillPickUp(String riders) {
        PickUpCarActivity form = launch(PickUpCarActivity.class, new Intent()).get();
        pickOnMap(form, R.id.tv_start_address, "宽窄巷子");
        pickOnMap(form, R.id.tv_end_address, "成都东站");
        pickTime(form, R.id.tv_start_time);
        pickCharterUse(form);
        ((EditText) form.findViewById(R.id.et_riding_num)).setText(riders);
        pickCars(form, "7座商务车", 1);
        pickDriverCosts(form);
        tap(form.findViewById(R.id.im_check));
        return form;
    }

    @Test
    public void pickUpIsPricedConfirmedAndStored() {
        PickUpCarActivity form = fillPickUp("5");
        // One car at the day minimum 600, plus 150 each for the driver's lodging and parking paid online.
        waitUntil("the estimate and an enabled submit", () -> text(form, R.id.tv_estimate_money).equals("900")
                && form.findViewById(R.id.btn_submit_order).isEnabled());

        ConfirmOrderActivity confirm = submit(form, "900");
        Map<String, Object> order = pay(confirm);
        assertEquals(1, order.get("orderType"));
        // PNumber is the rider count given to fillPickUp.
        assertEquals(5, order.get("PNumber"));
        // One 7-seat car is stored as "B07:1".
        assertEquals("B07:1", order.get("carsSeat"));
        assertEquals(900.0, order.get("budgetPrice"));
    }

    @Test
    public void carsWithFewerSeatsThanRidersAreRefusedByTheCarSheet() {
        PickUpCarActivity form = launch(PickUpCarActivity.class, new Intent()).get();
        pickOnMap(form, R.id.tv_start_address, "宽窄巷子");
        pickOnMap(form, R.id.tv_end_address, "成都东站");
        pickTime(form, R.id.tv_start_time);
        pickCharterUse(form);
        ((EditText) form.findViewById(R.id.et_riding_num)).setText("30");
        // pickCars also taps the sheet's confirm, and that confirm is what gets refused here.
        pickCars(form, "7座商务车", 1);

        // The sheet refuses one 7-seat car for 30 riders, so the form has no car and no price.
        assertEquals("可乘座人数必须大于等于乘车人数！", alertText("可乘座人数必须大于等于乘车人数！"));
        assertEquals("---", text(form, R.id.tv_estimate_money));
        assertFalse(form.findViewById(R.id.btn_submit_order).isEnabled());
        assertEquals(0, orderCount());
    }
}
