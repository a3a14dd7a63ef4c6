/*
 * Binds a list of car types to a ListView row layout showing the car image, the title and a seat
 * count with add and subtract controls. The adapter works on the list given to setCarList, so each
 * click changes seatNum on that list's own item and then passes the whole list to the optional
 * OnSeatNumChangeListener. setCarList does not refresh the view by itself, so the caller must
 * notify the adapter after it. Rows are recycled: a holder is built once per inflated view and is
 * then found again through the view's tag.
 */
package lanroro.renrenbus.user.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarSeat.CarList;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class CarSeatAdapter2 extends BaseAdapter {
    private Context context;
    private List<CarList> carList;
    /**
     * Holds the most recent non-empty title that getView wrote; each bind of a titled row
     * overwrites it, so it depends on scroll order rather than on any fixed position.
     */
    String lastTitle;

    public CarSeatAdapter2(Context context) {
        this.context = context;
    }

    public void setCarList(List<CarList> carList) {
        this.carList = carList;
    }

    /**
     * Callback that receives the adapter's whole list after each seat count change made by the add
     * or subtract buttons.
     */
    public interface OnSeatNumChangeListener {
        public void notifySeatNumChanged(List<CarList> carList);
    }

    private OnSeatNumChangeListener seatNumChangeListener;

    public void setSeatNumChangeListener(OnSeatNumChangeListener seatNumChangeListener) {
        this.seatNumChangeListener = seatNumChangeListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows until setCarList has been
        // called.
        return carList == null ? 0 : carList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null both before a list is set and for a position at or past the end, instead of
        // throwing.
        if (carList == null) {
            return null;
        } else {
            if (position < carList.size()) {
                return carList.get(position);
            } else {
                return null;
            }

        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are only stable while the list order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when there is no recycled view. The holder constructor stores itself as
        // the view's tag, which is why the result of new is not kept.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cartype_item, null);
            new CarTypeViewHolder(convertView);
        }
        CarTypeViewHolder holder = (CarTypeViewHolder) convertView.getTag();
        holder.position = position;
        // Skips binding for a missing list, an out-of-range position or a null entry, and returns
        // the row as it is.
        if (carList != null && carList.size() > position && carList.get(position) != null) {
            // When the image URL is null or empty, the image view is not touched.
            if (carList.get(position).getCarImg() != null && !"".equals(carList.get(position).getCarImg())) {
                ImageLoader.loadImageNoPlaceholder(context, carList.get(position).getCarImg(), holder.carImage, R.drawable.car_type);
            }
            if (carList.get(position).getTitle() != null && !"".equals(carList.get(position).getTitle())) {
                lastTitle = carList.get(position).getTitle();
                holder.titleView.setText(lastTitle);
            } else {
                holder.titleView.setText("--");
            }

            // Concatenating with "" passes a String to setText, so the int count is not read as a
            // string resource id.
            holder.seatNumView.setText(carList.get(position).getSeatNum() + "");
            // The listeners are set again on every bind, so a recycled row's buttons act on the
            // position it currently shows.
            holder.subtractButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count stops at zero: a click at 0 changes nothing and sends no
                    // notification.
                    if (carList.get(position).getSeatNum() != 0) {
                        carList.get(position).setSeatNum(carList.get(position).getSeatNum() - 1);
                        holder.seatNumView.setText(carList.get(position).getSeatNum() + "");
                        if (seatNumChangeListener != null) {
                            seatNumChangeListener.notifySeatNumChanged(carList);
                        }
                    }
                }
            });
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds one with no cap in this adapter. For example, 2 becomes 3, the row
                    // shows "3", and the listener gets the list.
                    carList.get(position).setSeatNum(carList.get(position).getSeatNum() + 1);
                    holder.seatNumView.setText(carList.get(position).getSeatNum() + "");
                    if (seatNumChangeListener != null) {
                        seatNumChangeListener.notifySeatNumChanged(carList);
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the row's child views so that findViewById runs only once per inflated row.
     */
    class CarTypeViewHolder {


        ImageView carImage;
        TextView titleView;
        TextView seatNumView;

        RelativeLayout addButton;
        RelativeLayout subtractButton;

        public int position;

        public CarTypeViewHolder(View view) {
            addButton = (RelativeLayout) view.findViewById(R.id.im_add);
            subtractButton = (RelativeLayout) view.findViewById(R.id.im_remove);

            carImage = (ImageView) view.findViewById(R.id.im_car);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            seatNumView = (TextView) view.findViewById(R.id.tv_num);

            // Storing itself as the tag is what lets getView read the holder back from a recycled
            // view.
            view.setTag(this);
        }
    }
}
