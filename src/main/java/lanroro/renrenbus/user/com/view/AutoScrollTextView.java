/*
 * TextView that always reports itself focused, so a marquee ellipsis, which TextView runs only for
 * a focused or selected view, scrolls without real focus.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 进行跑马灯获取焦点的类
 */
class AutoScrollTextView extends AppCompatTextView {

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
