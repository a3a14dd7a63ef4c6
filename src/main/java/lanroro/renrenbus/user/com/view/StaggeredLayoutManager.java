/*
 * A StaggeredGridLayoutManager with no changes, built from span count and orientation only.
 */
package lanroro.renrenbus.user.com.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The staggered grid of the tour product lists.
 */
public class StaggeredLayoutManager extends StaggeredGridLayoutManager {

    public StaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
