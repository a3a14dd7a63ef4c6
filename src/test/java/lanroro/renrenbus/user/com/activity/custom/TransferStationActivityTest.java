/*
 * Books a station transfer through its form with two 19-seat buses, checks the estimate of 1800,
 * then checks the fields of the order stored once it is submitted and paid.
 */
package lanroro.renrenbus.user.com.activity.custom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;

public class TransferStationActivityTest extends BookingTestCase {

    @Test
    public void stationTransferIsPricedConfirmedAndStored() {
        TransferStationActivity form = launch(TransferStationActivity.class, new Intent()).get();
        tap(form.findViewById(R.id.tv_pick_up_train_car));
        pickOnMap(form, R.id.tv_start_address, "成都东站");
        pickOnMap(form, R.id.tv_end_address, "宽窄巷子");
        pickTime(form, R.id.tv_start_time);
        pickCharterUse(form);
        ((EditText) form.findViewById(R.id.et_riding_num)).setText("30");
        pickCars(form, "19座中巴", 2);
        pickDriverCosts(form);
        tap(form.findViewById(R.id.im_check));
        // Two 19-seat buses, each at the day minimum 600 plus 300 of driver costs paid online.
        waitUntil("the estimate", () -> text(form, R.id.tv_estimate_money).equals("1800"));

        ConfirmOrderActivity confirm = submit(form, "1800");
        Map<String, Object> order = pay(confirm);
        assertEquals(3, order.get("useType"));
        assertEquals(4, order.get("goBack"));
        // carsSeat joins the car's type code with the count given to pickCars, so two 19-seat
        // buses become B19:2.
        assertEquals("B19:2", order.get("carsSeat"));
        // This is the 2 × (600 + 300) estimate, kept as a Double so the object comparison holds.
        assertEquals(1800.0, order.get("budgetPrice"));
    }
}
