/*
 * Wires AccountPayDialog to its inflated layout. The constructor fills the two TextView fields and
 * routes both the confirm button and the back icon to the dialog's single onClick, each through a
 * debouncing listener that drops rapid repeat taps. It keeps the dialog in b and the two clickable
 * views in c and d so that unbind can detach them. unbind clears the dialog's fields and both
 * listeners, and throws if it is called a second time.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class AccountPayDialog_ViewBinding implements Unbinder {
    private AccountPayDialog b;
    private View c;
    private View d;

    public AccountPayDialog_ViewBinding(final AccountPayDialog target, View source) {
        this.b = target;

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
        // The local variable view is reused for the second lookup, so unbind must go through d,
        // not view, to detach this listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.onClick(finder);
            }
        });
    }

    @Override
    public void unbind() {
        AccountPayDialog target = this.b;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.b = null;

        target.tvOrderTotalMoney = null;
        target.tvPayTime = null;

        this.c.setOnClickListener(null);
        this.c = null;
        this.d.setOnClickListener(null);
        this.d = null;

    }
}
