/*
 * Shows a RecyclerView list of red-envelope records, each row with a formatted creation date and
 * an amount after a currency sign. onCreateViewHolder inflates a row and wraps it in
 * RedEnvelopeHolder, and onBindViewHolder then writes the record at that position into the row.
 * The record list is held by reference and can be replaced with setEnvelopes.
 */
package lanroro.renrenbus.user.com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.RedEnvelopesBean;
import lanroro.renrenbus.user.com.util.DateUtil;

public class RedEnvelopesAdapter extends RecyclerView.Adapter {

    /**
     * Record of the most recent bind, reassigned inside the bind's guard and shared across all
     * binds.
     */
    RedEnvelopesBean.RecordList current=null;
    /**
     * Scratch text for the date of the row being bound.
     */
    String formattedDate;
    private List<RedEnvelopesBean.RecordList> envelopes;
    private DecimalFormat decimalFormat;
    public RedEnvelopesAdapter(List<RedEnvelopesBean.RecordList> envelopes, Context context){
        this.envelopes=envelopes;

        if(decimalFormat==null){
            decimalFormat = new DecimalFormat("###################.###########");
        }
    }

    /**
     * Drops the fraction only for whole numbers: 12.0 passes the test and gives 12 through the
     * long cast, while 12.5 fails it and gives 12.5 from String.valueOf.
     */
    public static String formatMoney(double f){
        if(Math.round(f)-f==0){ //判断如果是整数
            return String.valueOf((long)f);
        }
        return String.valueOf(f);
    }

    public void setEnvelopes(List<RedEnvelopesBean.RecordList> envelopes) {
        this.envelopes = envelopes;
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows.
        return null==envelopes?0:envelopes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RedEnvelopeHolder viewHolder=(RedEnvelopeHolder)holder;
        viewHolder.position=position;

        // Binds only when the list exists, the position is inside it and the record is non-null;
        // the assignment inside the test means the null check applies to the fetched record.
        if(null!=envelopes&& envelopes.size()-1>=position&&null!=(current=envelopes.get(position))){
            if(null!=viewHolder.dateView){

                formattedDate="";
                // This pattern has two spaces between the date and the time.
                formattedDate= DateUtil.formatTime (current.getCreateTime (), "yyyy-MM-dd  HH:mm");
                if(null!=formattedDate&&!"".equals(formattedDate)){
                    if(null!=viewHolder.dateView){
                        viewHolder.dateView.setText(formattedDate);
                    }
                }else {
                    // A dash placeholder is shown when formatting gives null or empty text.
                    viewHolder.dateView.setText("---");
                }
            }

            if(null!=viewHolder.moneyView){
                // The currency sign is followed by formatMoney's text, so an amount of 8.0 shows
                // as 8 and 8.5 as 8.5.
                viewHolder.moneyView.setText(""+"￥"+formatMoney(current.getMoney()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the root's XML layout parameters, so full width and
        // wrap-content height are set by hand next.
        View itemView= LayoutInflater.from (viewGroup.getContext ()).inflate (R.layout.red_envelopes_item,null);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new RedEnvelopeHolder(itemView);
    }
    /**
     * Holds the date and amount views found once when the row is created.
     */
    class RedEnvelopeHolder extends RecyclerView.ViewHolder{
        private TextView dateView;
        private TextView moneyView;
        public int position;
        public RedEnvelopeHolder(View view){
            super(view);
            dateView=(TextView)view.findViewById(R.id.tv_date);
            moneyView=(TextView)view.findViewById(R.id.tv_money);
        }
    }
}
