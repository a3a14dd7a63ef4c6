/*
 * Forwards cancel-reason requests to an order model and delivers the answers to one screen held
 * through a weak reference. cancelRequest attaches the screen and requestReasons detaches it;
 * until a screen is attached, both request methods send nothing.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;
import java.util.Map;

import lanroro.renrenbus.user.com.bean.CancelOrderReasonBean;
import lanroro.renrenbus.user.com.contract.CancelReasonCallback;
import lanroro.renrenbus.user.com.contract.CancelReasonView;
import lanroro.renrenbus.user.com.contract.ReasonApi;
import lanroro.renrenbus.user.com.contract.ReasonCallback;
import lanroro.renrenbus.user.com.contract.ReasonsApi;

public class CancelOrderPresenter implements ReasonsApi {
    private ReasonApi model;
    private WeakReference<CancelReasonView> view;

    public CancelOrderPresenter() {
        this.model=new lanroro.renrenbus.user.com.presenter.OrderPresenter();
    }

    @Override
    public void requestReasons(CancelReasonView cancelReasonView) {
        // The argument is not used; any attached screen is dropped, so answers still pending are
        // discarded.
        this.view=null;
    }

    @Override
    public void cancelRequest(CancelReasonView cancelReasonView) {
        this.view=new WeakReference<>(cancelReasonView);
    }

    // The result is delivered through the callback; no call object is returned.
    @Override
    public retrofit2.Call<Map<String, Object>> fetchCancelReasons(String user, String status, String code) {
        // These early exits also return null, so the return value never tells the caller whether a
        // request was sent.
        if (view==null) return null;
        if (view.get()==null) return null;
        if (model==null) return null;
        // The model's submitCancelReason answers with a raw map, which goes to showReasonMap
        // unchanged.
        model.submitCancelReason(user, status, code, new ReasonCallback() {
            @Override
            public void onResponse(Map<String, Object> response) {
                if (view==null) return;
                if (view.get()==null) return;
                view.get().showReasonMap(response);
            }

            @Override
            public void onError(String error) {
                if (view==null) return;
                if (view.get()==null) return;
                view.get().showError(error);
            }
        });
        return null;
    }

    @Override
    public void submitReason(String user, int offset, long storeId) {
        if (view==null) return;
        if (view.get()==null) return;
        if (model==null) return;
        model.loadCancelReasons(user, offset, storeId, new CancelReasonCallback() {
            @Override
            public void onReasons(CancelOrderReasonBean cancelDataBeans) {
                if (view==null) return;
                if (view.get()==null) return;
                view.get().showReasons(cancelDataBeans);
            }

            @Override
            public void onError(String error) {
                if (view==null) return;
                if (view.get()==null) return;
                view.get().showCancelResult(error);
            }
        });

    }
}
