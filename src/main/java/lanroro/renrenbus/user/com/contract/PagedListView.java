/*
 * View contract that pairs loading indicators and page-change notices with adding and removing
 * RedPacketView listeners.
 */
package lanroro.renrenbus.user.com.contract;

public interface PagedListView {
    void showLoading();
    void onPageChanged(int page, int pageSize);
    void addLoadListener(RedPacketView view);
    void removeLoadListener(RedPacketView view);
    void hideLoading();
}
