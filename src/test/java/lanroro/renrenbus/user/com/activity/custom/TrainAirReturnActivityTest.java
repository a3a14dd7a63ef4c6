package lanroro.renrenbus.user.com.activity.custom;

import lanroro.renrenbus.user.com.activity.main.MainActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;
import lanroro.renrenbus.user.com.activity.trainplane.TrainAirReturnActivity;

public class TrainAirReturnActivityTest extends BookingTestCase {

    @Test
    public void returnTripIsPricedLowerConfirmedAndStored() {
        // Home opens the return-trip form with the outbound flag off.
        MainActivity.isOutbound = false;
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

        tap(form.findViewById(R.id.btn_submit_order));
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, awaitStarted(ConfirmOrderActivity.class)).get();
        waitUntil("the confirmed price and an enabled pay button", () -> text(confirm, R.id.tv_advance_money).equals("630")
                && confirm.findViewById(R.id.btn_go_pay).isEnabled());
        tap(confirm.findViewById(R.id.btn_go_pay));

        // The confirmation opens the new order's detail and closes.
        awaitStarted(MyOrderDetailsActivity.class);
        assertTrue(confirm.isFinishing());
        Map<String, Object> order = onlyOrder();
        assertNotNull(order);
        assertEquals(3, order.get("orderType"));
        assertEquals(630.0, order.get("budgetPrice"));
    }
}
