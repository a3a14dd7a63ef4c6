/*
 * Lists wallet transactions in a ListView. setRecords swaps the backing list, and getCount,
 * getItem and getView all treat a null list as empty. getView reuses row views through a
 * ViewHolder stored as the view's tag. It shows the remark, the date and time, and the amount
 * signed and colored by transaction type.
 */
package lanroro.renrenbus.user.com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.WalletBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class WalletBillAdapter extends BaseAdapter {
    /**
     * Null until setRecords is called; all readers check for this.
     */
    private List<WalletBean.Record> records;
    private Context context;


    public WalletBillAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setRecords(List<WalletBean.Record> records) {
        this.records = records;
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view draws nothing and does not throw.
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null both before records are set and for an index past the end, instead of
        // throwing.
        if (records == null) {
            return null;
        }
        if (i < records.size()) {
            return records.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {

        // The id is the position, so ids are not stable when records change.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A new view gets a ViewHolder whose constructor stores itself as the view's tag, so the
        // getTag below works for both new and recycled views.
        if (view == null) {
            view = View.inflate(context, R.layout.billdetail_item, null);
            holder = new ViewHolder(view);
        }
        holder = (ViewHolder) view.getTag();
        holder.position = i;

        if (records != null) {
            if (i < records.size()) {
                if (records.get(i) != null) {
                    // An empty or null remark shows "---" so a recycled row never keeps an older
                    // remark.
                    if (records.get(i).getRemark() != null && !"".equals(records.get(i).getRemark())) {
                        holder.orderIdView.setText(records.get(i).getRemark());
                    } else {
                        holder.orderIdView.setText("---");
                    }
                    // createTime is a string of epoch milliseconds; Long.parseLong throws
                    // NumberFormatException if it is not numeric. The same instant fills the date
                    // (yyyy-MM-dd) and time (HH:mm) labels.
                    if (records.get(i).getCreateTime() != null && !"".equals(records.get(i).getCreateTime())) {
                        holder.dateView.setText(DateUtil.formatTime(Long.parseLong(records.get(i).getCreateTime()), "yyyy-MM-dd"));
                        holder.timeView.setText(DateUtil.formatTime(Long.parseLong(records.get(i).getCreateTime()), "HH:mm"));
                    } else {
                        holder.dateView.setText("----");
                        holder.timeView.setText("----");
                    }
                    // Type 1 shows a gold "+amount" without a unit, and type 2 shows a dark
                    // "-amount元". Any other type leaves the amount label as it was.
                    if (records.get(i).getType() == 1) {
                        holder.moneyView.setTextColor(Color.parseColor("#EEB026"));
                        holder.moneyView.setText("+" + records.get(i).getMoney());
                    }
                    else if (records.get(i).getType() == 2) {
                        holder.moneyView.setTextColor(Color.parseColor("#333333"));
                        holder.moneyView.setText("-" + records.get(i).getMoney() + "元");
                    }
                }
            }
        }

        return view;
    }

    /**
     * Holds the four labels of a bill row, and is attached to the row as its tag.
     */
    class ViewHolder {
        TextView orderIdView;
        TextView dateView;
        TextView moneyView;
        TextView timeView;

        /**
         * Set on every getView call to the row's current index.
         */
        public int position;


        public ViewHolder(View view) {
            orderIdView = (TextView) view.findViewById(R.id.tv_orderid);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            moneyView = (TextView) view.findViewById(R.id.tv_money);
            timeView = (TextView) view.findViewById(R.id.tv_time);

            // Storing the holder as the tag lets getView take it back from a recycled view without
            // calling findViewById again.
            view.setTag(this);
        }


    }
}
