/*
 * Checks that a remark built from a label plus typed text goes back to the custom-charter form,
 * which then shows the "已备注" hint. Opening the remark screen again must show the same text.
 */
package lanroro.renrenbus.user.com.activity.custom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.testing.Views;

public class OrderRemarkActivityTest extends BookingTestCase {

    @Test
    public void remarkFromALabelIsCarriedBackToTheForm() {
        CustomCarActivity form = launch(CustomCarActivity.class, new Intent()).get();
        tap(form.findViewById(R.id.ll_remarks));
        ShadowActivity.IntentForResult started = awaitForResult(form, OrderRemarkActivity.class);
        OrderRemarkActivity remark = launch(OrderRemarkActivity.class, started.intent).get();
        // The labels appear later, so the test waits until the "行李较多" label can be found.
        waitUntil("the remark labels", () -> Views.withText(content(remark), "行李较多") != null);

        tap(Views.withText(content(remark), "行李较多"));
        EditText text = remark.findViewById(R.id.et_order_remark);
        text.append("，两个大箱子");
        // The count covers the label's 4 characters plus the 6 appended, "，两个大箱子", giving 10.
        assertEquals("10", text(remark, R.id.tv_input_number));
        tap(remark.findViewById(R.id.tv_right_des));
        returnResult(form, started, remark);

        assertEquals("已备注", ((TextView) form.findViewById(R.id.tv_remarks_name)).getHint().toString());
        // Opening the remark again shows what was written.
        tap(form.findViewById(R.id.ll_remarks));
        // The second remark screen gets a fresh intent from the form, which must carry the saved
        // text.
        OrderRemarkActivity again = launch(OrderRemarkActivity.class, awaitForResult(form, OrderRemarkActivity.class).intent).get();
        assertEquals("行李较多，两个大箱子", text(again, R.id.et_order_remark));
    }
}
