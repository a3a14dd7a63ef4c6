/*
 * Routes remark requests for an order to a remark model and hands the answers to a registered
 * RemarkCallback.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.OrderRemarkBean;
import lanroro.renrenbus.user.com.contract.OrderRemarkView;
import lanroro.renrenbus.user.com.contract.RemarkApi;
import lanroro.renrenbus.user.com.contract.RemarkCallback;

/**
 * The callback is held only weakly, so a pending request does not keep it alive.
 * setRemarkCallback only registers it; loadRemarks sends the request.
 */
public class OrderRemarkPresenter implements RemarkApi {
    private lanroro.renrenbus.user.com.contract.OrderRemarkApi model;
    private WeakReference<RemarkCallback> view;

    public OrderRemarkPresenter() {
        this.model=new lanroro.renrenbus.user.com.presenter.OrderRemarkPresenter();
    }

    @Override
    public void setRemarkCallback(RemarkCallback remarkCallback) {
        this.view=new WeakReference<>(remarkCallback);
    }

    @Override
    public void loadRemarks(String orderId) {
        // With no callback registered, or with one already collected, no request is sent at all.
        if (view==null) return;
        if (view.get()==null) return;
        if (model==null) return;
        // The model answers through OrderRemarkView; showError and showRemark are mapped onto the
        // callback's onError and onRemark.
        model.requestRemark(orderId, new OrderRemarkView() {
            @Override
            public void showError(String error) {
                // Rechecked when the answer arrives because the callback may have been collected
                // while the request was pending.
                if (view==null) return;
                if (view.get()==null) return;
                view.get().onError(error);
            }

            @Override
            public void showRemark(OrderRemarkBean orderRemarkBean) {
                if (view==null) return;
                if (view.get()==null) return;
                view.get().onRemark(orderRemarkBean);
            }
        });
    }
}
