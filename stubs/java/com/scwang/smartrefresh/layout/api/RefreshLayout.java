/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; Maven Central serves only 2.x under another package): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * What a refresh layout offers its callers.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** While true, loading more does not start. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefresh(int delayMs);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMore(int delayMs);

    /** Starts a refresh and calls the refresh listener; false if none could start. */
    boolean autoRefresh();

    /** Starts loading more and calls the load-more listener; false if none could start. */
    boolean autoLoadMore();
}
