/*
 * A GridLayoutManager that adds no behaviour; the constructor forwards span count, orientation and
 * the reverse flag unchanged to the base class.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of picked pictures inside a scrolling form.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
