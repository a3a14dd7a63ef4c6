/*
 * Connects AgreeOnActivity's two text fields and its agree and refuse buttons to views found under
 * the given root. Both button clicks are routed to onViewClicked through the library's debouncing
 * listener. unbind releases the same references and listeners and may be called only once.
 */
package lanroro.renrenbus.user.com.activity.start;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class AgreeOnActivity_ViewBinding implements Unbinder {
  private AgreeOnActivity target;

  private View viewDisagree;

  private View viewAgree;

  public AgreeOnActivity_ViewBinding(final AgreeOnActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field or method, if the id is absent from the layout.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAgreeDes = Utils.findRequiredViewAsType(source, R.id.tv_agree_des, "field 'tvAgreeDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_disagree, "method 'onViewClicked'");
    viewDisagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgreeOnActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAgreeDes = null;

    viewDisagree.setOnClickListener(null);
    viewDisagree = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
