/*
 * A numeric password field capped at six characters by a length filter. Every change, including
 * the one clearInput causes, is passed whole to the optional OnTextChangeListener, which decides
 * for itself when the entry is complete.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit password entry. The listener gets the whole input after each change.
 */
public class PwdEditText extends AppCompatEditText {

    private static final int TEXT_LENGTH = 6;

    private OnTextChangeListener listener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set from XML attributes, so the six-character cap is the
        // only filter left.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports every length from 0 to 6, not just a full entry; getTextLength gives
                // callers the 6 to compare against.
                if (listener != null) {
                    listener.onTextChanged(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public int getTextLength() {
        return TEXT_LENGTH;
    }

    public void clearInput() {
        // Fires the watcher once with an empty string.
        setText("");
    }

    public interface OnTextChangeListener {
        void onTextChanged(String s);
    }
}
