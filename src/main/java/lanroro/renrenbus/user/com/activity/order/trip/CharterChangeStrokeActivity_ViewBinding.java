/*
 * Binds the title text, tab layout and view pager of CharterChangeStrokeActivity, and routes
 * clicks on the back item and the right-hand text to its onClick. unbind releases them once and
 * throws IllegalStateException if it is called again.
 */
package lanroro.renrenbus.user.com.activity.order.trip;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import lanroro.renrenbus.user.com.R;

public class CharterChangeStrokeActivity_ViewBinding implements Unbinder {
  private CharterChangeStrokeActivity target;

  /**
   * Kept only so unbind can remove these two click listeners; the activity has no fields for these
   * views.
   */
  private View viewBack;

  private View viewRightDes;

  public CharterChangeStrokeActivity_ViewBinding(CharterChangeStrokeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab_layout, "field 'stlTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_des, "method 'onClick'");
    viewRightDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CharterChangeStrokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stlTabLayout = null;
    target.vp = null;

    // Detaching matters because each listener holds the activity that was captured at
    // construction.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightDes.setOnClickListener(null);
    viewRightDes = null;
  }
}
