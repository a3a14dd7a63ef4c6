/*
 * Finishes the fly-to-cart animation that starts when the tapped car isn't yet in the fragment's
 * selected list. Once the flying icon lands it re-enables the add button and drops the icon. It
 * then adds the tapped car to the cart, unless the car is already listed or shares its nid with
 * the compared car.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.animation.Animator;
import android.widget.ImageView;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarInfoBean;

class AddAnimEndCheckListener implements Animator.AnimatorListener {
    final AddClickListener clickListener;
    final ImageView view;
    /**
     * The first entry of the selected list at click time, used here only for its nid.
     */
    final CarInfoBean bean;

    AddAnimEndCheckListener(AddClickListener addClickListener, ImageView imageView, CarInfoBean bean) {
        this.clickListener = addClickListener;
        this.view = imageView;
        this.bean = bean;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        clickListener.holder.getView(R.id.iv_car_add).setEnabled(true);
        clickListener.adapter.fragment.getCompanyLayout().removeView(view);
        if (!clickListener.adapter.fragment.selectedCars.contains(clickListener.bean) && clickListener.bean.getNid() != bean.getNid()) {
            clickListener.adapter.addCarToCart(view, clickListener.bean, clickListener.holder);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
