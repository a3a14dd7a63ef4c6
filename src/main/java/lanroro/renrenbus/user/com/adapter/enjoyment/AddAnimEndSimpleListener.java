/*
 * Finishes the fly-to-cart animation for a car added while the selected list is empty.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.animation.Animator;
import android.widget.ImageView;

import lanroro.renrenbus.user.com.R;

class AddAnimEndSimpleListener implements Animator.AnimatorListener {
    final AddClickListener clickListener;
    final ImageView view;

    AddAnimEndSimpleListener(AddClickListener addClickListener, ImageView imageView) {
        this.clickListener = addClickListener;
        this.view = imageView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        clickListener.holder.getView(R.id.iv_car_add).setEnabled(true);
        // addCarToCart does the bookkeeping: it re-enables the button again, removes the flying
        // icon, lowers the remaining count, raises the selected count and appends the car to the
        // selected list.
        clickListener.adapter.addCarToCart(view, clickListener.bean, clickListener.holder);

    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
