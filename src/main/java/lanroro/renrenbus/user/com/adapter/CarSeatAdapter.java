/*
 * Lists vehicle types with their seat counts in a ListView. setCarList hands over the list,
 * getCount and getItem read it with null and range guards, and getView fills each recycled
 * carresult_item row through a CarViewHolder kept as the row view's tag. The list is read on every
 * call, so after setCarList the caller must notify the adapter before the rows change.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarSeat;

public class CarSeatAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied; a null list means zero rows.
     */
    private List<CarSeat.CarList> carList;
    private Context context;
    /**
     * Scratch field for the title being cut down; every row overwrites it, so it only holds the
     * last title rendered.
     */
    String lastTitle;

    public CarSeatAdapter(Context context){
        this.context = context;
    }
    public void setCarList(List<CarSeat.CarList> carList) {
        this.carList = carList;
    }

    @Override
    public int getCount() {
        return carList == null ? 0 : carList.size();
    }

    @Override
    public Object getItem(int position) {
        if (carList == null){
            return null;
        }
        // Positions past the end give null instead of throwing.
        return position < carList.size() ? carList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CarViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.carresult_item, null);
            // A freshly inflated row has no tag yet; the holder constructor tags the view with
            // itself, and the getTag cast below relies on that for new and recycled rows alike.
            holder = new CarViewHolder(convertView);
        }
        holder = (CarViewHolder) convertView.getTag();
        holder.position = position;
        if(carList != null && position < carList.size()){
            // Only rows with a positive seat number get their texts set here; other rows leave the
            // views as they were.
            if(carList.get(position).getSeatNum() > 0){
                Log.d("getSeatNum","getSeatNum="+carList.get(position).getSeatNum());
                if(carList.get(position) != null ){
                    if(carList.get(position).getTitle() == null || "".equals(carList.get(position).getTitle())){
                        holder.titleView.setText("--");
                    }else{
                        // 取标题中全角括号内的文字
                        lastTitle = carList.get(position).getTitle();
                        // Keeps the text between the full-width brackets, e.g. "大巴（45座）" gives
                        // "45座". Without "）" the text after "（" (or the whole title) is kept.
                        lastTitle = lastTitle.substring(lastTitle.indexOf("（") + 1);
                        int closeIndex = lastTitle.indexOf("）");
                        if (closeIndex >= 0) {
                            lastTitle = lastTitle.substring(0, closeIndex);
                        }
                        holder.titleView.setText(lastTitle);
                    }
                    holder.minView.setText(carList.get(position).getMinSeat()+"");
                    holder.maxView.setText(carList.get(position).getMaxSeat()+"");
                    // A seat number of 4 shows as "*4".
                    holder.numView.setText("*"+carList.get(position).getSeatNum());
                }
            }


        }
        return convertView;
    }

    class CarViewHolder {

        TextView titleView;//车系名称
        TextView maxView;//最大人数
        TextView minView;//最小人数
        TextView numView;//人数
        TextView unitView;
        TextView flagView;
        public int position;

        /**
         * Looks up the six text views once per inflated row, so rebinding a recycled row needs no
         * further lookups.
         */
        public CarViewHolder(View root) {

            titleView = (TextView) root.findViewById(R.id.tv_title);
            minView = (TextView) root.findViewById(R.id.tv_min);
            numView = (TextView) root.findViewById(R.id.tv_num);
            maxView = (TextView) root.findViewById(R.id.tv_max);
            unitView = (TextView) root.findViewById(R.id.tv_unit);
            flagView = (TextView) root.findViewById(R.id.tv_flag);
            root.setTag(this);
        }
    }
}
