/*
 * Shows income detail rows in a ListView. setRecordList supplies the records, and getView binds
 * each recycled income_detail_item row through an IncomeViewHolder kept as the view's tag. Each
 * row shows a remark, a creation time formatted as month, day and time, and the real money amount;
 * the status decides the status label and the money's sign and colour. The list is read on demand,
 * so the caller notifies the adapter after replacing it.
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
import lanroro.renrenbus.user.com.bean.IncomeDetailsBean;
import lanroro.renrenbus.user.com.util.DateUtil;

/**
 * 收入明细
 */

public class IncomeDetailAdapter extends BaseAdapter{
    /**
     * Held by reference; null yields zero rows.
     */
    private List<IncomeDetailsBean.Record> recordList;
    private Context context;

    public IncomeDetailAdapter(Context context) {
        this.context = context;
    }
    public void setRecordList(List<IncomeDetailsBean.Record> recordList){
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
        // Returns null instead of throwing for positions past the end.
        return position < recordList.size() ? recordList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Suppresses the lint warning for display text built by concatenation, such as an amount plus
     * "元".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IncomeViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.income_detail_item, null);
            // The holder tags the new view with itself, and the getTag call below depends on that
            // for every row.
            holder = new IncomeViewHolder(convertView);
        }
        holder = (IncomeViewHolder) convertView.getTag();

        holder.position = position;

        if(recordList != null && position < recordList.size() ){
            if(recordList.get(position) != null ){


                if( recordList.get(position).getRemark() == null || "".equals(recordList.get(position).getRemark())){
                    holder.remarkView.setText("---");
                }else{
                    holder.remarkView.setText(recordList.get(position).getRemark());
                }
                // The creation time is a numeric string that Long.parseLong parses before
                // DateUtil.formatTime renders it as "MM月dd日 HH:mm". Null or empty shows dashes,
                // and any other non-numeric text throws NumberFormatException.
                if( recordList.get(position).getCreateTime() == null || "".equals(recordList.get(position).getCreateTime())){
                    holder.dateView.setText("----");
                }else{
                    holder.dateView.setText(DateUtil.formatTime(Long.parseLong(recordList.get(position).getCreateTime()),"MM月dd日 HH:mm"));
                }
                // Status 1 shows the in-progress label and the plain amount, so 12.5 shows
                // "12.5元". Status 2 hides the label and adds a plus, giving "+12.5元". Every other
                // status takes the failed branch with its own label and colours.
                if(recordList.get(position).getStatus() == 1){
                    //交易中
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText("交易中");
                    holder.statusView.setTextColor(Color.parseColor("#999999"));
                    holder.moneyView.setText(recordList.get(position).getRealMoney() + "元");

                }else if(recordList.get(position).getStatus() == 2){
                    //交易成功
                    holder.statusView.setVisibility(View.GONE);
                    holder.moneyView.setTextColor(Color.parseColor("#FA7B09"));
                    holder.moneyView.setText("+"+recordList.get(position).getRealMoney() + "元");

                }else{
                    //交易失败
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText("交易失败");
                    holder.statusView.setTextColor(Color.parseColor("#FF1F1F"));
                    holder.moneyView.setTextColor(Color.parseColor("#333333"));
                    holder.moneyView.setText(recordList.get(position).getRealMoney() + "元");
                }
            }

        }
        return convertView;
    }

    class IncomeViewHolder {

        TextView remarkView;//备注
        TextView dateView;//日期
        TextView moneyView;//钱数
        TextView statusView;//交易状态
        public int position;

        public IncomeViewHolder(View root) {

            // Looks up the four text views once per inflated row.
            remarkView = (TextView)root.findViewById(R.id.tv_remarks);
            dateView = (TextView)root.findViewById(R.id.tv_date_time);
            moneyView = (TextView)root.findViewById(R.id.tv_money);
            statusView = (TextView)root.findViewById(R.id.tv_order_status_name);
            root.setTag(this);
        }
    }
}
