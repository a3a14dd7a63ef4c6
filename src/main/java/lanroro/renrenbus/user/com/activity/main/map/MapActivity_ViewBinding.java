/*
 * Connects MapActivity's search views from a root view and routes taps on the cancel and confirm
 * text views to the activity's onViewClicked(View). Both clickable views are also kept in fields
 * of this class, so unbind can detach their listeners. unbind clears the activity's fields and may
 * run only once; a second call throws.
 */
package lanroro.renrenbus.user.com.activity.main.map;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class MapActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null marks the binding as already cleared.
     */
    private MapActivity target;

    private View viewSeachCancel;
    private View viewSeachSure;

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;

        View view;
        target.seachName = Utils.findRequiredViewAsType(source, R.id.seach_name, "field 'seachName'", AutoCompleteTextView.class);
        // Fetched as a plain View and then cast, because the same view both fills seachCancel and
        // gets a listener.
        view = Utils.findRequiredView(source, R.id.seach_cancel, "field 'seachCancel' and method 'onViewClicked'");
        target.seachCancel = Utils.castView(view, R.id.seach_cancel, "field 'seachCancel'", TextView.class);
        viewSeachCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same method with the clicked view, which the activity
                // can tell apart by view id.
                target.onViewClicked(v);
            }
        });
        target.recyName = Utils.findRequiredViewAsType(source, R.id.recy_name, "field 'recyName'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.seach_sure, "field 'seachSure' and method 'onViewClicked'");
        target.seachSure = Utils.castView(view, R.id.seach_sure, "field 'seachSure'", TextView.class);
        viewSeachSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is nulled before anything is cleared, so a repeated call throws instead of
        // running again.
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seachName = null;
        target.seachCancel = null;
        target.recyName = null;
        target.seachSure = null;

        // Removing the listeners releases the activity, which the anonymous listeners had
        // captured.
        viewSeachCancel.setOnClickListener(null);
        viewSeachCancel = null;
        viewSeachSure.setOnClickListener(null);
        viewSeachSure = null;
    }
}
