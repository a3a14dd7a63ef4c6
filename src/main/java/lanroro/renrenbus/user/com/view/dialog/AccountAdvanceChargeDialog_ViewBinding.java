/*
 * Connects AccountAdvanceChargeDialog to its layout. The constructor assigns the dialog's two
 * TextView fields from the source view and makes the confirm button call the dialog's onClick
 * through a debouncing click listener. unbind reverses this by clearing the fields and the
 * listener, and it may run only once.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class AccountAdvanceChargeDialog_ViewBinding implements Unbinder {
    private AccountAdvanceChargeDialog b;
    private View c;

    public AccountAdvanceChargeDialog_ViewBinding(final AccountAdvanceChargeDialog target, View source) {
        this.b = target;

        // Required lookups throw if the id is absent or the view is not a TextView, so binding
        // stops before the dialog can use a missing view.
        target.tvOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tvOrderTotalMoney'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onClick'");
        this.c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.onClick(finder);
            }
        });
    }

    @Override
    public void unbind() {
        AccountAdvanceChargeDialog target = this.b;
        // b is cleared just below, so a second unbind call reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.b = null;

        target.tvOrderTotalMoney = null;
        target.tvPayTime = null;

        this.c.setOnClickListener(null);
        this.c = null;

    }
}
