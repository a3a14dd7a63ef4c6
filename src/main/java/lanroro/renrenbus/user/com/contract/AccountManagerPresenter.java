/*
 * Loads account info into an AccountInfoView, and loads paged paid, unpaid and detail lists into
 * an AccountManagerListView; the detail load also needs a record id.
 */
package lanroro.renrenbus.user.com.contract;

public interface AccountManagerPresenter {
    void loadAccountInfo(AccountInfoView accountInfoView);

    void loadPaidAccounts(int pageNum, int pageSize, AccountManagerListView listView);

    void loadUnpaidAccounts(int pageNum, int pageSize, AccountManagerListView listView);

    void loadPaidAccountDetail(int pageNum, int pageSize, String id, AccountManagerListView listView);
}
