/*
 * Adds a pull-down header and a tap-to-load footer to a swipe-menu list. init registers the list
 * as its own scroll listener, adds the header at once, and keeps the footer hidden. setAdapter
 * attaches the footer a single time before passing the adapter to the superclass. Tapping the
 * footer runs startLoadMore, which sets isLoading and calls the listener; the caller then calls
 * stopRefreshing to clear the flags, collapse the header through the Scroller and pick a footer
 * state from the adapter's count. computeScroll copies the Scroller's current Y into the header
 * height on each frame until the animation ends.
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
import android.widget.ProgressBar;
import android.widget.Scroller;

import com.baoyz.swipemenulistview.SwipeMenuListView;

public class PullDownSwipeMenuListView extends SwipeMenuListView implements AbsListView.OnScrollListener {
    private float startY = -1F;
    private Scroller scroller;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = true;
    private boolean isLoading = false;               //是否正在加载更多
    private boolean refreshing = false;              //是否在刷新中
    private boolean footerAdded = false;             //是否添加了底部加载更多视图

    /**
     * The only value assigned is 0, which computeScroll reads as "animate the header height".
     */
    private int scrollMode;                         //当前滚动模式,0 - >滚动Header

    private AbListViewHeader headerView;             //头部视图
    private int headerHeight;                        //头部视图高度

    private AbListViewFooter footerView;             //底部视图
    private int footerHeight;                        //底部视图高度
    private AbOnListViewListener loadMoreListener;    //加载更多监听器

    private ListAdapter adapter = null;
    private int itemCount = 0;
    private int totalItemCount;

    public PullDownSwipeMenuListView(Context context) {
        super(context);
        init(context);
    }

    public PullDownSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.scroller = new Scroller(context, new DecelerateInterpolator());

        //设置滚动监听器 this
        super.setOnScrollListener(this);

        //初始化头部视图
        headerView = new AbListViewHeader(context);
        headerView.setGravity(Gravity.BOTTOM);
        // Cached as the height the header settles back to while a refresh is still running.
        headerHeight = headerView.getHeaderHeight();
        addHeaderView(headerView);

        //初始化脚布局
        footerView = new AbListViewFooter(context);
        footerHeight = footerView.getFooterHeight();

        // setPullLoadEnable(true) also attaches the footer's click listener here, before the
        // footer is in the list; the footer stays hidden until startLoadMore shows it.
        setPullRefreshEnable(true);
        setPullLoadEnable(true);

        footerView.hide();

    }

    /**
     * 重置头部高度.
     */
    private void resetHeaderHeight() {
        int height = headerView.getVisiableHeight();

        // Example with headerHeight 100: at height 150 while refreshing, the header animates from
        // 150 by -50 to 100 over 200 ms; when not refreshing, or when height is below 100, it
        // animates to 0. At exactly 100 while refreshing, no animation starts.
        if(height >= headerHeight){
            if(refreshing){
                if (height > headerHeight && refreshing) {
                    scrollMode = 0;
                    scroller.startScroll(0, height, 0, -(height - headerHeight), 200);
                }
            }else{
                scrollMode = 0;
                scroller.startScroll(0, height, 0, -height, 200);
            }
        }else{
            // The invalidate below triggers computeScroll, which drives each frame of the
            // animation started here.
            scrollMode = 0;
            scroller.startScroll(0, height, 0, -height, 200);
        }

        //要求界面重新绘制（ 刷新界面 ）
        invalidate();
    }

    /**
     * 开始加载更多操作
     */
    private void startLoadMore() {
        Log.d("TAG","startLoadMore");
        // Extra taps while a load is in progress do nothing until stopRefreshing or
        // setPullLoadEnable(true) clears isLoading.
        if (isLoading) {
            return;
        }
        footerView.show();
        isLoading = true;
        footerView.setState(2);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void computeScroll() {
        //判断滚动是否完成
        if (scroller.computeScrollOffset()) {
            if(scrollMode == 0){
                // The header height follows the Scroller's interpolated Y, for example 150 down
                // toward 100, and postInvalidate schedules the next frame.
                headerView.setVisiableHeight(scroller.getCurrY());
            }
            //滚动没有完成 更新界面
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 获取底部进度条.
     */
    public ProgressBar getFooterProgressBar() {
        return footerView.getFooterProgressBar();
    }

    /**
     * 获取底部视图对象.
     */
    public AbListViewFooter getFooterView() {
        return footerView;
    }

    /**
     * 获取头部进度条.
     */
    public ProgressBar getHeaderProgressBar() {
        return headerView.getHeaderProgressBar();
    }

    /**
     * 获取头部视图对象.
     */
    public AbListViewHeader getHeaderView() {
        return headerView;
    }

    /**
     * 停止刷新，恢复默认
     */
    public void stopRefreshing() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
        isLoading = false;
        // adapter is read here, so setAdapter must be called before stopRefreshing.
        itemCount = adapter.getCount();
        // 还有数据
        if (itemCount > 0) {
            //恢复“点击加载”状态
            footerView.setState(1);
        } else {
            //数据全部加载完毕
            footerView.setState(4);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 设置加载更多监听器
     */
    public void setAbOnListViewListener(AbOnListViewListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 是否允许上拉
     */
    public void setPullLoadEnable(boolean pullLoadEnable) {
        this.pullLoadEnabled = pullLoadEnable;
        // Disabling removes the click listener as well as hiding the footer, so a tap can no
        // longer start a load.
        if (!pullLoadEnable) {
            footerView.hide();
            footerView.setOnClickListener(null);
        } else {
            // Re-enabling clears isLoading, so the next footer tap starts a load even if the
            // previous one was never stopped.
            isLoading = false;
            footerView.setState(1);
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * 是否允许下拉
     */
    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        this.pullRefreshEnabled = pullRefreshEnable;
        if (!pullRefreshEnable) {
            headerView.setVisibility(View.INVISIBLE);
        } else {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // 添加脚布局
        if (!footerAdded) {
            footerAdded = true;
            footerView.setGravity(Gravity.TOP);
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }
}
