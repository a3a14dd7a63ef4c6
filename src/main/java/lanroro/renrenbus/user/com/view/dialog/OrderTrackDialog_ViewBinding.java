/*
 * Created with the dialog and a root view, it stores rv_order_track_list into the dialog's field.
 * It wires iv_close to the dialog's onClick through a debouncing listener. unbind undoes both and
 * may run only once.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

/**
 * Binds OrderTrackDialog's step list and routes its close icon to onClick.
 */
public class OrderTrackDialog_ViewBinding implements Unbinder {
    private OrderTrackDialog target;
    private View close;

    public OrderTrackDialog_ViewBinding(final OrderTrackDialog target, View source) {
        this.target = target;

        target.rvOrderTrackList = Utils.findRequiredViewAsType(source, R.id.rv_order_track_list, "field 'rvOrderTrackList'", RecyclerView.class);
        close = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted reset, so a quick double tap calls onClick once.
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderTrackDialog target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderTrackList = null;

        close.setOnClickListener(null);
        close = null;
    }
}
