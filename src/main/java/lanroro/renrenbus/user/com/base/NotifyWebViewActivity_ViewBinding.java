/*
 * Connects NotifyWebViewActivity's annotated fields and its onViewClicked handler to the views
 * found under source, and undoes that in unbind. Each view is looked up by id and must exist with
 * the expected type. iv_back and iv_img_right also get a click listener that forwards to
 * onViewClicked.
 */
package lanroro.renrenbus.user.com.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class NotifyWebViewActivity_ViewBinding implements Unbinder {
  private NotifyWebViewActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivBackView;

  private View ivImgRightView;

  public NotifyWebViewActivity_ViewBinding(final NotifyWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous click has run, and this applies across all such listeners. A fast double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightDes = Utils.findRequiredViewAsType(source, R.id.tv_right_des, "field 'tvRightDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img_right, "field 'ivImgRight' and method 'onViewClicked'");
    target.ivImgRight = Utils.castView(view, R.id.iv_img_right, "field 'ivImgRight'", ImageView.class);
    ivImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NotifyWebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightDes = null;
    target.ivImgRight = null;
    target.rlTitle = null;
    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivImgRightView.setOnClickListener(null);
    ivImgRightView = null;
  }
}
