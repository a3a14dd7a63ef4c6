/*
 * Pagination is set through its own call rather than passed to the loads, which report to an
 * AccountInfoListener and an AccountManagerPaidView; refreshList takes no targets.
 */
package lanroro.renrenbus.user.com.contract;

public interface PagedListPresenter {
    void setPagination(int pageNum, int pageSize);

    void loadInitialPage(AccountInfoListener accountInfoListener, AccountManagerPaidView accountManagerPaidView);

    void loadNextPage(AccountInfoListener accountInfoListener, AccountManagerPaidView accountManagerPaidView);

    void refreshList();

}
