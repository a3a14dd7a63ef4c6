/*
 * Bridges account-management screens to a model that loads account data asynchronously, holding
 * the two screens only through weak references. loadInitialPage stores both screens and must run
 * first; every request method returns without sending anything while the reference it needs is
 * missing or its screen has been collected. Each request builds a one-off listener that, when the
 * model answers, rechecks the reference and forwards the data or error text to the screen.
 * loadNextPage drops both references, so answers to requests still in flight are discarded.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.AccountManagerInfoBean;
import lanroro.renrenbus.user.com.bean.AccountManagerPaidListBean;
import lanroro.renrenbus.user.com.bean.AccountManagerUnPaidListBean;
import lanroro.renrenbus.user.com.bean.PaidAccountDetailListBean;
import lanroro.renrenbus.user.com.contract.AccountInfoListener;
import lanroro.renrenbus.user.com.contract.AccountInfoView;
import lanroro.renrenbus.user.com.contract.AccountManagerListView;
import lanroro.renrenbus.user.com.contract.AccountManagerPaidView;
import lanroro.renrenbus.user.com.contract.PagedListPresenter;

public class AccountManagerPresenter implements PagedListPresenter {
    private WeakReference<AccountInfoListener> accountView;
    private WeakReference<AccountManagerPaidView> paidView;
    /**
     * Typed as the contract interface of the same simple name, hence the fully qualified names
     * here and in the constructor.
     */
    private lanroro.renrenbus.user.com.contract.AccountManagerPresenter model;

    public AccountManagerPresenter() {
        model=new lanroro.renrenbus.user.com.presenter.AccountManagerPresenter();
    }

    @Override
    public void loadInitialPage(AccountInfoListener accountView, AccountManagerPaidView paidView) {
        // Replaces any earlier screens; listeners already handed to the model read these fields
        // when they fire, so their results go to the newly stored screens.
        this.accountView=new WeakReference<>(accountView);
        this.paidView=new WeakReference<>(paidView);
    }

    @Override
    public void loadNextPage(AccountInfoListener accountView, AccountManagerPaidView paidView) {
        // Setting the fields to null is enough to stop delivery, because every listener checks the
        // field for null before dereferencing it.
        this.accountView=null;
        this.paidView=null;
    }

    @Override
    public void refreshList() {
        // Account info goes to accountView only; paidView is not needed for this request.
        if (accountView==null) return;
        if (accountView.get()==null) return;
        if (model==null) return;
        model.loadAccountInfo(new AccountInfoView() {
            @Override
            public void showAccountInfo(AccountManagerInfoBean accountManagerInfoBean) {
                // Rechecked at answer time because the screen may have been collected or the
                // references dropped while the request was pending.
                if (accountView==null) return;
                if (accountView.get()==null) return;
                accountView.get().onAccountInfo(accountManagerInfoBean);
            }

            @Override
            public void showError(String error) {
                if (accountView==null) return;
                if (accountView.get()==null) return;
                accountView.get().showError(error);
            }
        });
    }

    /**
     * Only the showPaidList answer reaches the screen, as showPaidAccounts; the unpaid-list and
     * detail answers are ignored, and error text goes to showMessage.
     */
    public void loadPaidList(int pageSize, int position) {
        if (paidView==null) return;
        if (paidView.get()==null) return;
        if (model==null) return;
        model.loadUnpaidAccounts(pageSize, position, new AccountManagerListView() {
            @Override
            public void showPaidList(AccountManagerPaidListBean accountManagerPaidListBean) {
                if (paidView==null) return;
                if (paidView.get()==null) return;
                paidView.get().showPaidAccounts(accountManagerPaidListBean);
            }

            @Override
            public void showUnpaidList(AccountManagerUnPaidListBean accountManagerUnpaidListBean) {

            }

            @Override
            public void showPaidDetail(PaidAccountDetailListBean paidDetailListBean) {

            }

            @Override
            public void showError(String error) {
                if (paidView==null) return;
                if (paidView.get()==null) return;
                paidView.get().showMessage(error);
            }
        });
    }

    @Override
    public void setPagination(int pageSize, int position) {
        if (paidView==null) return;
        if (paidView.get()==null) return;
        if (model==null) return;
        model.loadPaidAccounts(pageSize, position, new AccountManagerListView() {
            @Override
            public void showPaidList(AccountManagerPaidListBean accountManagerPaidListBean) {

            }

            @Override
            public void showUnpaidList(AccountManagerUnPaidListBean accountManagerUnpaidListBean) {
                if (paidView==null) return;
                if (paidView.get()==null) return;
                paidView.get().showUnpaidAccounts(accountManagerUnpaidListBean);
            }

            @Override
            public void showPaidDetail(PaidAccountDetailListBean paidDetailListBean) {

            }

            @Override
            public void showError(String error) {
                if (paidView==null) return;
                if (paidView.get()==null) return;
                paidView.get().showMessage(error);
            }
        });
    }

    /**
     * Passes accountNo along with the paging arguments; only the detail answer and errors reach
     * the screen.
     */
    public void loadPaidDetails(int pageSize, int position, String accountNo) {
        if (paidView==null) return;
        if (paidView.get()==null) return;
        if (model==null) return;
        model.loadPaidAccountDetail(pageSize, position, accountNo, new AccountManagerListView() {
            @Override
            public void showPaidList(AccountManagerPaidListBean accountManagerPaidListBean) {

            }

            @Override
            public void showUnpaidList(AccountManagerUnPaidListBean accountManagerUnpaidListBean) {

            }

            @Override
            public void showPaidDetail(PaidAccountDetailListBean paidDetailListBean) {
                if (paidView==null) return;
                if (paidView.get()==null) return;
                paidView.get().showPaidDetail(paidDetailListBean);
            }

            @Override
            public void showError(String error) {
                if (paidView==null) return;
                if (paidView.get()==null) return;
                paidView.get().showMessage(error);
            }
        });
    }
}
