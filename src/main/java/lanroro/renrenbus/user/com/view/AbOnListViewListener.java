/*
 * Declares two no-argument callbacks, onLoadMore and onRefresh, for one implementing listener to
 * receive.
 */
package lanroro.renrenbus.user.com.view;

/**
 * 列表加载更多监听器
 */
public interface AbOnListViewListener {
    void onLoadMore();

    void onRefresh();
}
