/*
 * Binds MineRecommendActivity to its layout. The constructor looks up three required views and
 * stores them in the activity's fields, then sends clicks on the back icon to
 * target.onViewClicked() through a DebouncingOnClickListener. The binding keeps target and the
 * back view so that unbind() can later clear every field and listener, and unbind() may run only
 * once.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class MineRecommendActivity_ViewBinding implements Unbinder {
  private MineRecommendActivity target;

  /**
   * Held only so unbind() can remove the click listener set on it.
   */
  private View backView;

  public MineRecommendActivity_ViewBinding(final MineRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() call hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
