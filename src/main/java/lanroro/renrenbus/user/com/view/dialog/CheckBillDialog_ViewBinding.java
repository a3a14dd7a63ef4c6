/*
 * Its constructor looks up the orderId TextView as a required view in the source view, and its
 * unbind method has nothing to clear.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class CheckBillDialog_ViewBinding implements Unbinder {
    public CheckBillDialog_ViewBinding(CheckBillDialog target, View source) {
        TextView orderIdView = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
