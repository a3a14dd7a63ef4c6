/*
 * Feeds a list view with one row per stop point of an order, showing each stop's district and
 * reporting taps back to the screen through a listener. The constructor or setStopPoints installs
 * the stop list, and getCount and getItem read it. getView inflates a row only once, keeps its
 * child views in a holder stored as the view tag, and then rebinds that row on each call. The list
 * is held by reference, so after changing or swapping it the adapter's notifyDataSetChanged has to
 * be called for the list to redraw.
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

public class BeforeDriveRoadAddressAdapter extends BaseAdapter {


    /**
     * Stop list shared by reference with the caller; a null list means zero rows.
     */
    private List<OrderDetaiBean.stopPoint> stopPoints;
    private Context context;
    /**
     * Receives row taps with the tapped position, and must be set before any row is tapped because
     * it is called without a null check.
     */
    private BeforeDriveAddressListener listener;
    public BeforeDriveRoadAddressAdapter(Context context, List<OrderDetaiBean.stopPoint> stopPoints, BeforeDriveAddressListener listener) {
        this.context=context;    //上下文   //监听  //遍历
        this.listener=listener;
        this.stopPoints=stopPoints;

    }

    public void setStopPoints(List<OrderDetaiBean.stopPoint> stopPoints) {
        this.stopPoints = stopPoints;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return null==stopPoints?0:stopPoints.size();
    }

    @Override
    public Object getItem(int i) {
        // A null list, or an index at or past the end, gives null instead of a stop.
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
        // The row position serves as its id, so an id follows the position and not the stop.
        return i;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // A holder is built only for a freshly inflated row, and its constructor stores itself as
        // the tag that the getTag cast below depends on.
        if(null==convertView){
            convertView=View.inflate(context, R.layout.item_before_drive_road_address,null);
            new BeforeDriveAddressHolder(convertView);
        }

        BeforeDriveAddressHolder holder=(BeforeDriveAddressHolder)convertView.getTag();
        // Refreshed on every bind because a recycled row may last have shown another position.
        holder.position=position;

        // The district is shown only when the position is inside the list and the value is
        // non-null and not empty once turned into text; otherwise the view is cleared so a
        // recycled row does not keep an earlier stop's district.
        if(stopPoints.size()-1>=position&&null!=stopPoints.get(position).getDistrict()&&!"".equals(""+stopPoints.get(position).getDistrict())){
            if(null!=holder.addressView){
                holder.addressView.setText(stopPoints.get(position).getDistrict());
            }
        }else if(null!=holder.addressView){
            holder.addressView.setText("");
        }

        if(null!=holder.timeView){
            // New listeners replace the old ones on each bind and capture this call's final
            // position, so a tap reports the row as it is now shown.
            holder.timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeleteTimeClick(view,position);
                }
            });

            // The address tap listener is attached only when the time view exists.
            holder.addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddressClick(view,position);
                }
            });
        }
        return convertView;
    }


    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of once per
     * bind.
     */
    class BeforeDriveAddressHolder {
       RelativeLayout rootLayout;
       TextView timeView;
       TextView addressView;
       public int position;
       public BeforeDriveAddressHolder(View view){
           rootLayout=(RelativeLayout)view.findViewById(R.id.rl_root);
           timeView=(TextView)view.findViewById(R.id.tv_del_return_time);
           addressView=(TextView)view.findViewById(R.id.tv_road_add);
           view.setTag(this);
       }
   }

    /**
     * Implemented by the screen to handle a row's delete-time tap and address tap, each given the
     * tapped view and the row position.
     */
    public interface BeforeDriveAddressListener {

        void onDeleteTimeClick(View view, int position);
        void onAddressClick(View view, int position);
    }
}
