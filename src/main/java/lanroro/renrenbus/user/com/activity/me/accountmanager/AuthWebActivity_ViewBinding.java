/*
 * Binds AuthWebActivity's back area, title, toolbar and WebView fields to views in the source
 * view, and makes clicks on the back area call onClick. Every view is required, so a layout
 * missing one fails at bind time. unbind, allowed once, nulls the fields and detaches the listener
 * from the saved back view.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class AuthWebActivity_ViewBinding implements Unbinder {
  private AuthWebActivity target;

  private View viewRlBack;

  public AuthWebActivity_ViewBinding(final AuthWebActivity target, View source) {
    this.target = target;

    View view;
    // rl_back is both a field and a click source, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // onCreate calls ButterKnife.bind before setupWebView, so this field is set by the time the
    // WebView is configured.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AuthWebActivity target = this.target;
    // A repeated unbind throws, because the target reference was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.webView = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
