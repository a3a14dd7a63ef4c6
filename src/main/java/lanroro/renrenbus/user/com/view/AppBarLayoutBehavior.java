/*
 * AppBarLayout behavior that stops a leftover fling of the app bar when a new nested scroll or a
 * touch-down begins. stopFling uses reflection to reach the parent classes' private fling runnable
 * and OverScroller, trying two field names at two levels. nonTouchScroll is set by inertial
 * pre-scrolls and cleared in onStopNestedScroll. A touch intercepted while it is set sets
 * skipScroll, which blocks forwarding of nested pre-scroll and scroll to the parent until that
 * nested scroll stops.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    //根据这个值判断回弹是否结束
    private boolean nonTouchScroll;
    private boolean skipScroll;

    public AppBarLayoutBehavior() {

    }

    public AppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    /**
     * The first lookup is two class levels up with the m-prefixed name, and the fallback is three
     * levels up without the prefix; if both fail, the second exception reaches stopFling.
     */
    private Field getFlingRunnableField() throws NoSuchFieldException {
        try {
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
    }

    private Field getScrollerField() throws NoSuchFieldException {
        try {
            return getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            return getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }

    }
    /**
     * 停止惯性滚动
     */
    private void stopFling(AppBarLayout layout) {
        try {
            Field fRun = getFlingRunnableField();
            Field fScroller = getScrollerField();
            // The fields are private in the parent classes, so access must be opened before get
            // and set.
            fRun.setAccessible(true);
            fScroller.setAccessible(true);
            Runnable flingRunnable = (Runnable) fRun.get(this);
            OverScroller overScroller = (OverScroller) fScroller.get(this);
            if (flingRunnable != null) {
                // Removing the posted runnable from the layout and nulling the field stops further
                // fling frames from being scheduled.
                layout.removeCallbacks(flingRunnable);
                fRun.set(this, null);
            }
            if (overScroller != null && !overScroller.isFinished()) {
                // abortAnimation halts the scroller at its current position, so a frame already
                // running gets no further offsets.
                overScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout child, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // TYPE_NON_TOUCH marks scrolling that continues after the finger lifts, such as a child's
        // fling.
        if (type == ViewCompat.TYPE_NON_TOUCH)
            nonTouchScroll = true;
        if (!skipScroll) {
            super.onNestedPreScroll(child, abl, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Each new nested scroll first cancels any fling the app bar still has running.
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Both flags are cleared only here, so a skipped scroll resumes normal forwarding once its
        // nested scroll ends.
        nonTouchScroll = false;
        skipScroll = false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        //禁止上次的fling
        skipScroll = false;
        // skipScroll is recomputed on every intercepted event and set only while an inertial
        // nested scroll is in progress.
        if (nonTouchScroll) {
            //一旦用户有点击操作,就禁止这一次滑动,只清除上一次的惯性
            skipScroll = true;
        }
        // Only ACTION_DOWN cancels the fling; later events in the gesture leave it alone.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // When skipScroll is set, the nested scroll reaches neither the parent nor the app bar, so
        // the app bar does not move.
        if (!skipScroll)
            super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

}
