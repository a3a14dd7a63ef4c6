/*
 * Lists the cars that can be booked and, through AddClickListener and its end listeners, moves a
 * car into the EnjoymentFragment's selected list. Each row shows the car's picture, name, seats,
 * an optional remark and how many remain. When a selected entry shares the row's nid, that entry's
 * remaining count is shown instead. addCarToCart is the shared final step that updates the counts
 * and the fragment.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarInfoBean;
import lanroro.renrenbus.user.com.fragment.enjoyment.EnjoymentFragment;
import lanroro.renrenbus.user.com.util.image.ImageLoader;

public class CarInfoAdapter extends BaseQuickAdapter<CarInfoBean,BaseViewHolder> {
    /**
     * Scratch value used only inside addCarToCart.
     */
    private int selectedNum;
    /**
     * Package-visible so the click and animation listeners can reach the fragment's selected list,
     * car count and layout.
     */
    EnjoymentFragment fragment;

    public CarInfoAdapter(int layoutResId, @Nullable List<CarInfoBean> data, EnjoymentFragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CarInfoBean item) {
        ImageLoader.loadImageNoPlaceholder(mContext, item.getCarPicOss(), (ImageView) helper.getView(R.id.iv_car_avatar), R.drawable.car_type);
        helper.setText(R.id.tv_car_name, item.getBrandName() + "");
        helper.setText(R.id.tv_nuclear_num, "核载人数：" + item.getSeatsNum());

        // A null remark hides the view; any other value, even an empty one, is shown.
        if (item.getRemark() != null){
            helper.setVisible(R.id.tv_car_remark,true);
            helper.setText(R.id.tv_car_remark,item.getRemark()+"");
        }else{
            helper.setVisible(R.id.tv_car_remark,false);
        }

        helper.setText(R.id.tv_car_surplus_num, item.getCount() + "辆");

        //可提供车辆数-已选车辆数
        //遍历车辆 查看是否在已添加的列表里
        if (fragment.selectedCars != null && fragment.selectedCars.size() > 0) {
            for (int i = 0; i < fragment.selectedCars.size(); i++) {
                //如果id相同，就是同一个车辆
                if (item.getNid() == fragment.selectedCars.get(i).getNid()) {
                    int surplusNum = fragment.selectedCars.get(i).getCount();   //已选车辆的剩余数量
                    helper.setText(R.id.tv_car_surplus_num, surplusNum + "辆");
                }
            }
        }

        // A new listener is set on every bind, so a recycled row acts on its current car.
        helper.getView(R.id.iv_car_add).setOnClickListener(new AddClickListener(this, helper, item));
    }

    public void appendData(List<CarInfoBean> data) {
        // No notify call is made, so the new rows show only after the adapter is next notified.
        mData.addAll(data);
    }

    /**
     * 添加到购物车
     */
    final void addCarToCart(final ImageView buyImg, final CarInfoBean item, BaseViewHolder helper) {
        helper.getView(R.id.iv_car_add).setEnabled(true);
        fragment.getCompanyLayout().removeView(buyImg);
        fragment.carCount++;//每加一种车，车辆数就加一
        fragment.updateCarCount();

        // Taking one from count and adding one to selectNum keeps their sum fixed: 3 left and 0
        // picked becomes 2 and 1.
        item.setCount(item.getCount() - 1);
        helper.setText(R.id.tv_car_surplus_num, item.getCount() + "辆");
        selectedNum = item.getSelectNum();
        if (selectedNum == 0) {
            selectedNum = selectedNum + 1;
        } else {
            selectedNum = selectedNum + 1;
        }
        item.setSelectNum(selectedNum);
        // The bean itself goes into the selected list, so later changes made through either list
        // show in both.
        fragment.selectedCars.add(item);
    }
}
