/*
 * Forwards invoice title and invoice history requests to InvoiceApi and returns the results to two
 * weakly held views set by attachView. The title operations (create, submit, delete, update and
 * load by value) reply with a Map through MapCallback to the DataMapView. The history and title
 * list pages reply through InvoiceView to the InvoiceDisplayView. The map methods only check that
 * the title reference exists, while the paged loads are gated on isViewAttached, which looks at
 * the list view. detachView clears both references.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;
import java.util.Map;

import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.contract.DataMapView;
import lanroro.renrenbus.user.com.contract.InvoiceApi;
import lanroro.renrenbus.user.com.contract.InvoiceDisplayView;
import lanroro.renrenbus.user.com.contract.InvoiceView;
import lanroro.renrenbus.user.com.contract.MapCallback;

public class InvoicePresenter {

    /**
     * Read by isViewAttached. Once it is cleared or its view collected, neither paged load is
     * sent.
     */
    private WeakReference<InvoiceDisplayView> invoiceListView;
    /**
     * The map methods only check that this reference object exists, not that its view is still
     * alive. If the view has been collected, the reply is simply dropped.
     */
    private WeakReference<DataMapView> invoiceTitleView;
    /**
     * Set in the constructor to the InvoicePresenter from the presenter package, which must be an
     * InvoiceApi for the assignment to compile.
     */
    private InvoiceApi invoiceApi;


    public InvoicePresenter() {
        // The field is always null at this point, so this branch always runs.
        if (invoiceApi == null) {
            invoiceApi = new lanroro.renrenbus.user.com.presenter.InvoicePresenter();
        }
    }


    /**
     * Both references are replaced on every call. Passing null for one view gives a reference
     * whose get() is null, and that view then receives nothing.
     */
    public void attachView(InvoiceDisplayView listView, DataMapView titleView) {

        invoiceListView = new WeakReference<>(listView);
        invoiceTitleView = new WeakReference<>(titleView);
    }



    /**
     * The seven values go positionally to invoiceApi.createInvoice. The request is sent whenever
     * attachView has run, even if the title view has since been collected.
     */
    public void updateTitle(String value1,String value2,String value3,String value4,String value5,String value6,String value7) {

        if (invoiceTitleView != null && invoiceApi != null) {

            invoiceApi.createInvoice(value1, value2, value3, value4, value5, value6,value7, new MapCallback() {
                @Override
                public void onMapResponse(Map<String, Object> items) {
                    // The result map is passed to the view as received; the same onMapLoaded method
                    // serves update, submit, delete, add and load requests.
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onMapLoaded(items);
                    }

                }

                @Override
                public void onError(String message) {

                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {

                    }
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onInvoiceError(message);
                    }

                }

            });
        }

    }

    /**
     * Nine positional values go to invoiceApi.submitInvoice. The reply map and any error go to the
     * title view.
     */
    public void submitInvoice(String value1,String value2,String value3,String value4,String value5,String value6,String value7,String value8,String value9 ) {

        if (invoiceTitleView != null && invoiceApi != null) {

            invoiceApi.submitInvoice(value1, value2, value3, value4, value5, value6,value7,value8,value9, new MapCallback() {
                @Override
                public void onMapResponse(Map<String, Object> items) {
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onMapLoaded(items);
                    }

                }

                @Override
                public void onError(String message) {

                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {

                    }
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onInvoiceError(message);
                    }

                }

            });
        }

    }

    /**
     * Sends the single value to invoiceApi.deleteInvoice. The result arrives as a map, like the
     * other title requests.
     */
    public void deleteTitle(String value1) {

        if (invoiceTitleView != null && invoiceApi != null) {

            invoiceApi.deleteInvoice(value1,  new MapCallback() {
                @Override
                public void onMapResponse(Map<String, Object> items) {
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onMapLoaded(items);
                    }

                }

                @Override
                public void onError(String message) {

                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {

                    }
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onInvoiceError(message);
                    }

                }

            });
        }

    }


    /**
     * Ignores its arguments and releases whatever is stored. Afterwards the map methods skip
     * sending because invoiceTitleView is null, and the paged loads skip because isViewAttached is
     * false.
     */
    public void detachView(InvoiceDisplayView listView, DataMapView titleView) {//释放view的方法
        if (invoiceListView != null) {
            invoiceListView.clear();
        }
        invoiceListView = null;
        if (invoiceTitleView != null) {
            invoiceTitleView.clear();
        }
        invoiceTitleView = null;
    }

    //获取开票申请历史记录
    public void loadHistoryPage(int currentPage, int pageSize) {

        // currentPage and pageSize go unchanged to loadInvoiceHistory. No range check is made
        // here.
        if (isViewAttached() && invoiceApi != null) {

            // The callback type here is InvoiceView. Only showInvoiceHistory and showError are
            // forwarded for this request.
            invoiceApi.loadInvoiceHistory(currentPage, pageSize, new InvoiceView() {
                @Override
                public void showInvoiceHistory(InvoiceHistoryBean bean) {

                    if (invoiceListView != null && invoiceListView.get() != null) {
                        invoiceListView.get().showInvoiceHistoryList(bean);
                    }

                }

                @Override
                public void showInvoiceTitle(InvoiceTitleBean bean) {

                }

                @Override
                public void showError(String message) {

                    if (invoiceListView != null && invoiceListView.get() != null) {

                    }
                    if (invoiceListView != null && invoiceListView.get() != null) {
                        invoiceListView.get().onInvoiceError(message);
                    }

                }

            });
        }
    }

    //获取发票抬头列表
    public void loadTitleList(int currentPage, int pageSize) {

        // Uses the same gate as loadHistoryPage. The title list arrives as an InvoiceTitleBean and
        // goes to showInvoiceTitleList.
        if (isViewAttached() && invoiceApi != null) {

            // Only showInvoiceTitle and showError are forwarded; history results are ignored for
            // this request.
            invoiceApi.loadInvoiceTitles(currentPage, pageSize, new InvoiceView() {
                @Override
                public void showInvoiceHistory(InvoiceHistoryBean bean) {

                }

                @Override
                public void showInvoiceTitle(InvoiceTitleBean bean) {
                    if (invoiceListView != null && invoiceListView.get() != null) {
                        invoiceListView.get().showInvoiceTitleList(bean);
                    }

                }

                @Override
                public void showError(String message) {

                    if (invoiceListView != null && invoiceListView.get() != null) {

                    }
                    if (invoiceListView != null && invoiceListView.get() != null) {
                        invoiceListView.get().onInvoiceError(message);
                    }

                }

            });
        }
    }


    /**
     * Six positional values go to invoiceApi.updateInvoice, and the reply follows the same map
     * path as the other title requests.
     */
    public void addTitle(String value1,String value2,String value3,String value4,String value5,String value6) {

        if (invoiceTitleView != null && invoiceApi != null) {

            invoiceApi.updateInvoice(value1, value2, value3, value4, value5, value6, new MapCallback() {
                @Override
                public void onMapResponse(Map<String, Object> items) {
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onMapLoaded(items);
                    }

                }

                @Override
                public void onError(String message) {

                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {

                    }
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onInvoiceError(message);
                    }

                }

            });
        }

    }

    /**
     * Passes one value to loadInvoiceTitle. Unlike loadTitleList, the result goes back as a map to
     * the title view, not as a bean to the list view.
     */
    public void loadInvoices(String value) {

        if (invoiceTitleView != null && invoiceApi != null) {

            invoiceApi.loadInvoiceTitle(value, new MapCallback() {
                @Override
                public void onMapResponse(Map<String, Object> items) {
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onMapLoaded(items);
                    }

                }

                @Override
                public void onError(String message) {

                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {

                    }
                    if (invoiceTitleView != null && invoiceTitleView.get() != null) {
                        invoiceTitleView.get().onInvoiceError(message);
                    }

                }

            });
        }

    }

    /**
     * Only the list view counts here; the map methods check the title view separately.
     */
    public boolean isViewAttached() {//判断view是否为null
        return invoiceListView != null && invoiceListView.get() != null;
    }


}
