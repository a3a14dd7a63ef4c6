/*
 * Binding for ChangeNoticeDialog. The constructor looks up the cb_check CheckBox in source and
 * then executes throw null, which raises NullPointerException, so construction never completes.
 * unbind does nothing.
 */
package lanroro.renrenbus.user.com.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lanroro.renrenbus.user.com.R;

public class ChangeNoticeDialog_ViewBinding implements Unbinder {
  public ChangeNoticeDialog_ViewBinding(ChangeNoticeDialog target, View source) {
    CheckBox cbCheck;
    cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
