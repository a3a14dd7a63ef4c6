/*
 * Inflates view_pay_password into a vertical LinearLayout and forwards two kinds of events to one
 * PayPasswordListener. Taps on iv_close or tv_forget_pwd go to onViewClick, and the field's text
 * goes to onPasswordComplete once it is six characters long. The listener is optional and read at
 * event time, and clearPassword empties the field so a fresh entry can start.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import lanroro.renrenbus.user.com.R;

/**
 * The pay-password sheet: six digits, a close button and a "forgot password" link. The listener
 * gets the six digits as soon as the last one is typed.
 */
public class PayPasswordView extends LinearLayout {

    private final EditText etPassword;
    private PayPasswordListener listener;

    public PayPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_password, this, true);
        etPassword = findViewById(R.id.et_pay_password);
        // Both clickable views share this handler, so the listener tells them apart by view id.
        OnClickListener click = v -> {
            if (listener != null) {
                listener.onViewClick(v);
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(click);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(click);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the length becomes exactly six, so clearing and retyping reports
                // again; any other length reports nothing.
                if (s.length() == 6 && listener != null) {
                    listener.onPasswordComplete(s.toString());
                }
            }
        });
    }

    public void setOnViewClickListener(PayPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * The empty text triggers afterTextChanged with length zero, which does not reach the
     * listener.
     */
    public void clearPassword() {
        etPassword.setText("");
    }

    public interface PayPasswordListener {
        void onViewClick(View view);

        void onPasswordComplete(String password);
    }
}
