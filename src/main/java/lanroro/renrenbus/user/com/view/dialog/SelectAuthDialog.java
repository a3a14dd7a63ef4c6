/*
 * Inflates dialog_select_auth and sends taps on either of its two rows to one optional
 * View.OnClickListener, which tells them apart by view id.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import lanroro.renrenbus.user.com.R;

/**
 * Asks for the kind of certification: personal (ll_personal_auth_view) or enterprise
 * (ll_enterprise_auth_view). The listener gets the tapped row and closes the dialog itself.
 */
public class SelectAuthDialog extends Dialog {
    private View.OnClickListener selectListener;

    public SelectAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_select_auth);
        // The listener is read at tap time, so setOnSelectListener may be called after
        // construction. With none set, taps do nothing and the dialog stays open.
        View.OnClickListener onRow = v -> {
            if (selectListener != null) {
                selectListener.onClick(v);
            }
        };
        findViewById(R.id.ll_personal_auth_view).setOnClickListener(onRow);
        findViewById(R.id.ll_enterprise_auth_view).setOnClickListener(onRow);
    }

    public void setOnSelectListener(View.OnClickListener listener) {
        selectListener = listener;
    }

    public void showDialog() {
        show();
    }
}
