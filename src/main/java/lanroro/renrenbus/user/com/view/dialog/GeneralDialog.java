/*
 * Builds a dialog with a title, a content message and confirm and cancel buttons from its layout.
 * Title and content each get their own text, color, size and weight setters, all chainable, before
 * showFullWidth shows it. The constructor inflates the layout and finds the views at once, so
 * setters work straight after construction, and a view the layout lacks makes its setters no-ops.
 * Button taps go to listener fields read at tap time, and neither button dismisses the dialog
 * itself, so the listener has to.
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

public class GeneralDialog extends Dialog {
    private Context context;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;
    private TextView titleText;
    private View dividerLine;
    private RelativeLayout rootLayout;
    /**
     * Both stay null until set; a tap with no listener does nothing.
     */
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public GeneralDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_general);
        titleText = findViewById(R.id.tv_title);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        contentText = findViewById(R.id.tv_content);
        dividerLine = findViewById(R.id.view_line);
        rootLayout = findViewById(R.id.rl_dialog_view);
        if(confirmButton!=null){
            // The listener field is read when the tap happens, so a listener set after
            // construction is still used.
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

    public GeneralDialog setCancelText(String text){
        if (cancelButton!=null) {
            cancelButton.setText(text);
        }
        return this;
    }

    /**
     * resColor is a color resource id resolved through the context, not an ARGB value. It is
     * unboxed, so null is not allowed.
     */
    public GeneralDialog setCancelTextColor(Integer resColor){
        if (cancelButton!=null) {
            cancelButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    public GeneralDialog setConfirmText(String text){
        if (confirmButton!=null) {
            confirmButton.setText(text);
        }
        return this;
    }

    public GeneralDialog setConfirmTextColor(Integer resColor){
        if (confirmButton!=null) {
            confirmButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    public GeneralDialog setContentText(String text){
        if (contentText!=null) {
            contentText.setText(text);
        }
        return this;
    }

    public GeneralDialog setContentTextColor(Integer resColor){
        if (contentText!=null) {
            contentText.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * Switches between the default bold and default typefaces. Either way, any font the layout set
     * on the content text is replaced.
     */
    public GeneralDialog setContentBold(boolean isBold){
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
     * The int reaches TextView.setTextSize(float), which reads it as scaled pixels, so 16 gives
     * 16sp.
     */
    public GeneralDialog setContentTextSize(int textSize){
        if (contentText!=null) {
            contentText.setTextSize(textSize);
        }
        return this;
    }

    public GeneralDialog setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    public GeneralDialog setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
        return this;
    }

    public GeneralDialog setTitleText(String text) {
        if (titleText!=null) {
            titleText.setText(text);
        }
        return this;
    }

    /**
     * Takes a color resource id, as the other color setters do.
     */
    public GeneralDialog setTitleTextColor(Integer resColor){
        if (titleText!=null) {
            titleText.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * As with the content, both choices replace any font the layout gave the title.
     */
    public GeneralDialog setTitleBold(boolean isBold) {
        if (titleText!=null) {
            if (isBold) {
                titleText.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                titleText.setTypeface(Typeface.DEFAULT);
            }
        }
        return this;
    }

    /**
     * Read as sp, like the content size: 18 gives 18sp.
     */
    public GeneralDialog setTitleTextSize(int textSize) {
        if (titleText!=null) {
            titleText.setTextSize(textSize);
        }
        return this;
    }

    /**
     * Stretches the window to the screen width, sizes its height to the content and centers it,
     * then shows it. show runs even with no window to adjust. Returns the dialog so a setter chain
     * can end here.
     */
    public GeneralDialog showFullWidth() {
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
