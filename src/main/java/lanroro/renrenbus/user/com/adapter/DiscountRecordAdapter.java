/*
 * Shows discount record rows in a ListView. setRecordList supplies the list, and getView binds
 * each recycled discountrecord_item row through a DiscountViewHolder stored as the view's tag. A
 * row shows its remark, the creation time split into a year-month date and an hour-minute time,
 * and a money text chosen by the record's status. The adapter only reads the list it was handed,
 * so the caller notifies it after replacing the list.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.DiscountRecordBean;
import lanroro.renrenbus.user.com.util.DateUtil;

/**
 * 优惠记录
 */

public class DiscountRecordAdapter extends BaseAdapter{
    /**
     * Kept by reference; null counts as an empty list.
     */
    private List<DiscountRecordBean.RecordList> recordList;
    private Context context;

    public DiscountRecordAdapter(Context context) {
        this.context = context;
    }
    public void setRecordList(List<DiscountRecordBean.RecordList> recordList){
        this.recordList = recordList;

    }
    @Override
    public int getCount() {

        return  recordList == null ? 0 : recordList.size();
    }

    @Override
    public Object getItem(int position) {
        if (recordList == null){
            return null;
        }
        // Out-of-range positions return null rather than throwing.
        return position < recordList.size() ? recordList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DiscountViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.discountrecord_item, null);
            // The holder tags the new view with itself, so the getTag call below works for fresh
            // and recycled rows alike.
            holder = new DiscountViewHolder(convertView);
        }
        holder = (DiscountViewHolder) convertView.getTag();

        holder.position = position;

        if(recordList != null && position < recordList.size() ){
            if(recordList.get(position) != null ){
                // A missing or empty remark shows "---".
                if( recordList.get(position).getRemark() == null || "".equals(recordList.get(position).getRemark())){
                    holder.orderIdView.setText("---");
                }else{
                    holder.orderIdView.setText(recordList.get(position).getRemark());
                }

                // One creation time feeds both views: DateUtil.formatTime renders it as "yyyy-MM"
                // for the date and "HH:mm" for the time. An empty value shows dashes in both.
                if(!"".equals(recordList.get(position).getCreateTime())){
                    holder.dateView.setText(DateUtil.formatTime(recordList.get(position).getCreateTime(),"yyyy-MM"));
                    holder.timeView.setText(DateUtil.formatTime(recordList.get(position).getCreateTime(),"HH:mm"));
                }else{
                    holder.dateView.setText("----");
                    holder.timeView.setText("----");
                }
                // Status 1 puts a minus before the amount, so money 20 shows "-20". Status 2
                // replaces the amount with a failure text. Any other status leaves the money view
                // untouched.
                if(recordList.get(position).getStatus() == 1){
                    holder.moneyView.setText("-"+recordList.get(position).getMoney());
                }else if(recordList.get(position).getStatus() == 2){
                    holder.moneyView.setText("提取失败");
                }
            }

        }
        return convertView;
    }

    class DiscountViewHolder {

        ImageView iconView;
        TextView orderIdView;
        TextView dateView;//日期
        TextView timeView;//时间
        TextView moneyView;//钱数
        public int position;

        public DiscountViewHolder(View root) {

            iconView = (ImageView)root.findViewById(R.id.im_icon);
            orderIdView = (TextView)root.findViewById(R.id.tv_orderid);
            dateView = (TextView)root.findViewById(R.id.tv_date);
            moneyView = (TextView)root.findViewById(R.id.tv_money);
            timeView = (TextView)root.findViewById(R.id.tv_time);
            root.setTag(this);
        }
    }
}
