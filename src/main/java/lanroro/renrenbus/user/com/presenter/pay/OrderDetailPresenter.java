/*
 * Fetches an order's payment status or payment detail through an OrderPayStatusPresenter and shows
 * the result on a view held by weak reference. attachView must run first; until then both queries
 * return without requesting anything. Each query's callback handles only its own kind of result
 * plus errors. It checks the reference again, since the view may have been collected while the
 * request was in flight.
 */
package lanroro.renrenbus.user.com.presenter.pay;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.OrderPayDetailBean;
import lanroro.renrenbus.user.com.bean.OrderPayStatusBean;
import lanroro.renrenbus.user.com.contract.OrderPayContract.OrderPayPresenter;
import lanroro.renrenbus.user.com.contract.OrderPayContract.OrderPayStatusCallback;
import lanroro.renrenbus.user.com.contract.OrderPayContract.OrderPayView;
import lanroro.renrenbus.user.com.presenter.order.OrderPayStatusPresenter;

/**
 * 订单详情
 **/
public class OrderDetailPresenter {

    private OrderPayPresenter model = new OrderPayStatusPresenter();
    /**
     * Weak so that this presenter does not keep the view alive; get() may return null at any time
     * after the view is released.
     */
    private WeakReference<OrderPayView> viewRef;

    /**
     * 绑定界面接口
     */
    public void attachView(OrderPayView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * 加载订单状态信息
     */
    public void queryPayStatus(String orderId) {
        // Skips the request entirely when no view is attached or it has been collected, since the
        // result would have nowhere to go.
        if (viewRef != null && viewRef.get() != null) {
            if (model != null) {
                model.requestOrderPayStatus(orderId, new OrderPayStatusCallback() {
                    @Override
                    public void onOrderPayStatus(OrderPayStatusBean bean) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showOrderPayStatus(bean);
                        }
                    }

                    // Left empty because a status query reports only through onOrderPayStatus or
                    // onError.
                    @Override
                    public void onOrderPayDetail(OrderPayDetailBean bean) {
                    }

                    @Override
                    public void onError(String reason) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showError(reason);
                        }
                    }
                });
            }

        }
    }

    public void queryPayDetail(String orderId) {
        if (viewRef != null && viewRef.get() != null) {
            if (model != null) {
                model.requestOrderPayDetail(orderId, new OrderPayStatusCallback() {
                    @Override
                    public void onOrderPayStatus(OrderPayStatusBean bean) {

                    }

                    // Detail goes to showOrderPayDetail, while errors from both queries share
                    // showError.
                    @Override
                    public void onOrderPayDetail(OrderPayDetailBean bean) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showOrderPayDetail(bean);
                        }
                    }

                    @Override
                    public void onError(String reason) {
                        if (viewRef != null && viewRef.get() != null) {
                            viewRef.get().showError(reason);
                        }
                    }
                });
            }

        }
    }

}
