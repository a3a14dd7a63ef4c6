/*
 * EditText that keeps the caret at the end of its text. It also consumes any touch-down that comes
 * within 500 ms of the previous touch-down.
 */
package lanroro.renrenbus.user.com.view.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    private long lastClickTime = 0;

    public MyEditText(Context context) {
        super(context);
    }


    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection, even a range, collapses to the end of the text, so editing only happens
        // at the end.
        setSelection(getText().length());
    }


    //500毫秒内的再次按下直接消费，不再交给EditText处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long clickTime = System.currentTimeMillis();
                // The window runs from the last down, consumed or not: downs at 1000, 1300 and
                // 1700 ms are consumed at 1300 and at 1700 (400 ms after 1300).
                if ((clickTime - lastClickTime) < 500) {
                    lastClickTime = clickTime;
                    return true;//消费调事件
                } else {
                    lastClickTime = clickTime;
                    break;
                }

        }
        // Other actions, and downs outside the window, go to the normal EditText handling.
        return super.onTouchEvent(event);
    }
}
