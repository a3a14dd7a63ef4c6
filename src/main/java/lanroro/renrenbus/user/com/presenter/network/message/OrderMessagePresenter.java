/*
 * Loads order-related messages through MessageApi.getOrderMessages for an id and a type, then
 * passes the body to OrderMessageView.onOrderMessageLoaded. The request runs on the IO scheduler
 * and results arrive on the Android main thread.
 */
package lanroro.renrenbus.user.com.presenter.network.message;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lanroro.renrenbus.user.com.api.MessageApi;
import lanroro.renrenbus.user.com.bean.OrderMessageBean;
import lanroro.renrenbus.user.com.contract.contracts.q.OrderMessageView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class OrderMessagePresenter implements ApiResult {
    private OrderMessageView view;

    public OrderMessagePresenter(OrderMessageView view) {
        this.view = view;
    }

    /**
     * id and type are passed to getOrderMessages in that order, and the second APIResponse
     * argument is fixed at false.
     */
    public void fetchOrderMessages(Context context, int id, int type, boolean showLoading) {
        ApiClient.getRetrofit().create(MessageApi.class)
                .getOrderMessages(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<OrderMessageBean>(context, false) {
                    @Override
                    public void onNext(OrderMessageBean body) {
                        // Every body reaching onNext is shown without a success check; transport
                        // failures go to onError.
                        view.onOrderMessageLoaded(body);
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }
}
