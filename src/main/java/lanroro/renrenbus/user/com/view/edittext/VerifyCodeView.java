/*
 * Six-box entry for a verification code. An EditText from the layout takes the input with its
 * cursor hidden. A text watcher copies each character into its own TextView, colours the line
 * under each box by whether it is filled, and tells the listener after every change whether the
 * input is complete. The latest text is kept in content for getEditContent.
 */
package lanroro.renrenbus.user.com.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lanroro.renrenbus.user.com.R;

public class VerifyCodeView extends RelativeLayout {
    // 输入的内容
    private String content;
    // 监听输入完成
    private InputCompleteListener inputListener;
    /**
     * Sets the array sizes and loop bounds, but the constructor fills exactly indices 0 to 5 from
     * fixed layout ids, so a new length needs matching lookups.
     */
    private static int codeLength = 6;

    public VerifyCodeView(Context context) {
        this(context, null);
    }


    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView[] digitViews; // 数字
    private View[] lineViews;// 下划线
    private EditText editText;

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById calls can find its
        // children.
        View.inflate(context, R.layout.view_verify_code, this);
        digitViews = new TextView[codeLength];
        lineViews = new View[codeLength];
        digitViews[0] = findViewById(R.id.tv_0);
        digitViews[1] = findViewById(R.id.tv_1);
        digitViews[2] = findViewById(R.id.tv_2);
        digitViews[3] = findViewById(R.id.tv_3);
        digitViews[4] = findViewById(R.id.tv_4);
        digitViews[5] = findViewById(R.id.tv_5);
        lineViews[0] = findViewById(R.id.view1);
        lineViews[1] = findViewById(R.id.view2);
        lineViews[2] = findViewById(R.id.view3);
        lineViews[3] = findViewById(R.id.view4);
        lineViews[4] = findViewById(R.id.view5);
        lineViews[5] = findViewById(R.id.view6);
        editText = findViewById(R.id.edit_text_view);
        // Hidden because the characters are shown in the separate digit views.
        editText.setCursorVisible(false);
        addTextWatcher();
    }

    /**
     * 监听输入的内容
     */
    private void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                content = editText.getText().toString();
                // The listener is called before the boxes are redrawn and is skipped while unset.
                if (inputListener != null) {
                    // Uses >= so longer input still counts as complete; only the first codeLength
                    // characters are shown.
                    if (content.length() >= codeLength) {
                        inputListener.onInputComplete();
                    } else {
                        inputListener.onInputIncomplete();
                    }
                }
                // For content "123", boxes 0 to 2 show 1, 2 and 3 with color_5582ff lines, and
                // boxes 3 to 5 are cleared with color_dcdddc lines.
                for (int i = 0; i < codeLength; i++) {
                    if (i < content.length()) {
                        digitViews[i].setText(String.valueOf(content.charAt(i)));
                        lineViews[i].setBackgroundColor(getResources().getColor(R.color.color_5582ff));
                    } else {
                        digitViews[i].setText("");
                        lineViews[i].setBackgroundColor(getResources().getColor(R.color.color_dcdddc));
                    }
                }
            }
        });
    }

    /** 获取填入的验证码 */
    public String getEditContent() {
        // Null until the text first changes.
        return content;
    }

    /**
     * 设置输入完成监听器
     *
     * @param listener
     *            InputCompleteListener
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputListener = listener;
    }


    public interface  InputCompleteListener{
        void onInputComplete();
        void onInputIncomplete();
    }



}
