package lanroro.renrenbus.user.com.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import lanroro.renrenbus.user.com.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ivBackView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = butterknife.internal.c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_title = butterknife.internal.c_2.c(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.webView = butterknife.internal.c_2.c(source, R.id.webview, "field 'webView'", WebView.class);
    view = butterknife.internal.c_2.b(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new butterknife.internal.b_2() {
      public void a(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void a() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_title = null;
    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
