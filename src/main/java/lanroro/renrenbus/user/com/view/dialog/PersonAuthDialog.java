/*
 * Builds a confirm/cancel dialog with a content message from its layout and shows it centered at
 * full width. The constructor inflates the layout and finds the views, so the chainable setters
 * apply right after construction, and a view missing from the layout leaves its setters without
 * effect. No setter here changes the cancel button's text, so its label comes from the layout;
 * only its color can be set. Taps go to listener fields read at tap time, and no button closes the
 * dialog itself.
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

public class PersonAuthDialog extends Dialog {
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

    public PersonAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_person_auth);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);
        contentText = findViewById(R.id.tv_content);
        dividerLine = findViewById(R.id.view_line);
        rootLayout = findViewById(R.id.rl_dialog_view);
        if(confirmButton!=null){
            // The confirm listener is looked up at tap time, not when this handler is bound.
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

    /**
     * resColor is a color resource id resolved through the context. Being an Integer, it is
     * unboxed, so it must not be null.
     */
    public PersonAuthDialog setCancelTextColor(Integer resColor){
        if (cancelButton!=null) {
            cancelButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    public PersonAuthDialog setConfirmText(String text){
        if (confirmButton!=null) {
            confirmButton.setText(text);
        }
        return this;
    }

    public PersonAuthDialog setConfirmTextColor(Integer resColor){
        if (confirmButton!=null) {
            confirmButton.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    public PersonAuthDialog setContentText(String text){
        if (contentText!=null) {
            contentText.setText(text);
        }
        return this;
    }

    public PersonAuthDialog setContentTextColor(Integer resColor){
        if (contentText!=null) {
            contentText.setTextColor(context.getResources().getColor(resColor));
        }
        return this;
    }

    /**
     * The value goes to TextView.setTextSize(float) and is read as scaled pixels, so 14 gives
     * 14sp.
     */
    public PersonAuthDialog setContentTextSize(int textSize){
        if (contentText!=null) {
            contentText.setTextSize(textSize);
        }
        return this;
    }

    public PersonAuthDialog setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    public PersonAuthDialog setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Makes the window span the screen width and wrap its content in height, centers it and shows
     * it. show is called even if there is no window to adjust, and the dialog is returned for
     * chaining.
     */
    public PersonAuthDialog showFullWidth() {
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
