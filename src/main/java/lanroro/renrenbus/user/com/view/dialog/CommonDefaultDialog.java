/*
 * Builds a dialog with a title, a content message and confirm and cancel buttons from its layout.
 * It is styled through chainable setters and shown with showFullWidth. The constructor inflates
 * the layout and finds each view at once, so setters work straight after construction, and a view
 * the layout lacks turns its setters into no-ops. A tap on either button goes to the matching
 * listener field, which is read at tap time. No button dismisses the dialog on its own, so the
 * listener has to.
 */
package lanroro.renrenbus.user.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

public class CommonDefaultDialog extends Dialog {
    private Context context;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;
    private TextView titleText;
    private View dividerLine;
    private RelativeLayout rootLayout;
    /**
     * Null until the matching setter is called; a tap then does nothing.
     */
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public CommonDefaultDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_common_default);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        dividerLine = findViewById(R.id.view_line);
        rootLayout = findViewById(R.id.rl_dialog_view);
        // The listener field is read when the button is tapped, so setting it after construction
        // still takes effect.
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

    public CommonDefaultDialog setCancelText(String text){
        if (cancelButton!=null) {
            cancelButton.setText(text);
        }
        return this;
    }

    /**
     * resColor is a color resource id looked up through the context, not a packed color value, and
     * it is unboxed, so null is not allowed.
     */
    public CommonDefaultDialog setCancelTextColor(Integer resColor){
        if (cancelButton!=null) {
            cancelButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }
    /**
     * Hides or shows the cancel button and the divider together, so a lone confirm button has no
     * stray line beside it. GONE also frees their space in the layout. The null check covers only
     * the cancel button, so the layout must hold the divider whenever it holds the cancel button.
     */
    public CommonDefaultDialog setCancelAndDividerVisible(boolean isVisible){
        if (cancelButton!=null) {
            cancelButton.setVisibility(isVisible?View.VISIBLE:View.GONE);
            dividerLine.setVisibility(isVisible?View.VISIBLE:View.GONE);
        }
        return this;
    }

    public CommonDefaultDialog setConfirmText(String text){
        if (confirmButton!=null) {
            confirmButton.setText(text);
        }
        return this;
    }

    public CommonDefaultDialog setConfirmTextColor(Integer resColor){
        if (confirmButton!=null) {
            confirmButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    public CommonDefaultDialog setContentText(String text){
        if (contentText!=null) {
            contentText.setText(text);
        }
        return this;
    }

    public CommonDefaultDialog setContentTextColor(Integer resColor){
        if (contentText!=null) {
            contentText.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * The int is passed to TextView.setTextSize(float), which treats it as scaled pixels: 14 gives
     * 14sp, following the user's font scale.
     */
    public CommonDefaultDialog setContentTextSize(int textSize){
        if (contentText!=null) {
            contentText.setTextSize(textSize);
        }
        return this;
    }

    public CommonDefaultDialog setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonDefaultDialog setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
        return this;
    }

    public CommonDefaultDialog setTitleText(String text) {
        if (titleText!=null) {
            titleText.setText(text);
        }
        return this;
    }

    /**
     * Same unit rule as the content size: the value is read as sp.
     */
    public CommonDefaultDialog setTitleTextSize(int textSize) {
        if (titleText!=null) {
            titleText.setTextSize(textSize);
        }
        return this;
    }

    /**
     * Makes the window span the screen width and wrap its content in height, centers it, and shows
     * it. show runs even if there is no window to adjust. Returns the dialog so the call can end a
     * setter chain.
     */
    public CommonDefaultDialog showFullWidth() {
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
