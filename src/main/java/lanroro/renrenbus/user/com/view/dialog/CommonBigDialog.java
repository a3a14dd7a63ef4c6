/*
 * Builds a confirm/cancel dialog with a content message from its layout. Its look is set through
 * chainable setters before showFullWidth shows it. The constructor inflates the layout and finds
 * the views at once, so each setter works straight after construction, and a view the layout lacks
 * turns its setters into no-ops. Button taps are routed to the listener fields, which are read at
 * tap time, so listeners may be set or replaced any time before the tap. Neither button dismisses
 * the dialog by itself, so the listener has to do it.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

public class CommonBigDialog extends Dialog {
    private Context context;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;
    private View dividerLine;
    private RelativeLayout rootLayout;
    /**
     * Both stay null until their setter is called, and a tap with no listener does nothing.
     */
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public CommonBigDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_common_big);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        contentText = findViewById(R.id.tv_content);
        dividerLine = findViewById(R.id.view_line);
        rootLayout = findViewById(R.id.rl_dialog_view);
        if(confirmButton!=null){
            // The listener field is read when the button is tapped, not when this click handler is
            // bound.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener!=null) {
                        confirmListener.onConfirm();
                    }
                }
            });
        }

        if(cancelButton!=null){
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener!=null) {
                        cancelListener.onCancel();
                    }
                }
            });
        }
    }

    public CommonBigDialog setCancelText(String text){
        if (cancelButton!=null) {
            cancelButton.setText(text);
        }
        return this;
    }

    /**
     * resColor is a color resource id resolved through the context, not an ARGB value. Being an
     * Integer, it is unboxed, so it must not be null.
     */
    public CommonBigDialog setCancelTextColor(Integer resColor){
        if (cancelButton!=null) {
            cancelButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    public CommonBigDialog setConfirmText(String text){
        if (confirmButton!=null) {
            confirmButton.setText(text);
        }
        return this;
    }

    public CommonBigDialog setConfirmTextColor(Integer resColor){
        if (confirmButton!=null) {
            confirmButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    public CommonBigDialog setContentText(String text){
        if (contentText!=null) {
            contentText.setText(text);
        }
        return this;
    }

    public CommonBigDialog setContentTextColor(Integer resColor){
        if (contentText!=null) {
            contentText.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * Switches between the default bold and default typefaces, so either choice replaces any font
     * the layout gave the content text.
     */
    public CommonBigDialog setContentBold(boolean isBold){
        if (contentText!=null) {
            if (isBold) {
                contentText.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                contentText.setTypeface(Typeface.DEFAULT);
            }
        }
        return this;
    }

    /**
     * The int goes to TextView.setTextSize(float), which reads it as scaled pixels, so 16 gives
     * 16sp.
     */
    public CommonBigDialog setContentTextSize(int textSize){
        if (contentText!=null) {
            contentText.setTextSize(textSize);
        }
        return this;
    }

    public CommonBigDialog setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonBigDialog setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Stretches the window to the screen width, sizes its height to the content and centers it,
     * then shows it. show is called even when there is no window to adjust, and the dialog itself
     * is returned so the call can end a chain.
     */
    public CommonBigDialog showFullWidth() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }
        show();
        return this;
    }

    public interface CancelListener{
        void onCancel();
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
