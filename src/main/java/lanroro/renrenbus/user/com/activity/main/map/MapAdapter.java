/*
 * Shows a list of MapItem title/content pairs in a RecyclerView and reports taps to a listener.
 * The owner must call setItems before the list is laid out, because getItemCount and
 * onBindViewHolder read the list directly. setItems only swaps the reference, so the caller
 * decides when to notify the view of changes. onCreateViewHolder inflates map_item, MapViewHolder
 * caches its views, and onBindViewHolder fills the texts and attaches the click handler.
 */
package lanroro.renrenbus.user.com.activity.main.map;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lanroro.renrenbus.user.com.R;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.MapViewHolder> {
    private Activity activity;
    private List<MapItem> items;
    protected OnItemClickListener listener;

    public MapAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(MapViewHolder holder, final int position) {
        if (items.size() != 0) {
            holder.titleView.setText(items.get(position).getTitle());
            holder.contentView.setText(items.get(position).getContent());
        }
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still gets clicks; the position used is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(items.get(position).getTitle(), items.get(position).getContent());
                }
            }
        });
    }

    @Override
    public MapAdapter.MapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MapViewHolder(LayoutInflater.from(activity).inflate(R.layout.map_item, parent, false));
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up once the
     * RecyclerView rebinds.
     */
    public void setItems(List<MapItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MapViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout relayLayout;
        private final TextView titleView, contentView;

        public MapViewHolder(View view) {
            super(view);
            relayLayout = (RelativeLayout) view.findViewById(R.id.relay);
            titleView = (TextView) view.findViewById(R.id.map_title);
            contentView = (TextView) view.findViewById(R.id.map_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String title, String content);
    }
}
