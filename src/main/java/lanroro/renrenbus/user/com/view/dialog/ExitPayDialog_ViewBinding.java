/*
 * Binds the cancel and confirm views of ExitPayDialog to the dialog's onClick through debouncing
 * listeners, and keeps the views in c and d so that unbind can detach them. No fields of the
 * dialog are assigned, so unbind only clears the listeners. A second unbind call throws because b
 * is already null.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ExitPayDialog_ViewBinding implements Unbinder {
    private ExitPayDialog b;
    private View c;
    private View d;

    public ExitPayDialog_ViewBinding(final ExitPayDialog target, View source) {
        this.b = target;

        View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        this.c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                // Cancel and confirm reach the same method, with the clicked view as its argument.
                target.onClick(finder);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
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
        ExitPayDialog target = this.b;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.b = null;


        this.c.setOnClickListener(null);
        this.c = null;
        this.d.setOnClickListener(null);
        this.d = null;

    }
}
