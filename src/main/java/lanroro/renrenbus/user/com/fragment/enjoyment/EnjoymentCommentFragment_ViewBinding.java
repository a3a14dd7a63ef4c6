/*
 * Binds the comment fragment's list and refresh layout to their views by ID and clears both fields
 * on unbind.
 */
package lanroro.renrenbus.user.com.fragment.enjoyment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lanroro.renrenbus.user.com.R;

public class EnjoymentCommentFragment_ViewBinding implements Unbinder {
  private EnjoymentCommentFragment target;

  public EnjoymentCommentFragment_ViewBinding(EnjoymentCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and names the field
    // in its message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EnjoymentCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
