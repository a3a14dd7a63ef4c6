/*
 * Opens ContractServiceActivity, taps btn_contract_service and then the dialog entry 复制客服QQ, and
 * waits for the 复制成功 alert. It then checks that the system clipboard holds the expected number.
 */
package lanroro.renrenbus.user.com.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.activity.me.MeTestCase;

public class ContractServiceActivityTest extends MeTestCase {

    @Test
    public void copiesTheServiceQqNumber() {
        ContractServiceActivity screen = Robolectric.buildActivity(ContractServiceActivity.class).setup().get();

        tap(screen.findViewById(R.id.btn_contract_service));
        tap(inLatestDialog("复制客服QQ"));

        awaitAlert("复制成功");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip gives
        // null and the test fails with an exception rather than an assertion message.
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
