/*
 * Connects three weakly held views of a pay-password dialog to a PayPwdModel. One view receives
 * pay-password info, one receives SMS-code results and one receives BaseResult replies.
 * showPaymentDialog must register the views before any request, since each request first checks
 * that at least one of them is still reachable. Each request then calls one model method and
 * forwards the answer only to the view of the matching type, reading that reference again when the
 * answer arrives.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.AccountApi2;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.PaymentDialogView;
import lanroro.renrenbus.user.com.contract.SendCodeView;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.net.base.BaseResult;

public class PayPwdPresenter implements PaymentDialogView {

    //弱引用对象
    private WeakReference<PayPwdInfoCallback>  payPwdView;
    /**
     * Receives the results of sendSmsCode.
     */
    private WeakReference<SendCodeView> smsView;
    /**
     * Receives the replies of showError, resetPayPwd and updatePayPwd.
     */
    private WeakReference<TokenCallback2> resultView;

    /**
     * Set to a PayPwdModel in the constructor; the presenter never touches the network itself.
     */
    private AccountApi2 model;

    public PayPwdPresenter() {
        if (model==null){
            model = new PayPwdModel();
        }
    }

    /**
     * True if any one of the three views is reachable. A request can therefore start even when the
     * view that will receive its result is gone; its callback then drops the result through its
     * own null check.
     */
    public boolean isViewAttached(){
        if (payPwdView != null && payPwdView.get() != null) {
            return true;
        }
        if (smsView != null && smsView.get() != null) {
            return true;
        }
        if (resultView != null && resultView.get() != null) {
            return true;
        }
        return false;
    }

    @Override
    public void showError(String token) {
        if(isViewAttached()&&model!=null){
            model.fetchProfile(token, new TokenCallback2() {
                @Override
                public void onSendCodeFailure(String error) {
                    // Reads the weak reference once into a local, so the null check and the call
                    // use the same object even if the view is collected in between.
                    TokenCallback2 view = resultView.get();
                    if (view != null) {
                        view.onSendCodeFailure(error);
                    }
                }

                @Override
                public void onResult(BaseResult friendResult) {
                    TokenCallback2 view = resultView.get();
                    if (view != null) {
                        view.onResult(friendResult);
                    }
                }
            });
        }
    }

    /**
     * Sets the pay password through updateProfile; both reply paths go to the result view.
     */
    public void resetPayPwd(String pwd){
        if(isViewAttached()&&model!=null){
            model.updateProfile(pwd, new TokenCallback2() {
                @Override
                public void onSendCodeFailure(String error) {
                    TokenCallback2 view = resultView.get();
                    if (view != null) {
                        view.onSendCodeFailure(error);
                    }
                }

                @Override
                public void onResult(BaseResult friendResult) {
                    TokenCallback2 view = resultView.get();
                    if (view != null) {
                        view.onResult(friendResult);
                    }
                }
            });
        }
    }

    /**
     * Submits the pay password together with the SMS code through bindAccount; both reply paths go
     * to the result view.
     */
    public void updatePayPwd(String payPwd, String sms){
        if(isViewAttached()&&model!=null){
            model.bindAccount(payPwd, sms, new TokenCallback2() {
                @Override
                public void onSendCodeFailure(String error) {
                    TokenCallback2 view = resultView.get();
                    if (view != null) {
                        view.onSendCodeFailure(error);
                    }
                }

                @Override
                public void onResult(BaseResult friendResult) {
                    TokenCallback2 view = resultView.get();
                    if (view != null) {
                        view.onResult(friendResult);
                    }
                }
            });
        }
    }

    /**
     * Asks the model to send an SMS code; on success the SendCodeBean is passed to the SMS view.
     */
    public void sendSmsCode(String phone, String captcha) {
        if(isViewAttached()&&model!=null){
            model.checkPhone(phone, captcha, new SendCodeView() {
                @Override
                public void onSendCodeSuccess(SendCodeBean bean) {
                    SendCodeView view = smsView.get();
                    if (view != null) {
                        view.onSendCodeSuccess(bean);
                    }
                }

                @Override
                public void onSendCodeFailure(String error) {
                    SendCodeView view = smsView.get();
                    if (view != null) {
                        view.onSendCodeFailure(error);
                    }
                }
            });
        }
    }

    @Override
    public void showPaymentDialog(PayPwdInfoCallback payPwdCallback, SendCodeView sendCodeCallback, TokenCallback2 tokenCallback) {
        // Replaces all three references at once. Passing null for one gives a reference whose
        // get() returns null, so that view counts as absent.
        payPwdView = new WeakReference<>(payPwdCallback);
        smsView = new WeakReference<>(sendCodeCallback);
        resultView = new WeakReference<>(tokenCallback);

    }

    @Override
    public void dismissDialog() {
        // Loads pay-password info through fetchPayPwdInfo and relays it to the info view; no
        // dialog state is changed here.
        if(isViewAttached()&&model!=null){
            model.fetchPayPwdInfo(new PayPwdInfoCallback() {
                @Override
                public void onPayPwdInfoLoaded(PayPwdInfoBean bean) {
                    if(payPwdView!=null&&payPwdView.get()!=null){
                        payPwdView.get().onPayPwdInfoLoaded(bean);
                    }
                }

                @Override
                public void onPayPwdError(String error) {
                    PayPwdInfoCallback view = payPwdView.get();
                    if (view != null) {
                        view.onPayPwdError(error);
                    }
                }
            });
        }
    }
}
