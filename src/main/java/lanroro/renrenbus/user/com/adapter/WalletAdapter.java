/*
 * Shows wallet transaction records in a ListView, one row per record with a remark, a time and a
 * signed amount. setRecords keeps the given list, and the caller must refresh the adapter after
 * setting it. getView reuses rows through a holder stored as the view's tag, and it fills each
 * field from the record or puts a dash placeholder where data is missing.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.WalletBean.Record;
import lanroro.renrenbus.user.com.util.DateUtil;

public class WalletAdapter extends BaseAdapter {
    private Context context;
    private List<Record> records;

    public WalletAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null record list counts as zero rows.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a missing list or a position past the end.
        if (records == null) {
            return null;
        } else {
            if (position < records.size()) {
                return records.get(position);
            } else {
                return null;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.wallet_item, null);
            holder = new RecordViewHolder(convertView);
        }
        // Always read from the tag, which the holder constructor set, whether the row is new or
        // recycled.
        holder = (RecordViewHolder) convertView.getTag();
        holder.position = position;

        // A missing list, an out-of-range position or a null record leaves the row without new
        // bindings.
        if (records != null && records.size() > position && records.get(position) != null) {
            if (records.get(position).getRemark() != null && !"".equals(records.get(position).getRemark())) {
                holder.orderIdView.setText(records.get(position).getRemark());
            } else {
                holder.orderIdView.setText("---");
            }
            // createTime must be a numeric string, because Long.parseLong throws
            // NumberFormatException on any other text. It is formatted with the pattern as a full
            // date and time.
            if (records.get(position).getCreateTime() != null && !"".equals(records.get(position).getCreateTime())) {
                holder.dateView.setText(DateUtil.formatTime(Long.parseLong(records.get(position).getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
            } else {
                holder.dateView.setText("----");
            }
            // Type 1 gets a "+" prefix and type 2 a "-" prefix, so money 20 shows as "+20" or
            // "-20". Any other type leaves the amount text unchanged.
            if (records.get(position).getType() == 1) {
                holder.moneyView.setText("+" + records.get(position).getMoney());
            } else if (records.get(position).getType() == 2) {
                holder.moneyView.setText("-" + records.get(position).getMoney());
            }
        }

        return convertView;
    }

    /**
     * Caches the three text views of a wallet row and registers itself as the row's tag.
     */
    class RecordViewHolder {

        TextView orderIdView;
        TextView dateView;
        TextView moneyView;
        public int position;

        public RecordViewHolder(View view) {
            orderIdView = (TextView) view.findViewById(R.id.tv_orderid);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            moneyView = (TextView) view.findViewById(R.id.tv_money);

            view.setTag(this);
        }
    }
}
