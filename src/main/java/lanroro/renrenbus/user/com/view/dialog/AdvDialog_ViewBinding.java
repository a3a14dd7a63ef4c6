/*
 * Binds AdvDialog to its layout by assigning the XBanner field and making the back icon call
 * onViewClicked through a debouncing click listener. unbind clears the banner field and detaches
 * that listener, and it throws if the bindings were already cleared.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

import lanroro.renrenbus.user.com.R;

public class AdvDialog_ViewBinding implements Unbinder {
    private AdvDialog b;
    private View c;

    public AdvDialog_ViewBinding(final AdvDialog target, View source) {
        this.b = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                // The clicked view is not passed on, because the dialog's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AdvDialog target = this.b;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.b = null;

        target.banner = null;

        this.c.setOnClickListener(null);
        this.c = null;

    }
}
