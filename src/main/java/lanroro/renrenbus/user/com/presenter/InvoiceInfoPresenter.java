/*
 * Fetches invoice order data, either for a given set of ids or page by page, through a UserApi2
 * proxy built once in the constructor. Each InvoiceBean goes to an InvoiceCallback. Requests are
 * enqueued, so results arrive later, and a transport failure gives onError with the network-error
 * text.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.InvoiceBean;
import lanroro.renrenbus.user.com.contract.InvoiceCallback;
import lanroro.renrenbus.user.com.contract.InvoiceRequestApi;
import lanroro.renrenbus.user.com.network.ApiClient;

public class InvoiceInfoPresenter implements InvoiceRequestApi {

    UserApi2 invoiceApi;

    public InvoiceInfoPresenter() {
        // The field is null in a new instance, so this always creates the proxy that both requests
        // use.
        if (invoiceApi == null) {
            invoiceApi = ApiClient.getRetrofit().create(UserApi2.class);
        }
    }

    @Override
    public void requestInvoice(String ids, InvoiceCallback callback) {
        // If the proxy is null, nothing is sent and the callback is never called.
        if (invoiceApi != null) {
            Call<InvoiceBean> invoiceBeanCall = invoiceApi.getSelectedInvoiceOrders(ids);
            invoiceBeanCall.enqueue(new Callback<InvoiceBean>() {
                @Override
                public void onFailure(Call<InvoiceBean> call, Throwable t) {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }

                @Override
                public void onResponse(Call<InvoiceBean> call, Response<InvoiceBean> response) {
                    // The check is on the Response object, not its body, so a non-2xx reply still
                    // reaches onInvoice with a null body.
                    if (response != null) {
                        if (callback != null) {
                            callback.onInvoice(response.body());
                        }
                    } else {
                        if (callback != null) {
                            callback.onError("网络错误");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void requestInvoicePage(int page, int pageSize, InvoiceCallback callback) {
        if (invoiceApi != null) {
            // page and pageSize go to getInvoiceOrders as given; no range check is done here.
            Call<InvoiceBean> invoiceBeanCall = invoiceApi.getInvoiceOrders(page, pageSize);
            invoiceBeanCall.enqueue(new Callback<InvoiceBean>() {
                @Override
                public void onFailure(Call<InvoiceBean> call, Throwable t) {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }

                @Override
                public void onResponse(Call<InvoiceBean> call, Response<InvoiceBean> response) {
                    if (response != null) {
                        if (callback != null) {
                            // Same rule as requestInvoice: the body may be null and onInvoice must
                            // accept it.
                            callback.onInvoice(response.body());
                        }
                    } else {
                        if (callback != null) {
                            callback.onError("网络错误");
                        }
                    }
                }
            });
        }
    }
}
