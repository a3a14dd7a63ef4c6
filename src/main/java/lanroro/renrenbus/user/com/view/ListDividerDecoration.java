/*
 * A DividerItemDecoration with no changes; the orientation argument is the base class's HORIZONTAL
 * or VERTICAL.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A thin divider between the rows of a list; orientation as in LinearLayoutManager.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
