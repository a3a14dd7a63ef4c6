/*
 * Caches the image and text views of an order check row and attaches itself to the row as a tag.
 * Code that reuses the row can then fetch these views from the view's tag instead of looking them
 * up again.
 */
package lanroro.renrenbus.user.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

class CheckOrderViewHolder {

    ImageView checkBgView;
    ImageView uncheckBgView;
    ImageView checkView;
    TextView orderLabelView;
    TextView orderNumView;

    public int position;

    /**
     * All lookups run once, when the row is built, and setTag must come last so the tag holds a
     * holder whose fields are already filled.
     */
    public CheckOrderViewHolder(View view) {
        checkBgView = (ImageView) view.findViewById(R.id.im_check_bg);
        uncheckBgView = (ImageView) view.findViewById(R.id.im_uncheck_bge);
        checkView = (ImageView) view.findViewById(R.id.im_cehck);
        orderLabelView = (TextView) view.findViewById(R.id.tv_order);
        orderNumView = (TextView) view.findViewById(R.id.tv_order_num);

        view.setTag(this);
    }
}
