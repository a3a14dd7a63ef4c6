/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; Maven Central serves only 2.x under another package): only the members this app calls, written from its callers. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * What a refresh layout offers its callers. The one-letter methods are the names callers use.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** setOnRefreshListener. */
    RefreshLayout y(OnRefreshListener listener);

    /** setOnLoadMoreListener. */
    RefreshLayout h(OnLoadMoreListener listener);

    /** setNoMoreData: while true, loading more does not start. */
    RefreshLayout a(boolean noMoreData);

    /** setEnableLoadMore. */
    RefreshLayout b(boolean enabled);

    /** setEnableRefresh. */
    RefreshLayout p(boolean enabled);

    /** finishRefresh(). */
    RefreshLayout N();

    /** finishRefresh(success). */
    RefreshLayout Q(boolean success);

    /** finishRefresh(delayMs). */
    RefreshLayout k(int delayMs);

    /** finishLoadMore(). */
    RefreshLayout e();

    /** finishLoadMore(success). */
    RefreshLayout M(boolean success);

    /** finishLoadMore(delayMs). */
    RefreshLayout j(int delayMs);

    /** autoRefresh: starts a refresh and calls the refresh listener; false if none could start. */
    boolean n();

    /** autoLoadMore: starts loading more and calls the load-more listener; false if none could start. */
    boolean F();
}
