/*
 * Connects CompanyDetailActivity's annotated fields and back action to the layout views. The
 * constructor looks up each view in the source view, checks its type and stores it in the
 * activity's fields, then gives the back view a debouncing click listener that calls finish
 * through onClick. unbind reverses this once: it nulls the activity's view fields and detaches the
 * listener, and a second call throws.
 */
package lanroro.renrenbus.user.com.activity.enjoyment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.star.StarRatingView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private CompanyDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View llBackView;

  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View because the field is declared as View, so no type check is done.
    target.ivCompanyBg = Utils.findRequiredView(source, R.id.iv_company_bg, "field 'ivCompanyBg'");
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field from the description string.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvScoreName = Utils.findRequiredViewAsType(source, R.id.tv_score_name, "field 'tvScoreName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderFormNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_form_number, "field 'tvOrderFormNumber'", TextView.class);
    target.tvEvaluateOne = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_one, "field 'tvEvaluateOne'", TextView.class);
    target.tvEvaluateTwo = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_two, "field 'tvEvaluateTwo'", TextView.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.slTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.myStarRating = Utils.findRequiredViewAsType(source, R.id.my_star_rating, "field 'myStarRating'", StarRatingView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so finish is not run twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.ivCompanyBg = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvScoreName = null;
    target.tvOrderNumber = null;
    target.tvOrderFormNumber = null;
    target.tvEvaluateOne = null;
    target.tvEvaluateTwo = null;
    target.llEvaluate = null;
    target.slTabLayout = null;
    target.vp = null;
    target.myStarRating = null;

    // Removing the listener breaks the link from the back view to this binding and its target.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
