/*
 * Serves two flows from one class: setting a payment password with an SMS code, and submitting a
 * payment for an order. Each flow has its own model and its own weakly held callback, bound and
 * unbound separately. Only the no-argument constructor creates the password model, and only the
 * String constructor creates the payment model. An instance built one way therefore ignores
 * requests for the other flow without reporting anything. Each submit does nothing unless its
 * callback is bound, and every response checks the reference again before forwarding.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.contract.PairCallback;
import lanroro.renrenbus.user.com.contract.PairResultCallback;
import lanroro.renrenbus.user.com.contract.PayPasswordView2;
import lanroro.renrenbus.user.com.contract.PayResultCallback;
import lanroro.renrenbus.user.com.contract.PaymentGatewayPresenter;
import lanroro.renrenbus.user.com.contract.PaymentPresenter;
import lanroro.renrenbus.user.com.contract.ResultCallback;
import lanroro.renrenbus.user.com.contract.SubmitView;
import lanroro.renrenbus.user.com.presenter.SmsCodePresenter;

public class PaymentPasswordPresenter implements PayPasswordView2, PaymentGatewayPresenter {

    /**
     * Set only by the no-argument constructor and used by submitPayPassword.
     */
    private SubmitView firstModel;
    /**
     * Set only by the String constructor and used by submitPaymentRequest.
     */
    private PaymentPresenter secondModel;
    /**
     * Receives password-setting results; bound with bindCallback.
     */
    private WeakReference<ResultCallback> firstViewRef;
    /**
     * Receives payment results; bound with bindPaymentCallback.
     */
    private WeakReference<PairCallback> secondViewRef;

    public PaymentPasswordPresenter() {
        if (firstModel == null) {
            firstModel = new SmsCodePresenter();
        }
    }

    /**
     * 支付请求使用的构造方法，参数未使用
     */
    public PaymentPasswordPresenter(String type) {
        // The type argument is not read; calling this constructor is what enables the payment
        // flow.
        if (secondModel == null) {
            secondModel = new SmsCodePresenter();
        }
    }

    @Override
    public void submitPayPassword(String password, String confirmPassword, String smsCode) {
        if (isFirstViewAttached()) {
            if (firstModel != null) {
                firstModel.submitForm(password, confirmPassword, smsCode, new PayResultCallback() {
                    @Override
                    public void onSuccess(Object o, Object o1, Object o2) {
                        if (firstViewRef != null && firstViewRef.get() != null) {
                            firstViewRef.get().onSuccess(o, o1, o2);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (firstViewRef != null && firstViewRef.get() != null) {
                            // Errors from the password flow are delivered through onError3.
                            firstViewRef.get().onError3(msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void bindPaymentCallback(PairCallback view) {
        this.secondViewRef = new WeakReference<>(view);
    }

    @Override
    public void unbindPaymentCallback(PairCallback view) {
        // Clears the weak reference before dropping it; the argument is not compared with the
        // bound callback.
        if (secondViewRef != null) secondViewRef.clear();
        secondViewRef = null;
    }

    @Override
    public void submitPaymentRequest(String orderId, String payMethod, String password, String confirmPassword, String chainId) {
        if (secondViewRef != null && secondViewRef.get() != null) {
            if (secondModel != null) {
                // All five arguments are passed unchanged; on success two values are delivered to
                // the bound PairCallback.
                secondModel.submitPayment(orderId, payMethod, password, confirmPassword, chainId, new PairResultCallback() {
                    @Override
                    public void onSuccess(Object o, Object o1) {
                        if (secondViewRef != null && secondViewRef.get() != null) {
                            secondViewRef.get().onSuccess(o, o1);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (secondViewRef != null && secondViewRef.get() != null) {
                            secondViewRef.get().onError(msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void bindCallback(ResultCallback view) {
        firstViewRef = new WeakReference<>(view);
    }

    @Override
    public void unbindCallback(ResultCallback view) {
        // Like unbindPaymentCallback, this drops whatever callback is bound regardless of the
        // argument.
        if (firstViewRef != null) firstViewRef.clear();
        firstViewRef = null;
    }

    public boolean isFirstViewAttached() {
        return firstViewRef != null && firstViewRef.get() != null;
    }
}
