/*
 * Tests the policy-holder round trip on the custom-charter form. A holder is added through
 * AddPolicyHolderActivity and appears on the form at once. The holder is then found in the holder
 * sheet, opened for editing and deleted. Each sub-screen is started for a result and fed back with
 * returnResult, and in the end the server's holder list for the user must be empty.
 */
package lanroro.renrenbus.user.com.activity.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import lanroro.renrenbus.user.com.R;

public class PolicyHolderTest extends BookingTestCase {

    /**
     * The text is set directly on the field; the screen reads only what is in it.
     */
    private static void type(AddPolicyHolderActivity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void policyHolderAddedIsShownListedAndDeleted() {
        CustomCarActivity form = launch(CustomCarActivity.class, new Intent()).get();

        tap(form.findViewById(R.id.tv_add_policy_holder));
        ShadowActivity.IntentForResult adding = awaitForResult(form, AddPolicyHolderActivity.class);
        AddPolicyHolderActivity add = launch(AddPolicyHolderActivity.class, adding.intent).get();
        type(add, R.id.et_user_name, "张三");
        type(add, R.id.et_id_card, "510104199001011234");
        type(add, R.id.et_phone_number, "13800138000");
        tap(add.findViewById(R.id.btn_confirm));
        // The test waits until the screen finishes, which happens once the save is done, so its
        // result is set before it is handed back.
        waitUntil("the holder to be saved", add::isFinishing);
        returnResult(form, adding, add);

        // The first holder added is taken for the order at once.
        waitUntil("the holder on the form", () -> form.findViewById(R.id.rl_policy_holder_view).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(form, R.id.tv_insure_name));

        tap(form.findViewById(R.id.rl_policy_holder_view));
        RecyclerView holders = latestDialog().findViewById(R.id.rv_policy_holder_list);
        View row = row(holders, "张三");
        assertNotNull(row);

        // The edit icon in the row opens the same add screen, this time filled in with the saved
        // holder.
        tap(row.findViewById(R.id.iv_change_info_pic));
        ShadowActivity.IntentForResult editing = awaitForResult(form, AddPolicyHolderActivity.class);
        AddPolicyHolderActivity edit = launch(AddPolicyHolderActivity.class, editing.intent).get();
        assertEquals("510104199001011234", text(edit, R.id.et_id_card));
        // On the edit screen, tv_right_des starts the delete, and "是" confirms it.
        tap(edit.findViewById(R.id.tv_right_des));
        tap(inDialog("是"));
        waitUntil("the holder to be deleted", edit::isFinishing);
        returnResult(form, editing, edit);

        // Once the deleted holder's result is handed back, the form hides the holder row.
        waitUntil("the form to drop the holder", () -> form.findViewById(R.id.rl_policy_holder_view).getVisibility() == View.GONE);
        synchronized (server.state) {
            // The list is read under the state lock; an empty list for this user shows the delete
            // reached the server.
            assertTrue(server.state.policyHolders.get(user).isEmpty());
        }
    }
}
