/*
 * Inflates dialog_exit_pay and lets ButterKnife bind it. The bound clicks arrive at onClick, which
 * closes the dialog first and forwards only the tv_confirm click to the optional confirm listener.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import lanroro.renrenbus.user.com.R;

/**
 * Asks whether to leave the payment: cancel closes the dialog, confirm closes it and runs the
 * listener. The clicks are bound by ExitPayDialog_ViewBinding.
 */
public class ExitPayDialog extends Dialog {
    private View.OnClickListener confirmListener;

    public ExitPayDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_exit_pay);
        ButterKnife.bind(this);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void showDialog() {
        show();
    }

    public void onClick(View view) {
        // dismiss runs for every bound view, so tapping any of them closes the dialog; only
        // tv_confirm also reaches the listener.
        dismiss();
        if (view.getId() == R.id.tv_confirm && confirmListener != null) {
            confirmListener.onClick(view);
        }
    }
}
