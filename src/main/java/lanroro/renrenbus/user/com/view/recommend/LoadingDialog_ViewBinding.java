/*
 * ButterKnife binding for LoadingDialog: the constructor finds the description TextView in the
 * root view and stores it in the dialog's field, and unbind clears that field.
 */
package lanroro.renrenbus.user.com.view.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.tvLoadingDes = Utils.findRequiredViewAsType(source, R.id.tv_loading_des, "field 'tvLoadingDes'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    // Nulling target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadingDes = null;
  }
}
