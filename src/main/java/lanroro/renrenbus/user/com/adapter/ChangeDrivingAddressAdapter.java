/*
 * Binds the stop points of an order to list rows that show each stop's district. Each row has a
 * single time tap, which is passed to a listener together with the row position. Rows are inflated
 * once and their child views are cached in a holder kept as the view tag. getView then rebinds the
 * district text and the time tap for whatever position the row now shows. The stop list is shared
 * by reference and can be swapped with setStopPoints.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.OrderDetaiBean;

public class ChangeDrivingAddressAdapter extends BaseAdapter {


    /**
     * Stop list held by reference; null is treated as an empty list.
     */
    private List<OrderDetaiBean.stopPoint> stopPoints;
    private Context context;
    private ChangeAddressListener listener;
    public ChangeDrivingAddressAdapter(Context context, List<OrderDetaiBean.stopPoint> stopPoints, ChangeAddressListener listener) {
        this.context=context;    //上下文   //监听  //遍历
        this.listener=listener;
        this.stopPoints=stopPoints;

    }

    public void setStopPoints(List<OrderDetaiBean.stopPoint> stopPoints) {
        this.stopPoints = stopPoints;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return null==stopPoints?0:stopPoints.size();
    }

    @Override
    public Object getItem(int i) {
        // A null list, or an index at or past the end, gives null.
        if(null==stopPoints){
            return null;
        }else if(i<stopPoints.size()){
            return stopPoints.get(i);
        }else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // Only a new inflate creates a holder, and the holder's constructor sets it as the tag
        // read just below.
        if(null==convertView){
            convertView=View.inflate(context, R.layout.item_change_driving_address,null);
            new ChangeAddressHolder(convertView);
        }

        final ChangeAddressHolder holder=(ChangeAddressHolder)convertView.getTag();
        holder.position=position;

        // The district text is cleared when the position is out of range or the district is null
        // or empty, so recycled rows never show a previous stop's district.
        if(stopPoints.size()-1>=position&&null!=stopPoints.get(position).getDistrict()&&!"".equals(""+stopPoints.get(position).getDistrict())){
            if(null!=holder.addressView){
                holder.addressView.setText(stopPoints.get(position).getDistrict());
            }
        }else if(null!=holder.addressView){
            holder.addressView.setText("");
        }

        if(null!=holder.timeView){
            // Rebound on every call so the tap carries this row's current position and not the one
            // it was first inflated for.
            holder.timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTimeClick(view,position);
                }
            });
        }
        return convertView;
    }


    class ChangeAddressHolder{
       RelativeLayout rootLayout;
       TextView timeView;
       TextView addressView;
       public int position;
       public ChangeAddressHolder(View view){
           rootLayout=(RelativeLayout)view.findViewById(R.id.rl_root);
           timeView=(TextView)view.findViewById(R.id.tv_change_address_time);
           addressView=(TextView)view.findViewById(R.id.tv_road_add);
           view.setTag(this);
       }
   }

    /**
     * Only the time tap is reported; the district text has no click handler in this adapter.
     */
    public interface ChangeAddressListener {

        void onTimeClick(View view, int position);
    }
}
