/*
 * Connects MyCouponActivity to its layout. It stores the title text, tab layout and pager found by
 * id, and sends clicks on the back view to the activity's onClick through a
 * DebouncingOnClickListener, which collapses rapid repeated clicks. unbind clears the fields,
 * detaches the click listener and may run only once.
 */
package lanroro.renrenbus.user.com.activity.me.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import lanroro.renrenbus.user.com.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'stLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stLayout = null;
    target.viewpager = null;

    // Removing the listener stops the back view from holding a reference to the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
