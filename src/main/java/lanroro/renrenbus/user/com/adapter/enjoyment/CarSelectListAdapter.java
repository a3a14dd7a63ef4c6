/*
 * Shows the cars already picked, each with a plus and a minus button that shift one unit between
 * the car's remaining count and its selected count. Every change also updates the fragment's total
 * through increaseCarCount or decreaseCarCount and asks CarSelectDialog to refresh its number. The
 * whole list is then redrawn. Pressing minus when only one is picked removes the row.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarInfoBean;
import lanroro.renrenbus.user.com.fragment.enjoyment.EnjoymentFragment;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.image.ImageLoader;
import lanroro.renrenbus.user.com.view.carselect.CarSelectDialog;

public class CarSelectListAdapter extends BaseQuickAdapter<CarInfoBean, BaseViewHolder> {
    private EnjoymentFragment fragment;
    /**
     * Scratch copy of a selectNum, shared by both buttons of every row.
     */
    private int tempSelectNum;

    public CarSelectListAdapter(int layoutResId, @Nullable List<CarInfoBean> data, EnjoymentFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CarInfoBean bean) {
        ImageLoader.loadImageNoPlaceholder(mContext, bean.getCarPicOss(), (ImageView) holder.getView(R.id.iv_car_avatar), R.drawable.car_type);
        holder.setText(R.id.tv_car_name, bean.getBrandName()+"");
        holder.setText(R.id.tv_car_nuclear_num, "核载人数：" + bean.getSeatsNum());
        holder.setText(R.id.tv_car_num, bean.getSelectNum()+"");

        holder.addOnClickListener(R.id.iv_car_sub)
                .addOnClickListener(R.id.iv_car_add);
        holder.getView(R.id.iv_car_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding stops at zero remaining: with count 1 and 2 picked, a tap gives 0 and 3,
                // and the next tap only shows a toast.
                if (bean.getCount() > 0){
                    bean.setCount(bean.getCount()-1);
                    tempSelectNum = bean.getSelectNum();
                    tempSelectNum++;
                    bean.setSelectNum(tempSelectNum);
                    holder.setText(R.id.tv_car_num,bean.getSelectNum()+"");
                    CarSelectDialog.refreshCarNumber();
                    fragment.increaseCarCount();
                    notifyDataSetChanged();
                }else{

                    ToastUtil.showToast("暂无剩余车辆");
                }
            }
        });
        holder.getView(R.id.iv_car_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At one or fewer picked, the row is removed rather than dropping to zero. The
                // layout position is read at click time because rows above may already have been
                // removed.
                if (bean.getSelectNum()<=1){
                    remove(holder.getLayoutPosition());
                    fragment.decreaseCarCount();
                    CarSelectDialog.refreshCarNumber();
                    notifyDataSetChanged();
                }else {
                    // Above one, a unit goes back: 2 left and 3 picked becomes 3 and 2.
                    bean.setCount(bean.getCount()+1);
                    tempSelectNum = bean.getSelectNum();
                    tempSelectNum--;
                    bean.setSelectNum(tempSelectNum);
                    fragment.decreaseCarCount();
                    holder.setText(R.id.tv_car_num,bean.getSelectNum()+"");
                    CarSelectDialog.refreshCarNumber();
                    notifyDataSetChanged();
                }
            }
        });
    }
}
