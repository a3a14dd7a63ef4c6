/*
 * Lists the waypoint addresses of a route, one row per address, each kept as a map. Each row shows
 * the street text and a hint, and reports delete and address taps through RoadAddressListener with
 * the row position. The list is shared by reference, passed in the constructor and replaceable
 * with setAddresses. Rows are inflated once, and their views are cached in a holder that serves as
 * the view tag.
 */
package lanroro.renrenbus.user.com.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class RoadAddressAdapter extends BaseAdapter {

    /**
     * Each map is read only by the keys stopPointStreet and stopPointStreetHint.
     */
    private List<Map<String,Object>> addresses;
    private Context context;
    /**
     * Called on taps without a null check, so it has to be supplied.
     */
    private RoadAddressListener listener;
    public RoadAddressAdapter(Context context, List<Map<String, Object>> addresses, RoadAddressListener listener) {
        this.context=context;    //上下文   //监听  //遍历
        this.listener=listener;
        this.addresses=addresses;

    }

    public void setAddresses(List<Map<String, Object>> addresses) {
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return null==addresses?0:addresses.size();
    }
    @Override
    public Object getItem(int i) {
        // A null list, or an index at or past the end, gives null.
        if(null==addresses){
            return null;
        }else if(i<addresses.size()){
            return addresses.get(i);
        }else {
            return null;
        }
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A holder is made only for a new inflate and sets itself as the tag read below.
        if(null==convertView){
            convertView=View.inflate(context, R.layout.item_road_address,null);
            new RoadAddressHolder(convertView);
        }

        RoadAddressHolder holder=(RoadAddressHolder)convertView.getTag();
        holder.position=position;

        // Binding happens only for a position inside the list; otherwise a short "no data" message
        // is shown and the row keeps its previous text.
        if(addresses.size()-1>=position){
            // A street counts as present when it is non-null and not empty after conversion to
            // text.
            if(null!=addresses.get(position).get("stopPointStreet") &&!"".equals(""+addresses.get(position).get("stopPointStreet"))){
                if(null!=holder.addressView){
                    holder.addressView.setText(""+addresses.get(position).get("stopPointStreet"));
                    // The hint is the hint value followed by the row position: a hint of A at
                    // position 2 gives A2, and a missing hint key gives null2 through string
                    // concatenation.
                    String hint=""+addresses.get(position).get("stopPointStreetHint")+position;
                    holder.addressView.setHint(hint);
                }
            }else if(null!=holder.addressView){
                // Text and hint are both cleared so a recycled row does not show another address.
                holder.addressView.setText("");
                holder.addressView.setHint("");
            }
        }else {
            ToastUtil.show("没有数据");
        }
        if(null!=holder.deleteIcon){
            // Listeners are rebound on every call so that taps carry this call's position.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeleteClick(view,position);
                }
            });
            // The address tap is attached only when the delete icon exists.
            holder.addressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddressClick(view,position);
                }
            });
        }
        return convertView;
    }
    class RoadAddressHolder {
           RelativeLayout rootLayout;
           ImageView deleteIcon;
           TextView addressView;
           public int position;
           /**
            * Looks the row's views up once and stores the holder as the view's tag for later
            * binds.
            */
           public RoadAddressHolder(View view){
               rootLayout=(RelativeLayout)view.findViewById(R.id.rl_root);
               deleteIcon=(ImageView)view.findViewById(R.id.iv_del_return_time);
               addressView=(TextView)view.findViewById(R.id.tv_road_add);
               view.setTag(this);
           }
       }
    /**
     * Implemented by the screen to remove or edit the address at the tapped position.
     */
    public interface RoadAddressListener {
        void onDeleteClick(View view, int position);
        void onAddressClick(View view, int position);
    }
}
