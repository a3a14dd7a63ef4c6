/*
 * Keeps an enclosing ScrollView from taking over gestures inside this container. Every event
 * except ACTION_UP asks the ScrollView not to intercept, and ACTION_UP allows interception again.
 * setScrollView must be called before touches arrive, because the intercept hook uses scrollView.
 */
package lanroro.renrenbus.user.com.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * 重写此容器，拦截事件处理显示冲突
 */
public class MapContainer extends RelativeLayout{

    private ScrollView scrollView;

    public MapContainer(Context context) {
        this(context,null);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Never intercepts, so children still receive the whole gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes events that reach the container itself, so the rest of the gesture keeps coming
        // here.
        return true;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
