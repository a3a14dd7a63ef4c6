/*
 * Fetches the telephone result for an order through an OrderTelephonePresenter model and shows it
 * on an OrderTelephoneView held through a weak reference. attachView must run before
 * loadTelephone, which does nothing without a live view. With no detach method, the reference
 * lapses only when the view is collected.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.OrderTelephoneResult;
import lanroro.renrenbus.user.com.contract.OrderTelephoneView;
import lanroro.renrenbus.user.com.contract.TelephoneCallback;
import lanroro.renrenbus.user.com.contract.TelephoneRequestApi;
import lanroro.renrenbus.user.com.presenter.OrderTelephonePresenter;

public class TelephonePresenter {

    private TelephoneRequestApi telephoneModel;

    private WeakReference<OrderTelephoneView> view;

    public TelephonePresenter() {
        telephoneModel = new OrderTelephonePresenter();
    }

    public void attachView(OrderTelephoneView view){
        this.view = new WeakReference<>(view);
    }

    public void loadTelephone(int orderId){
        if(!isViewAttached()){
            return;
        }
        if(telephoneModel != null){
            // Each callback checks the view again because it may be collected before the reply
            // arrives. Errors replace msg with a fixed text.
            telephoneModel.requestTelephone(orderId, new TelephoneCallback() {
                @Override
                public void onTelephone(OrderTelephoneResult result) {
                    if(isViewAttached()){
                        view.get().showTelephone(result);
                    }
                }

                @Override
                public void onError(String msg) {
                    if(isViewAttached()){
                        view.get().showError("网络错误");
                    }
                }
            });
        }
    }

    public boolean isViewAttached(){
        return (view != null) && (view.get() != null);
    }
}
