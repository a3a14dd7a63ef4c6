/*
 * ButterKnife binder for WeChatCircleDialog. It stores the poster ImageView in the dialog's field
 * and wires the share and cancel views to WeChatCircleDialog.onClick through debouncing listeners.
 * unbind clears the field, removes both listeners, and throws if called a second time.
 */
package lanroro.renrenbus.user.com.view.recommend;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class WeChatCircleDialog_ViewBinding implements Unbinder {
  private WeChatCircleDialog target;

  private View shareCircleView;

  private View cancelView;

  public WeChatCircleDialog_ViewBinding(WeChatCircleDialog target, View source) {
    this.target = target;

    View view;
    // Throws if iv_poster is missing; because binding runs from the dialog's constructor,
    // construction itself would fail.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "method 'onClick'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatCircleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;

    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
