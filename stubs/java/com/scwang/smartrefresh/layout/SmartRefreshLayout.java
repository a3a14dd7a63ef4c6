/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; Maven Central serves only 2.x under another package): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps its content (the child views) and adds pull-to-refresh and load-more.
 * Pulling down while the content is at its top starts a refresh, pulling up while it is at its
 * end loads more, and so does scrolling the content to its end. Starting either calls its
 * listener; finishRefresh / finishLoadMore end it. While the content is pulled, a refresh runs or
 * more is loading, the content moves aside and a line of text says what is happening.
 * Loading more is off until a load-more listener is set (or setEnableLoadMore(true) is called), as in 1.x.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByCaller;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final int barHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    private float downY;
    private float offset;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::loadMoreAtEnd;
    /** RecyclerViews report their scrolls here too (the tree observer only hears of them when drawn). */
    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            loadMoreAtEnd();
        }
    };
    private View watchedList;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        barHeight = (int) (60 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByCaller && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        invalidate();
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByCaller = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored, so a failed refresh ends like a successful one; the
        // library's classic header first shows a failure message.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayMs) {
        later(delayMs, () -> {
            if (refreshing) {
                refreshing = false;
                moveContent(0);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored, so a failed load ends like a successful one; the library's
        // classic footer first shows a failure message.
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayMs) {
        later(delayMs, () -> {
            if (loading) {
                loading = false;
                moveContent(0);
            }
        });
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        moveContent(barHeight);
        // As in the library, the listener runs once the header has opened, not within this call:
        // screens call autoRefresh before they set their listener.
        post(() -> {
            if (refreshing && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        moveContent(-barHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    private void later(int delayMs, Runnable action) {
        if (delayMs <= 0) {
            action.run();
        } else {
            postDelayed(action, delayMs);
        }
    }

    private void moveContent(float y) {
        offset = y;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
        invalidate();
    }

    /** The view that scrolls: the first list, scroll view or web view inside, else the first child. */
    private View scrollTarget() {
        View found = findScrolling(this);
        return found != null ? found : (getChildCount() > 0 ? getChildAt(0) : this);
    }

    private static View findScrolling(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView || child instanceof ScrollView
                    || child instanceof ScrollingView || child instanceof WebView) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View inner = findScrolling((ViewGroup) child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Content scrolled to its end (after having scrolled at all): load more. */
    private void loadMoreAtEnd() {
        View target = scrollTarget();
        if (target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            autoLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        watchedList = scrollTarget();
        if (watchedList instanceof RecyclerView) {
            ((RecyclerView) watchedList).addOnScrollListener(listWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (watchedList instanceof RecyclerView) {
            ((RecyclerView) watchedList).removeOnScrollListener(listWatcher);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && dragDirection != 0) {
            float pulled = (ev.getY() - downY) / 2;
            moveContent(dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int direction = dragDirection;
            dragDirection = 0;
            boolean started = false;
            if (action == MotionEvent.ACTION_UP && Math.abs(offset) >= barHeight) {
                started = direction > 0 ? autoRefresh() : direction < 0 && autoLoadMore();
            }
            if (!started && !refreshing && !loading) {
                moveContent(0);
            }
        }
        return true;
    }

    /** Decides on a pull once the finger has moved past the touch slop. */
    private void trackDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0
                && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            View target = scrollTarget();
            if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && enableLoadMore && !target.canScrollVertically(1)) {
                dragDirection = -1;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        String text;
        float y;
        if (offset > 0) {
            text = refreshing ? "正在刷新..." : offset >= barHeight ? "释放立即刷新" : "下拉可以刷新";
            y = offset / 2;
        } else if (offset < 0) {
            text = noMoreData ? "没有更多数据了" : loading ? "正在加载..."
                    : -offset >= barHeight ? "释放立即加载" : "上拉加载更多";
            y = getHeight() + offset / 2;
        } else {
            return;
        }
        canvas.drawText(text, getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
