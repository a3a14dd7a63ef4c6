/*
 * End-to-end tests of the custom-charter form, each built on fillCustomCharter. One adds a remark,
 * submits, pays, and checks the stored order's fields. The others show that a form without an end
 * address gives no price, and that taking back the agreement tick blocks submission. In both of
 * those cases no order may reach the server.
 */
package lanroro.renrenbus.user.com.activity.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import lanroro.renrenbus.user.com.R;

public class CustomCarActivityTest extends BookingTestCase {

    @Test
    public void customCharterIsPricedConfirmedAndStoredWithItsRemark() {
        CustomCarActivity form = fillCustomCharter(true);
        // One 33-seat bus for a day within the city costs the day minimum 600, plus 150 each for
        // the driver's lodging and parking paid online.
        waitUntil("the estimate", () -> text(form, R.id.tv_estimate_money).equals("900"));
        tap(form.findViewById(R.id.ll_remarks));
        // The remark screen is opened for a result; its text comes back to the form through
        // returnResult.
        ShadowActivity.IntentForResult started = awaitForResult(form, OrderRemarkActivity.class);
        OrderRemarkActivity remark = launch(OrderRemarkActivity.class, started.intent).get();
        ((EditText) remark.findViewById(R.id.et_order_remark)).setText("请提前联系");
        // tv_right_des is the remark screen's save action; it sets the result that returnResult
        // passes back.
        tap(remark.findViewById(R.id.tv_right_des));
        returnResult(form, started, remark);

        ConfirmOrderActivity confirm = submit(form, "900");
        assertEquals("宽窄巷子", text(confirm, R.id.tv_start_address_name));
        assertEquals("成都东站", text(confirm, R.id.tv_end_address_name));
        Map<String, Object> order = pay(confirm);
        assertEquals(user, order.get("userId"));
        assertEquals(1, order.get("orderType"));
        // Status 100 is the value the order has right after payment in this flow.
        assertEquals(100, order.get("status"));
        assertEquals(900.0, order.get("budgetPrice"));
        // One 33-seat bus is stored as "B33:1".
        assertEquals("B33:1", order.get("carsSeat"));
        assertEquals("宽窄巷子", ((Map<?, ?>) order.get("start")).get("street"));
        // The stored remark is the first entry of leaveMessages.
        assertEquals("请提前联系", ((List<Map<?, ?>>) order.get("leaveMessages")).get(0).get("content"));
    }

    @Test
    public void withoutAnEndAddressTheFormGivesNoPriceAndCannotBeSubmitted() {
        CustomCarActivity form = fillCustomCharter(false);

        // "---" is the estimate shown when the form cannot be priced.
        assertEquals("---", text(form, R.id.tv_estimate_money));
        assertFalse(form.findViewById(R.id.btn_submit_order).isEnabled());
        assertEquals(0, orderCount());
    }

    @Test
    public void aSubmitRefusedForTheUnreadNoticeDoesNotStoreTheNoticeAsAgreed() {
        CustomCarActivity form = fillCustomCharter(true);
        waitUntil("the estimate", () -> text(form, R.id.tv_estimate_money).equals("900"));
        // The user takes the tick back and submits.
        tap(form.findViewById(R.id.im_check));
        tap(form.findViewById(R.id.btn_submit_order));

        assertEquals("请先阅读并同意包车须知", alertText("请先阅读并同意包车须知"));
        // The notice must not be recorded as agreed; false is also the default if the key was
        // never written.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE)
                .getBoolean("isReadAgree", false));
        assertEquals(0, orderCount());
    }
}
