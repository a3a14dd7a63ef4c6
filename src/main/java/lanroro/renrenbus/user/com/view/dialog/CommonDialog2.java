/*
 * Builds a confirm/cancel dialog with a content message from its layout, styled through chainable
 * setters and shown by showFullWidth. The constructor inflates the layout and finds the views at
 * once, so setters work right after it, and any view the layout lacks makes its setters no-ops.
 * Button taps go to listener fields read at tap time and do not dismiss the dialog. Unlike a plain
 * Dialog, dismiss here is skipped once the hosting activity is finishing or destroyed, and
 * setDismissible decides whether the back key can cancel it.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Activity;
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

public class CommonDialog2 extends Dialog {
    private Context context;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;
    private View dividerLine;
    private RelativeLayout rootLayout;
    /**
     * Null until set; a tap with no listener does nothing.
     */
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public CommonDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_common);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        contentText = findViewById(R.id.tv_content);
        dividerLine = findViewById(R.id.view_line);
        rootLayout = findViewById(R.id.rl_dialog_view);
        if(confirmButton!=null){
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

    public CommonDialog2 setCancelText(String text){
        if (cancelButton!=null) {
            cancelButton.setText(text);
        }
        return this;
    }

    // Only dismiss while the hosting activity is still alive
    @Override
    public void dismiss() {
        // The context is cast to Activity, so this dialog must be built with an Activity context.
        // When the check fails the call returns quietly and the dialog stays open.
        if(context != null && !((Activity) context).isFinishing()&&!((Activity) context).isDestroyed()) {
            super.dismiss();
        }
    }

    /**
     * Passes straight to setCancelable. False stops the back key from cancelling the dialog, while
     * confirm and cancel taps still reach their listeners.
     */
    public CommonDialog2 setDismissible(boolean isDismiss){
        setCancelable(isDismiss);
        return this;
    }

    /**
     * resColor is a color resource id resolved through the context, and it is unboxed, so it must
     * not be null.
     */
    public CommonDialog2 setCancelTextColor(Integer resColor){
        if (cancelButton!=null) {
            cancelButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * Shows or hides the cancel button and its divider together, so a single confirm button is
     * left without a stray line. GONE also frees their space. Only the cancel button is
     * null-checked, so the layout must contain the divider whenever it contains the cancel button.
     */
    public CommonDialog2 setCancelVisible(boolean isVisible){
        if (cancelButton!=null) {
            cancelButton.setVisibility(isVisible?View.VISIBLE:View.GONE);
            dividerLine.setVisibility(isVisible?View.VISIBLE:View.GONE);
        }
        return this;
    }

    public CommonDialog2 setConfirmText(String text){
        if (confirmButton!=null) {
            confirmButton.setText(text);
        }
        return this;
    }

    public CommonDialog2 setConfirmTextColor(Integer resColor){
        if (confirmButton!=null) {
            confirmButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * The value reaches TextView.setTextSize(float), which reads it as scaled pixels, so 15 gives
     * 15sp.
     */
    public CommonDialog2 setConfirmTextSize(int textSize){
        if (confirmButton!=null) {
            confirmButton.setTextSize(textSize);
        }
        return this;
    }

    public CommonDialog2 setContentText(String text){
        if (contentText!=null) {
            contentText.setText(text);
        }
        return this;
    }

    public CommonDialog2 setContentTextColor(Integer resColor){
        if (contentText!=null) {
            contentText.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * Either branch replaces any font the layout set, since both use a default typeface.
     */
    public CommonDialog2 setContentBold(boolean isBold){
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
     * resId is a drawable resource id. It replaces the root layout's current background, for
     * example to change the corner shape or color of the whole card.
     */
    public CommonDialog2 setRootBackground(Integer resId){
        if (rootLayout!=null) {
            rootLayout.setBackgroundResource(resId);
        }
        return this;
    }

    public CommonDialog2 setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonDialog2 setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Stretches the window to the screen width, wraps its height, centers it and shows it. show is
     * called even when there is no window to adjust, and the dialog is returned for chaining.
     */
    public CommonDialog2 showFullWidth() {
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
