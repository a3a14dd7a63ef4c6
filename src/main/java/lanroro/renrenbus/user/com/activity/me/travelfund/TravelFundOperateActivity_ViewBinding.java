/*
 * Connects TravelFundOperateActivity to its layout. The constructor looks up each bound view by
 * id, stores it in the activity's fields, and wires four clickable views to onViewClicked through
 * debouncing listeners. If an id is missing from the layout, Utils.findRequiredView throws an
 * exception naming the field or method. unbind reverses all of this and may run only once per
 * binding.
 */
package lanroro.renrenbus.user.com.activity.me.travelfund;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class TravelFundOperateActivity_ViewBinding implements Unbinder {
  private TravelFundOperateActivity target;

  /**
   * Click targets are kept so that unbind can detach their listeners.
   */
  private View viewOpen;

  private View viewBack;

  private View viewShare;

  private View viewActivityRules;

  public TravelFundOperateActivity_ViewBinding(final TravelFundOperateActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_open is both a bound field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    viewOpen = view;
    // The debouncing listener drops a repeat click that arrives right after the first, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvUserList'", RecyclerView.class);
    target.rvLikeList = Utils.findRequiredViewAsType(source, R.id.rv_like_list, "field 'rvLikeList'", RecyclerView.class);
    target.refreshLikeLayout = Utils.findRequiredViewAsType(source, R.id.refresh_like_layout, "field 'refreshLikeLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlHelpResultView = Utils.findRequiredViewAsType(source, R.id.rl_help_result_view, "field 'rlHelpResultView'", RelativeLayout.class);
    target.llHelpListView = Utils.findRequiredViewAsType(source, R.id.ll_help_list_view, "field 'llHelpListView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_rules, "method 'onViewClicked'");
    viewActivityRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelFundOperateActivity target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are not used after
    // unbinding.
    target.tvTitle = null;
    target.tvOpen = null;
    target.flContent = null;
    target.rvUserList = null;
    target.rvLikeList = null;
    target.refreshLikeLayout = null;
    target.scrollView = null;
    target.rlHelpResultView = null;
    target.llHelpListView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewActivityRules.setOnClickListener(null);
    viewActivityRules = null;
  }
}
