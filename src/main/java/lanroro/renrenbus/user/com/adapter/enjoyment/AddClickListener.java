/*
 * Handles taps on a car row's add button by flying a copy of the add icon from the button to the
 * fragment's selected-cars spot. When the flight ends, one of three listeners finishes the add. An
 * empty selected list uses AddAnimEndSimpleListener, a tapped car already in the list uses
 * AddAnimEndListener with the matching entry, and a tapped car not yet listed uses
 * AddAnimEndCheckListener. The button is disabled at once and re-enabled by that listener, or
 * right away when no cars remain, so a second tap can't start another flight mid-way.
 */
package lanroro.renrenbus.user.com.adapter.enjoyment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.bean.CarInfoBean;
import lanroro.renrenbus.user.com.util.ToastUtil;

class AddClickListener implements View.OnClickListener {
    /**
     * Gives access to the fragment, whose selected list, car count and layout are shared by all
     * the end listeners.
     */
    final CarInfoAdapter adapter;
    final BaseViewHolder holder;
    /**
     * The row's holder and bean are captured at bind time; the end listeners read them back
     * through this object.
     */
    final CarInfoBean bean;

    AddClickListener(CarInfoAdapter adapter, BaseViewHolder holder, CarInfoBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(final View view) {
        holder.getView(R.id.iv_car_add).setEnabled(false);

        // A null or empty selected list goes straight to the first-add path below.
        if (adapter.fragment.selectedCars != null && adapter.fragment.selectedCars.size() > 0) {
            for (int i = 0; i < adapter.fragment.selectedCars.size(); i++) {
                // The contains test below checks the tapped bean itself, so it gives the same
                // answer on every pass; only the nid test depends on i.
                final CarInfoBean item = adapter.fragment.selectedCars.get(i);
                //是否包含在已选中车辆列表
                if (adapter.fragment.selectedCars.contains(bean)) {
                    //是否是之前选中的车辆
                    if (bean.getNid() == adapter.fragment.selectedCars.get(i).getNid()) {
                        //如果可用车辆要大于0再添加，如果等于0就不用添加
                        if (item.getCount() > 0) {
                            // A flight starts only for the entry whose nid matches the tapped car,
                            // and only while that entry still has cars left.
                            int[] start_location = new int[2];
                            view.getLocationInWindow(start_location);
                            int[] end_location = adapter.fragment.getSelectCarLocation();
                            final ImageView buyImg = new ImageView(view.getContext());
                            buyImg.setBackgroundResource(R.mipmap.icon_car_add);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());

                            params.leftMargin = start_location[0];
                            // Window coordinates are used directly as margins in the company
                            // layout, and the icon starts one button height above the button's
                            // top.
                            params.topMargin = start_location[1] - view.getHeight();
                            adapter.fragment.getCompanyLayout().addView(buyImg, params);

                            // X moves linearly while Y accelerates, so the icon falls along a
                            // curve. With the button at (100, 500), width 60 and the target at
                            // (40, 900), it moves by -30 in x and 400 in y; integer division
                            // halves the width.
                            ObjectAnimator mAnimatorX = ObjectAnimator.ofFloat(buyImg, "translationX", end_location[0] - start_location[0] + view.getWidth() / 2);
                            ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(buyImg, "translationY", end_location[1] - start_location[1]);
                            mAnimatorX.setInterpolator(new LinearInterpolator());
                            mAnimatorY.setInterpolator(new AccelerateInterpolator());
                            AnimatorSet set = new AnimatorSet();
                            set.play(mAnimatorX).with(mAnimatorY);
                            // Both moves share a 500 ms duration, after which the end listener
                            // runs.
                            set.setDuration(500).start();
                            set.addListener(new AddAnimEndListener(this, buyImg, item));
                        } else {
                            // No cars are left, so the flight is skipped and the button has to be
                            // re-enabled here.
                            holder.getView(R.id.iv_car_add).setEnabled(true);
                            ToastUtil.showToast("暂无剩余车辆");
                        }
                    }
                } else {
                    // The tapped car isn't listed yet; item is the first selected entry, and the
                    // break below means only one flight starts.
                    int[] start_location = new int[2];
                    view.getLocationInWindow(start_location);
                    int[] end_location = adapter.fragment.getSelectCarLocation();
                    final ImageView buyImg = new ImageView(view.getContext());
                    buyImg.setBackgroundResource(R.mipmap.icon_car_add);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
                    params.leftMargin = start_location[0];
                    params.topMargin = start_location[1] - view.getHeight();
                    adapter.fragment.getCompanyLayout().addView(buyImg, params);

                    ObjectAnimator mAnimatorX = ObjectAnimator.ofFloat(buyImg, "translationX", end_location[0] - start_location[0] + view.getWidth() / 2);
                    ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(buyImg, "translationY", end_location[1] - start_location[1]);
                    mAnimatorX.setInterpolator(new LinearInterpolator());
                    mAnimatorY.setInterpolator(new AccelerateInterpolator());
                    AnimatorSet set = new AnimatorSet();
                    set.play(mAnimatorX).with(mAnimatorY);
                    set.setDuration(500).start();
                    set.addListener(new AddAnimEndCheckListener(this, buyImg, item));
                    break;
                }
            }
        } else {
            // First add into an empty selected list.
            int[] start_location = new int[2];
            view.getLocationInWindow(start_location);
            int[] end_location = adapter.fragment.getSelectCarLocation();
            final ImageView buyImg = new ImageView(view.getContext());
            buyImg.setBackgroundResource(R.mipmap.icon_car_add);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
            params.leftMargin = start_location[0];
            params.topMargin = start_location[1] - view.getHeight();
            adapter.fragment.getCompanyLayout().addView(buyImg, params);

            ObjectAnimator mAnimatorX = ObjectAnimator.ofFloat(buyImg, "translationX", end_location[0] - start_location[0] + view.getWidth() / 2);
            ObjectAnimator mAnimatorY = ObjectAnimator.ofFloat(buyImg, "translationY", end_location[1] - start_location[1]);
            mAnimatorX.setInterpolator(new LinearInterpolator());
            mAnimatorY.setInterpolator(new AccelerateInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.play(mAnimatorX).with(mAnimatorY);
            set.setDuration(500).start();
            set.addListener(new AddAnimEndSimpleListener(this, buyImg));
        }

    }
}
