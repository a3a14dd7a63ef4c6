/*
 * Connects ConfirmWithdrawalDialog to its layout. The constructor assigns the four TextView fields
 * and sends taps on both the close icon and the confirm button to the dialog's onClick, each
 * through a debouncing listener. It holds the dialog in b and the two clickable views in c and d.
 * unbind clears every field and listener it set, and throws if it runs twice.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ConfirmWithdrawalDialog_ViewBinding implements Unbinder {
    private ConfirmWithdrawalDialog b;
    private View c;
    private View d;

    public ConfirmWithdrawalDialog_ViewBinding(final ConfirmWithdrawalDialog target, View source) {
        this.b = target;

        target.tvWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_money, "field 'tvWithdrawalMoney'", TextView.class);
        target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
        // Every lookup is required, so a missing id or a view that is not a TextView stops binding
        // with an exception.
        target.tvServiceChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_charge_money, "field 'tvServiceChargeMoney'",
                TextView.class);
        target.tvWithdrawalPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_pay_method, "field 'tvWithdrawalPayMethod'",
                TextView.class);
        // Here c holds the close icon and d the confirm button, the reverse of the order in the
        // dialog's @OnClick list. This does not matter, since both call the same onClick.
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.onClick(finder);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_withdrawal, "method 'onClick'");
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
        ConfirmWithdrawalDialog target = this.b;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.b = null;

        target.tvWithdrawalMoney = null;
        target.tvActualMoney = null;
        target.tvServiceChargeMoney = null;
        target.tvWithdrawalPayMethod = null;

        this.c.setOnClickListener(null);
        this.c = null;
        this.d.setOnClickListener(null);
        this.d = null;

    }
}
