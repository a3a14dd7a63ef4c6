/*
 * Dialog that shows a cancel-order message and sends both of its buttons to one callback. The
 * constructor stores the text and listener, then inflates the layout, binds views with
 * ButterKnife, hides the second description and sets the first from the content passed through
 * TextFormatter. showFullWidth sizes the window before showing it.
 */
package lanroro.renrenbus.user.com.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.text.format.TextFormatter;

import lanroro.renrenbus.user.com.R;

public class CancelOrderDialog extends Dialog {

    @BindView(R.id.tv_cancel_des)
    TextView tv_cancel_des;

    @BindView(R.id.tv_cancel_second_des)
    TextView tv_cancel_second_des;

    public String content;

    private OnCancelClickListener listener;

    private Context context;


    public CancelOrderDialog(Context context, int themeResId, String content, OnCancelClickListener listener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.listener  = listener;
        // initView runs inside the constructor after content and listener are stored, so the views
        // are bound and filled before anyone can show the dialog.
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        setContentView(R.layout.dialog_cancel_order_layout);
        // Fills the annotated TextView fields and wires the two buttons to on(View).
        ButterKnife.bind(this);
        tv_cancel_second_des.setVisibility(View.GONE);
        TextFormatter formatter = new TextFormatter();
        tv_cancel_des.setText(formatter.format( content));

    }

    /**
     * The window attributes are set before show, so the dialog first appears at full screen width,
     * with wrap-content height, centered.
     */
    public void showFullWidth() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度充满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        this.show();
    }
    @OnClick({R.id.tv_cancel,R.id.tv_confirm})
    public void on(View view){
        int id = view.getId();
        // Both buttons call the same callback; the receiver tells them apart by the id of the view
        // it gets.
        if(id == R.id.tv_cancel || id == R.id.tv_confirm){
            // listener is not checked for null anywhere in this class, so it has to be passed to
            // the constructor.
            listener.onCancelClick(view);
        }
    }
    public interface OnCancelClickListener{
        void onCancelClick(View view);
    }

}
