/*
 * Connects RecommendPrizeActivity to its layout. The constructor stores four required TextViews in
 * the activity's fields and sets a DebouncingOnClickListener on five views, each of which forwards
 * the clicked view to target.onClick(v). Each clickable view is kept in a field so unbind() can
 * remove its listener, and unbind() nulls target first, so a second call throws.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class RecommendPrizeActivity_ViewBinding implements Unbinder {
  private RecommendPrizeActivity target;

  /**
   * These five fields exist only so unbind() can detach the listeners; they hold the same views
   * the constructor looked up.
   */
  private View atTheInviteView;

  private View withdrawalCashView;

  private View recommendNoteView;

  private View mineRecommendView;

  private View backView;

  /**
   * findRequiredView and findRequiredViewAsType throw an exception naming the field or method from
   * the description string when an id is missing from the layout or has the wrong type.
   */
  public RecommendPrizeActivity_ViewBinding(final RecommendPrizeActivity target, View source) {
    this.target = target;

    View view;
    target.tvRecommendTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_total_count, "field 'tvRecommendTotalCount'", TextView.class);
    target.tvDealersNumber = Utils.findRequiredViewAsType(source, R.id.tv_dealers_number, "field 'tvDealersNumber'", TextView.class);
    target.tvInTransaction = Utils.findRequiredViewAsType(source, R.id.tv_in_transaction, "field 'tvInTransaction'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_at_the_invite, "method 'onClick'");
    atTheInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed on, so onClick() can tell the buttons apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_cash, "method 'onClick'");
    withdrawalCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_note, "method 'onClick'");
    recommendNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_recommend, "method 'onClick'");
    mineRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendPrizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommendTotalCount = null;
    target.tvDealersNumber = null;
    target.tvInTransaction = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous class that still points at the activity, and
    // nulling the field drops the view.
    atTheInviteView.setOnClickListener(null);
    atTheInviteView = null;
    withdrawalCashView.setOnClickListener(null);
    withdrawalCashView = null;
    recommendNoteView.setOnClickListener(null);
    recommendNoteView = null;
    mineRecommendView.setOnClickListener(null);
    mineRecommendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
