/*
 * Wires the travel-fund account activity to its layout. It fills eight view fields and attaches
 * debounced click listeners to four views: the rules text, back, close and pay-for-travel. Every
 * listener forwards the clicked view to onViewClicked(View), which switches on its id. The four
 * clickable views are kept in view1 to view4 so unbind can detach their listeners after nulling
 * the fields. A second unbind throws.
 */
package lanroro.renrenbus.user.com.activity.me.travelfund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import lanroro.renrenbus.user.com.R;

public class TravelFundAccountActivity_ViewBinding implements Unbinder {
  private TravelFundAccountActivity target;

  private View view1;
  private View view2;
  private View view3;
  private View view4;

  /**
   * The target parameter is final because the anonymous listeners below capture it.
   */
  public TravelFundAccountActivity_ViewBinding(final TravelFundAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right_des is both a field and a click target, so it is looked up once and then cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_right_des, "field 'tvRightDes' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored in the field.
    target.tvRightDes = Utils.castView(view, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTravelFundMoney = Utils.findRequiredViewAsType(source, R.id.tv_travel_fund_money, "field 'tvTravelFundMoney'", TextView.class);
    target.tvTravelName = Utils.findRequiredViewAsType(source, R.id.tv_travel_name, "field 'tvTravelName'", TextView.class);
    target.tvTravelFundTips = Utils.findRequiredViewAsType(source, R.id.tv_travel_fund_tips, "field 'tvTravelFundTips'", TextView.class);
    target.llTipView = Utils.findRequiredViewAsType(source, R.id.ll_tip_view, "field 'llTipView'", LinearLayout.class);
    // The back, close and pay-for-travel views are only clicked, never stored as fields, so each
    // is found without a type cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the click that starts the campaign request in the activity.
    view = Utils.findRequiredView(source, R.id.tv_pay_for_travel, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelFundAccountActivity target = this.target;
    // Clearing target first means a later unbind hits this check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightDes = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvTravelFundMoney = null;
    target.tvTravelName = null;
    target.tvTravelFundTips = null;
    target.llTipView = null;

    // Listeners are detached in the same order in which the views were stored.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
