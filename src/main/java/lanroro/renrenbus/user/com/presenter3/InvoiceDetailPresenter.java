/*
 * Loads a single invoice or a page of invoices through InvoiceRequestApi and forwards both kinds
 * of result to a weakly held InvoiceCallback2 view. cancelItems attaches the view and requestItems
 * releases it. loadInvoice and loadPageItems send nothing until a view is attached, and every
 * callback rechecks the reference before delivering.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.InvoiceBean;
import lanroro.renrenbus.user.com.contract.InvoiceCallback;
import lanroro.renrenbus.user.com.contract.InvoiceCallback2;
import lanroro.renrenbus.user.com.contract.InvoiceRequestApi;
import lanroro.renrenbus.user.com.contract.PagingApi;
import lanroro.renrenbus.user.com.presenter.InvoiceInfoPresenter;

public class InvoiceDetailPresenter implements PagingApi {

    /**
     * This field is still null when the constructor's check runs, so the check always creates an
     * InvoiceInfoPresenter.
     */
    private InvoiceRequestApi detailApi;
    private WeakReference<InvoiceCallback2> detailView;

    public InvoiceDetailPresenter() {
        if (detailApi == null) {
            detailApi = new InvoiceInfoPresenter();
        }
    }

    /**
     * The value string goes unchanged to requestInvoice, and both success and failure are
     * forwarded to the view.
     */
    public void loadInvoice(String value) {

        if (isViewAttached() && detailApi != null) {

            detailApi.requestInvoice(value, new InvoiceCallback() {
                @Override
                public void onInvoice(InvoiceBean bean) {

                    if (detailView != null && detailView.get() != null) {
                        detailView.get().onInvoice(bean);
                    }

                }

                @Override
                public void onError(String message) {

                    if (detailView != null && detailView.get() != null) {

                    }
                    if (detailView != null && detailView.get() != null) {
                        detailView.get().onError(message);
                    }

                }

            });
        }
    }

    @Override
    public void loadPageItems(int currentPage, int pageSize) {
        if (isViewAttached() && detailApi != null) {

            // Each page arrives through onInvoice, the same method a single invoice uses, so
            // the view cannot tell the two results apart by the method alone.
            detailApi.requestInvoicePage(currentPage, pageSize, new InvoiceCallback() {
                @Override
                public void onInvoice(InvoiceBean bean) {

                    if (detailView != null && detailView.get() != null) {
                        detailView.get().onInvoice(bean);
                    }

                }

                @Override
                public void onError(String message) {

                    if (detailView != null && detailView.get() != null) {

                    }
                    if (detailView != null && detailView.get() != null) {
                        detailView.get().onError(message);
                    }

                }

            });
        }
    }

    /**
     * Clears and drops the stored reference; the argument is not used. Afterwards isViewAttached
     * is false, and both load methods send nothing until cancelItems runs again.
     */
    @Override
    public void requestItems(InvoiceCallback2 view) {
        if (detailView != null) {
            detailView.clear();
        }
        detailView = null;
    }

    @Override
    public void cancelItems(InvoiceCallback2 view) {

        // This is the only place a view is stored, so it has to run before either load method can
        // send a request.
        detailView = new WeakReference<>(view);

    }

    public boolean isViewAttached() {//判断view是否为null
        return detailView != null && detailView.get() != null;
    }
}
