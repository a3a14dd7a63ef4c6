package lanroro.renrenbus.user.com.activity.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import java.util.Map;

import org.junit.Test;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.order.MyOrderDetailsActivity;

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

        tap(form.findViewById(R.id.btn_submit_order));
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, awaitStarted(ConfirmOrderActivity.class)).get();
        waitUntil("the confirmed price and an enabled pay button", () -> text(confirm, R.id.tv_advance_money).equals("1800")
                && confirm.findViewById(R.id.btn_go_pay).isEnabled());
        tap(confirm.findViewById(R.id.btn_go_pay));

        // The confirmation opens the new order's detail and closes.
        awaitStarted(MyOrderDetailsActivity.class);
        assertTrue(confirm.isFinishing());
        Map<String, Object> order = onlyOrder();
        assertNotNull(order);
        assertEquals(3, order.get("useType"));
        assertEquals(4, order.get("goBack"));
        assertEquals("B19:2", order.get("carsSeat"));
        assertEquals(1800.0, order.get("budgetPrice"));
    }
}
