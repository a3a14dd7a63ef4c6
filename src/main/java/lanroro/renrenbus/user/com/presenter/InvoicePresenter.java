/*
 * Issues the invoice requests: history and title lists, the PDF lookup, submitting invoice
 * details, and saving, updating or deleting an invoice title. Each goes through a UserApi2 proxy
 * created from ApiClient's Retrofit on every call. All seven methods follow one pattern: enqueue,
 * report the network-error text on a transport failure or a null body, otherwise pass the body on.
 * The two list loaders talk to an InvoiceView and the rest to a MapCallback that receives the
 * response map. No state is kept between calls, so the methods can be called in any order.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.InvoiceHistoryBean;
import lanroro.renrenbus.user.com.bean.InvoiceTitleBean;
import lanroro.renrenbus.user.com.contract.InvoiceApi;
import lanroro.renrenbus.user.com.contract.InvoiceView;
import lanroro.renrenbus.user.com.contract.MapCallback;
import lanroro.renrenbus.user.com.network.ApiClient;

public class InvoicePresenter implements InvoiceApi {
    @Override
    public void loadInvoiceHistory(int page, int pageSize, InvoiceView view) {
        // A new service proxy is built on each call instead of being held in a field; the Retrofit
        // instance itself comes from ApiClient.getRetrofit().
        Call<InvoiceHistoryBean> invoiceHistoryBeanCall = ApiClient.getRetrofit().create(UserApi2.class).getInvoiceHistory(page, pageSize);
        invoiceHistoryBeanCall.enqueue(new Callback<InvoiceHistoryBean>() {
            @Override
            public void onFailure(Call<InvoiceHistoryBean> call, Throwable t) {
                if (view != null) {
                    view.showError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<InvoiceHistoryBean> call, Response<InvoiceHistoryBean> response) {
                // A non-2xx reply has a null body in Retrofit, so this check turns server errors
                // into the same message as a dropped connection.
                if (response.body() != null) {
                    if (view != null) {
                        view.showInvoiceHistory(response.body());
                    }
                } else {
                    if (view != null) {
                        view.showError("网络错误");
                    }
                }
            }
        });
    }

    @Override
    public void loadInvoiceTitle(String id, MapCallback callback) {
        // The id is sent through loadInvoicePdf, and the returned map is handed over unparsed, so
        // the caller reads its keys.
        Call<Map<String, Object>> loadInvoiceTitle = ApiClient.getRetrofit().create(UserApi2.class).loadInvoicePdf(id);
        loadInvoiceTitle.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (response.body() != null) {
                    if (callback != null) {
                        // The map is passed on even if it reports failure inside; only a missing
                        // body is treated as an error here.
                        callback.onMapResponse(response.body());
                    }
                } else {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }
            }
        });
    }

    @Override
    public void submitInvoice(String unitName, String code, String operator, String address, String phone, String bank, String account, String bill, String data, MapCallback callback) {
        // All nine text fields go to submitInvoiceDetails in this order, so the argument order
        // must match that method's parameters; no value is checked or trimmed here.
        Call<Map<String, Object>> submitInvoice = ApiClient.getRetrofit().create(UserApi2.class).submitInvoiceDetails(unitName, code, operator, address, phone, bank, account, bill, data);
        submitInvoice.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (response.body() != null) {
                    if (callback != null) {
                        callback.onMapResponse(response.body());
                    }
                } else {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }
            }
        });
    }

    @Override
    public void deleteInvoice(String id, MapCallback callback) {
        // Whether the delete succeeded must be read from the returned map by the callback.
        Call<Map<String, Object>> deleteInvoiceTitle = ApiClient.getRetrofit().create(UserApi2.class).deleteInvoiceTitle(id);
        deleteInvoiceTitle.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (response.body() != null) {
                    if (callback != null) {
                        callback.onMapResponse(response.body());
                    }
                } else {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }
            }
        });
    }

    @Override
    public void updateInvoice(String unitName, String item, String address, String telephone, String bankName, String code, MapCallback callback) {
        // updateInvoice sends the six fields through saveInvoiceTitle without an id, while
        // createInvoice below calls updateInvoiceTitle with _id; the endpoint used is the one
        // named in the call, not the one in the method name.
        Call<Map<String, Object>> saveInvoiceTitle = ApiClient.getRetrofit().create(UserApi2.class).saveInvoiceTitle(unitName, item, address, telephone, bankName, code);
        saveInvoiceTitle.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (response.body() != null) {
                    if (callback != null) {
                        callback.onMapResponse(response.body());
                    }
                } else {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }
            }
        });
    }

    @Override
    public void createInvoice(String _id, String unitName, String item, String address, String telephone, String bankName, String code, MapCallback callback) {
        // _id goes first, followed by the same six fields in the same order as in updateInvoice.
        Call<Map<String, Object>> objectCall = ApiClient.getRetrofit().create(UserApi2.class).updateInvoiceTitle(_id, unitName, item, address, telephone, bankName, code);
        objectCall.enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
                if (callback != null) {
                    callback.onError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if (response.body() != null) {
                    if (callback != null) {
                        // Same body rule as the other map requests: a present body goes to
                        // onMapResponse whatever it holds.
                        callback.onMapResponse(response.body());
                    }
                } else {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }
            }
        });
    }

    @Override
    public void loadInvoiceTitles(int page, int pageSize, InvoiceView view) {
        // Takes the same paging inputs as loadInvoiceHistory, but the reply is an InvoiceTitleBean
        // shown through showInvoiceTitle.
        Call<InvoiceTitleBean> invoiceTitleBeanCall = ApiClient.getRetrofit().create(UserApi2.class).getInvoiceTitles(page, pageSize);
        invoiceTitleBeanCall.enqueue(new Callback<InvoiceTitleBean>() {
            @Override
            public void onFailure(Call<InvoiceTitleBean> call, Throwable t) {
                if (view != null) {
                    view.showError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<InvoiceTitleBean> call, Response<InvoiceTitleBean> response) {
                if (response.body() != null) {
                    if (view != null) {
                        // Reached only with a non-null body, so showInvoiceTitle never receives
                        // null from this method.
                        view.showInvoiceTitle(response.body());
                    }
                } else {
                    if (view != null) {
                        view.showError("网络错误");
                    }
                }
            }
        });
    }
}
