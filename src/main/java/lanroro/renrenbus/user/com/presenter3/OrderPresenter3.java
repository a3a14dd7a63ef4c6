/*
 * Loads order detail and coupon data through an OrderPresenter2 model and reports to one
 * CouponView held through a weak reference. attachView must come first, because both loads return
 * at once when no view is present, and after detachView any pending results are dropped silently.
 * Errors from either request end in the same showError8 call with a fixed message, so the view
 * cannot tell which request failed.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.OrderDetailBean;
import lanroro.renrenbus.user.com.bean.SelectCouponBean;
import lanroro.renrenbus.user.com.contract.CouponCallback;
import lanroro.renrenbus.user.com.contract.CouponRequestApi;
import lanroro.renrenbus.user.com.contract.CouponView;
import lanroro.renrenbus.user.com.contract.OrderDetailCallback;
import lanroro.renrenbus.user.com.presenter.OrderPresenter2;

public class OrderPresenter3 {

    private CouponRequestApi orderModel;

    private WeakReference<CouponView> view;

    public OrderPresenter3() {
        orderModel = new OrderPresenter2();
    }

    public void attachView(CouponView view){
        this.view = new WeakReference<>(view);
    }

    public boolean isViewAttached(){
        return (view != null) && (view.get() != null);
    }

    public void detachView(CouponView view){
        if(this.view != null){
            this.view.clear();
        }
        this.view = null;
    }

    /**
     * couponId is an int here but a String in loadCoupons, matching the parameters of the two
     * model methods.
     */
    public void loadOrderDetail(String orderId, int couponId){
        if(!isViewAttached()){
            return;
        }
        if(orderModel != null){
            // isViewAttached is checked again inside each callback because the view may have been
            // detached or collected while the request ran.
            orderModel.requestOrderDetail(orderId, couponId, new OrderDetailCallback() {
                @Override
                public void onOrderDetail(OrderDetailBean orderDetailBean) {
                    if(isViewAttached()){
                        view.get().showOrderDetail(orderDetailBean);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        view.get().showError8("网络错误");
                    }
                }
            });
        }
    }

    public void loadCoupons(String orderId, String couponId){
        if(!isViewAttached()){
            return;
        }
        if(orderModel != null) {
            // Coupons go to showCoupons. The model's error text is replaced by the shared fixed
            // message.
            orderModel.requestCoupons(orderId, couponId, new CouponCallback() {
                @Override
                public void onCoupon(SelectCouponBean couponBean) {
                    if (isViewAttached()) {
                        view.get().showCoupons(couponBean);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (isViewAttached()) {
                        view.get().showError8("网络错误");
                    }
                }
            });
        }
    }
}
