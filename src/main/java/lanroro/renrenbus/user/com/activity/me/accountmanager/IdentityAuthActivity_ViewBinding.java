/*
 * Connects three views of an identity-authentication layout to the target activity's single
 * onClick(View) handler, and removes those connections again on unbind. The constructor finds each
 * view by id in the given root and keeps it in a field. It then attaches a
 * DebouncingOnClickListener that forwards the clicked view, so the handler tells the buttons apart
 * by id. unbind may run only once per binding.
 */
package lanroro.renrenbus.user.com.activity.me.accountmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class IdentityAuthActivity_ViewBinding implements Unbinder {
  private IdentityAuthActivity target;

  private View viewIvBack;

  private View viewTvAuthServiceAgree;

  private View viewBtnAuth;

  public IdentityAuthActivity_ViewBinding(final IdentityAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without iv_back fails
    // here at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_service_agree, "method 'onClick'");
    viewTvAuthServiceAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "method 'onClick'");
    viewBtnAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityAuthActivity target = this.target;
    // Nulling target before anything else makes any second unbind throw instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAuthServiceAgree.setOnClickListener(null);
    viewTvAuthServiceAgree = null;
    viewBtnAuth.setOnClickListener(null);
    viewBtnAuth = null;
  }
}
