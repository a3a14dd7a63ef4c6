/*
 * ListView with a pull-down header that triggers refresh and a footer that triggers loading more
 * rows. onTouchEvent turns drag distance into header height, starts a refresh when the header is
 * released at or past its natural height, and starts a load when an upward drag happens on the
 * last row. resetHeaderHeight starts a Scroller animation, which computeScroll applies frame by
 * frame to the header. Callers register a listener, must call setAdapter (which attaches the
 * footer), and call stopRefresh once data arrives to clear both the refresh and load flags.
 */
package lanroro.renrenbus.user.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

public class AbPullListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * -1 means no touch is being tracked; ACTION_UP resets it, and the first event seen seeds it,
     * so a gesture whose ACTION_DOWN went elsewhere still gets a starting point.
     */
    private float lastTouchY = -1;
    private Scroller scroller;
    private AbOnListViewListener listener;
    // 是否允许下拉刷新
    private boolean pullRefreshEnabled = true;
    // 是否允许上拉加载
    private boolean pullLoadEnabled = true;
    // 是否正在刷新
    private boolean refreshing = false;
    // 是否正在加载
    private boolean loadingMore;
    // 头部view
    private AbListViewHeader headerView;
    // 底部view
    private AbListViewFooter footerView;
    // 头部view高度
    private int headerHeight;
    // 底部view高度
    private int footerHeight;
    /**
     * Guards setAdapter so the footer is attached only once, even when the adapter is replaced.
     */
    private boolean footerAdded = false;
    // 总数
    private int totalItemCount;
    private ListAdapter adapter = null;
    private int itemCount = 0;
    // 0代表头部
    private int scrollFlag;

    public AbPullListView(Context context) {
        super(context);
        initView(context);
    }

    public AbPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // This scroller animates only the header's visible height; computeScroll reads it while it
        // runs.
        scroller = new Scroller(context, new DecelerateInterpolator());
        // 监听滚动，记录总条数
        super.setOnScrollListener(this);

        // 创建头部
        headerView = new AbListViewHeader(context);
        // 得到头部高度
        headerHeight = headerView.getHeaderHeight();
        headerView.setGravity(Gravity.BOTTOM);
        addHeaderView(headerView);


        // 创建脚布局
        footerView = new AbListViewFooter(context);
        // The footer is created here but attached to the list only in setAdapter.
        footerHeight = footerView.getFooterHeight();

        setPullRefreshEnable(true);
        setPullLoadEnable(true);
        // setPullLoadEnable(true) just set footer state 1 and its click handler, so the footer is
        // hidden here until the first load starts.
        footerView.hide();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored so ACTION_MOVE can tell whether the last row is visible by comparing it with
        // getLastVisiblePosition.
        this.totalItemCount = totalItemCount;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            // 松开的时候
            case MotionEvent.ACTION_UP:
                lastTouchY = -1;
                // 第一条可见
                if (getFirstVisiblePosition() == 0) {
                    // Example with headerHeight 100: releasing at 120 sets refreshing, sets header
                    // state 2 and calls onRefresh, then resetHeaderHeight settles the header at
                    // 100; releasing at 80 starts no refresh and collapses the header to 0.
                    if (pullRefreshEnabled && headerView.getVisiableHeight() >= headerHeight) {
                        refreshing = true;
                        headerView.setState(2);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    if (pullRefreshEnabled) {
                        resetHeaderHeight();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down the screen, negative when it moves up.
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                // 第一条可见的item是否是头部
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // Dividing by 1.8 damps the pull, so a 90 px finger move grows the header by
                    // 50 px; updateHeaderHeight truncates to int, so a 1.5 px move adds 0.
                    updateHeaderHeight(deltaY / 1.8f);
                } else if (pullLoadEnabled && !loadingMore && getLastVisiblePosition() == totalItemCount - 1 && deltaY < 0) {

                    //加载更多
                    startLoadMore();
                }
                break;
        }
        // The event is always passed on, so the list still scrolls normally under the header
        // logic.
        return super.onTouchEvent(ev);
    }

    //让Header 回到初始状态
    private void resetHeaderHeight() {
        final int height = headerView.getVisiableHeight();
        // 没有到刷新状态或正在刷新
        if (height < headerHeight) {
            // 不会触发刷新接口
            scrollFlag = 0;
            // Below the threshold, the header animates from its current height to 0 over 200 ms.
            scroller.startScroll(0, height, 0, -height, 200);
        } else {
            if (refreshing) {
                // 回滚
                if (height > headerHeight || !refreshing) {
                    scrollFlag = 0;
                    // While a refresh runs, an overpulled header animates back to exactly
                    // headerHeight, e.g. 150 scrolls by -50 to 100; at exactly headerHeight no
                    // animation starts.
                    scroller.startScroll(0, height, 0, -(height - headerHeight), 200);
                }
            } else {
                // 回滚
                scrollFlag = 0;
                // Not refreshing, for example after stopRefresh, so the header animates from its
                // full current height to 0.
                scroller.startScroll(0, height, 0, height * -1, 200);
            }
        }
        // The invalidate leads to computeScroll, which steps the animation just started.
        invalidate();
    }

    // 加载更多布局
    private void startLoadMore() {
        Log.d("TAG", "startLoadMore");
        footerView.show();
        // Set before the listener is called, so a touch arriving during the callback cannot start
        // a second load.
        loadingMore = true;
        footerView.setState(2);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    // 开启或关闭下拉刷新功能
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!pullRefreshEnabled) {
            headerView.setVisibility(INVISIBLE);
        } else {
            headerView.setVisibility(VISIBLE);
        }
    }

    // 开启或关闭上拉加载功能
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (!pullLoadEnabled) {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else {
            // Enabling clears any pending load flag, puts the footer in state 1, and lets a tap on
            // the footer start a load too.
            loadingMore = false;
            footerView.setState(1);
            // 设置底部加载点击事件
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    // 更新Header的高度
    private void updateHeaderHeight(float delta) {
        // Adds the damped delta to the current visible height, so upward drags with a negative
        // delta shrink the header.
        headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
        // States 0 and 1 follow the threshold only while no refresh is running, so state 2 set on
        // release is not overwritten by further drags.
        if (pullRefreshEnabled && !refreshing) {
            if (headerView.getVisiableHeight() >= headerHeight) {
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
        }
        // Keeps the list pinned to its first row while the header grows, so the drag resizes the
        // header instead of scrolling the rows.
        setSelection(0);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; each frame copies the current Y
        // into the header height, and postInvalidate schedules the next frame.
        if (scroller.computeScrollOffset()) {
            // 表示头部
            if (scrollFlag == 0) {
                headerView.setVisiableHeight(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The footer is added here, before super.setAdapter, so the adapter ListView wraps
        // includes it.
        if (!footerAdded) {
            footerAdded = true;
            footerView.setGravity(Gravity.TOP);
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
        // Reads the adapter set in setAdapter; if setAdapter was never called, adapter is null
        // here and this call throws.
        itemCount = adapter.getCount();
        loadingMore = false;
        // 没有发现有效数据
        if (itemCount > 0) {
            footerView.setState(1);
        } else {
            footerView.setState(4);
        }
    }

    public AbListViewHeader getHeaderView() {
        return headerView;
    }

    public ProgressBar getHeaderProgressBar() {
        return headerView.getHeaderProgressBar();
    }

    public AbListViewFooter getFooterView() {
        return footerView;
    }

    public ProgressBar getFooterProgressBar() {
        return footerView.getFooterProgressBar();
    }

    public void setAbOnListViewListener(AbOnListViewListener l) {
        listener = l;
    }
}
