/*
 * Builds a dialog from dialog_evaluation_delete with the company name in tv_title and a text field
 * below it. The position and action are fixed at construction and passed back untouched. The
 * listener is attached later through setOnSubmitListener and may stay unset.
 */
package lanroro.renrenbus.user.com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

/**
 * Asks for the text of a follow-up to an evaluation of the named company. Submitting hands the
 * text back with the row position and action it was opened for, and closes the dialog.
 */
public class EvaluationDeleteDialog extends Dialog {

    public interface OnSubmitListener {
        void onSubmit(String content, int position, int action);
    }

    /**
     * Optional and read at tap time, so a listener set any time before submit is tapped still
     * takes effect.
     */
    private OnSubmitListener onSubmitListener;

    public EvaluationDeleteDialog(Context context, int themeResId, String companyName, final int position, final int action) {
        super(context, themeResId);
        setContentView(R.layout.dialog_evaluation_delete);
        ((TextView) findViewById(R.id.tv_title)).setText(companyName);
        final EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSubmitListener != null) {
                    // The text goes through unchecked, so an empty field yields an empty string
                    // rather than no call.
                    onSubmitListener.onSubmit(etContent.getText().toString(), position, action);
                }
                // Runs whether or not a listener was set, so with none set the typed text is
                // dropped and the dialog just closes.
                dismiss();
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }
}
