/*
 * Requests one page of orders filtered by the given values and passes the loaded OrderBean or the
 * error message to the view given at construction. The call goes through an OrderApi created from
 * ApiClient's Retrofit instance and is composed with IoMainTransformer. It is then consumed by a
 * BaseSubscribers whose callbacks each check the view for null first.
 */
package lanroro.renrenbus.user.com.presenter.order2;

import lanroro.renrenbus.user.com.api.OrderApi;
import lanroro.renrenbus.user.com.bean.OrderBean;
import lanroro.renrenbus.user.com.contract.contracts.OrderView;
import lanroro.renrenbus.user.com.net.base.BaseSubscribers;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.net.data.ExceptionHandle;
import lanroro.renrenbus.user.com.net.data.IoMainTransformer;
import lanroro.renrenbus.user.com.network.ApiClient;

/**
 * 订单列表
 **/
public class OrderListPresenter implements ApiResult {

    private OrderView view;

    public OrderListPresenter(OrderView view) {
        this.view = view;
    }

    /**
     * All eight parameters are passed unchanged, in the same order, to getAllOrders.
     */
    public void createOrder(int currentPage, int pageSize, String accountType, String selectLine, String startTime, String endTime
            , String bottomSelect, String orderBottom) {
        ApiClient.getRetrofit().create(OrderApi.class).getAllOrders(currentPage, pageSize, accountType, selectLine, startTime, endTime, bottomSelect, orderBottom)
                .compose(new IoMainTransformer<>()).subscribe(new BaseSubscribers<OrderBean>() {
            @Override
            public void onNext(OrderBean data) {
                if (view != null) {
                    view.onOrderLoaded(data);
                }
            }

            // Left empty because onNext has already handed the data to the view.
            @Override
            public void onComplete() {

            }

            @Override
            public void onErrors(ExceptionHandle.ResponeThrowable e) {
                if (view != null) {
                    view.onError(e.message);
                }
            }
        });
    }

}
