/*
 * Binds GoCashActivity's four view fields by id and routes clicks on the back, confirm and bind
 * views to its onClick(View), which branches on the view id. The three clickable views are kept
 * here so unbind can clear their listeners. unbind also nulls the activity's fields and throws if
 * called a second time.
 */
package lanroro.renrenbus.user.com.activity.recommend;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class GoCashActivity_ViewBinding implements Unbinder {
  private GoCashActivity target;

  private View viewBack;

  private View viewConfirm;

  private View viewBinding;

  /**
   * Any of the seven ids missing from source, or a view of another class, throws during
   * construction, so the layout must contain all of them.
   */
  public GoCashActivity_ViewBinding(final GoCashActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'etMoneyNum'", EditText.class);
    target.frNoBinding = Utils.findRequiredViewAsType(source, R.id.fr_noblinding, "field 'frNoBinding'", FrameLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_binding, "method 'onClick'");
    viewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoCashActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here rather than on the
    // already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMoneyNum = null;
    target.frNoBinding = null;
    target.llView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBinding.setOnClickListener(null);
    viewBinding = null;
  }
}
