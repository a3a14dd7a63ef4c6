/*
 * Finishes the fly-to-cart animation for a car that is already in the fragment's selected list. It
 * re-enables the add button and removes the flying icon. It then moves one unit from the car's
 * remaining count to its selected count and raises the fragment's total.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.animation.Animator;
import android.widget.ImageView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarInfoBean;

class AddAnimEndListener implements Animator.AnimatorListener {
    final AddClickListener clickListener;
    final ImageView view;
    /**
     * The matching entry in the selected list; its count, not the tapped row's, is the source of
     * the new remaining count.
     */
    final CarInfoBean bean;

    AddAnimEndListener(AddClickListener clickListener, ImageView buyImg, CarInfoBean bean) {
        this.clickListener = clickListener;
        this.view = buyImg;
        this.bean = bean;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        clickListener.holder.getView(R.id.iv_car_add).setEnabled(true);
        clickListener.adapter.fragment.getCompanyLayout().removeView(view);
        // With 3 left on the selected entry, count becomes 2, and both the tapped row's bean and
        // the entry store 2, so the row and the cart agree.
        int count = bean.getCount() - 1;
        clickListener.bean.setCount(count);
        clickListener.holder.setText(R.id.tv_car_surplus_num, count + "辆");
        clickListener.adapter.fragment.carCount++;//每加一种车，车辆数就加一
        clickListener.adapter.fragment.updateCarCount();
        int selectedCars = bean.getSelectNum() + 1;
        bean.setCount(count);
        bean.setSelectNum(selectedCars);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
