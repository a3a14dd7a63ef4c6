/*
 * Loads order label data via OrderApi.getOrderListInfo, which takes no parameters, and routes it
 * to the OrderLabelView: onOrderLabelLoaded when the body reports success, onError otherwise. The
 * call runs on the IO scheduler and delivers on the Android main thread.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lanroro.renrenbus.user.com.api.OrderApi;
import lanroro.renrenbus.user.com.contract.contracts.OrderLabelBean;
import lanroro.renrenbus.user.com.contract.contracts.OrderLabelView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderLabelPresenter implements ApiResult {
    private OrderLabelView view;

    public OrderLabelPresenter(OrderLabelView view) {
        this.view = view;
    }

    public void fetchOrderLabels(Context context) {
        ApiClient.getRetrofit().create(OrderApi.class)
                .getOrderListInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<OrderLabelBean>(context, false) {
                    @Override
                    public void onNext(OrderLabelBean body) {
                        // A server-reported failure and a transport failure both end in onError,
                        // so the view has a single error path.
                        if (body.isSuccess()) {
                            view.onOrderLabelLoaded(body);
                        } else {
                            // A null message arrives as the string "null" because of the
                            // empty-string concatenation.
                            view.onError("" + body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }
}
