/*
 * Binds a draggable list of stop points held as maps. Each row shows the value under
 * "stopPointStreet" as text, and as hint the value under "stopPointStreetHint" followed by the
 * row's 1-based position. Taps on the delete icon go to the child-click listener.
 */
package lanroro.renrenbus.user.com.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;

public class RoadLineRvAdapter extends BaseItemDraggableAdapter<Map<String, Object>, BaseViewHolder> {
    public RoadLineRvAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Example: the third row with hint value "Stop" gives "Stop3"; a missing key is
        // concatenated as the text "null".
        String hint = item.get("stopPointStreetHint") + "" + (helper.getLayoutPosition() + 1);
        TextView view = helper.getView(R.id.tv_road_add);
        helper.setText(R.id.tv_road_add, item.get("stopPointStreet") + "");
        view.setHint(hint + "");
        // Registers the delete icon so the listener can remove the row at the reported position.
        helper.addOnClickListener(R.id.iv_del_return_time);
    }

}
