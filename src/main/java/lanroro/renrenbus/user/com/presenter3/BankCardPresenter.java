/*
 * Drives a weakly held BindPhoneView through a set of card, phone and verification requests. Each
 * request forwards its arguments to one InsurancePayApi method of a PayPresenter model and fans
 * the results out to view methods. loadAccount must be called first to register the view; until
 * then, or once the view is collected, every request returns without doing anything. Every request
 * follows one pattern: check the view, call the model with anonymous callbacks, and in each
 * callback check the view again before forwarding. The same callback types are routed to the same
 * view methods in every request.
 */
package lanroro.renrenbus.user.com.presenter3;

import android.content.Context;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.contract.AccountApi;
import lanroro.renrenbus.user.com.contract.BindPhoneView;
import lanroro.renrenbus.user.com.contract.CancelCallback;
import lanroro.renrenbus.user.com.contract.InsurancePayApi;
import lanroro.renrenbus.user.com.contract.PayCallback;
import lanroro.renrenbus.user.com.contract.PayStatusCallback;
import lanroro.renrenbus.user.com.contract.SimpleMessageCallback;
import lanroro.renrenbus.user.com.presenter.PayPresenter;

public class BankCardPresenter implements AccountApi {

    //弱引用对象
    private WeakReference<BindPhoneView> view;

    /**
     * Set to a PayPresenter in the constructor; every request method goes through it, and the null
     * branches send "网络错误" to the view when it is absent.
     */
    private InsurancePayApi bankCardModel;

    public BankCardPresenter() {
        bankCardModel = new PayPresenter();
    }
    //判断view对象是否被回收
    public boolean isViewAttached(){
        // False before loadAccount is called or once the view has been garbage-collected; every
        // request and every callback checks this.
        return view!=null&&view.get()!=null;
    }


    @Override
    public void loadAccount(BindPhoneView bindPhoneView) {
        // Only stores the view weakly and starts no request. It must run before any request
        // method, which otherwise return immediately.
        view = new WeakReference<>(bindPhoneView);
    }

    /**
     * Hands all five arguments plus two callbacks to refundInsurance. The PayCallback reports the
     * final outcome: success goes to showTimeout and failure to showUnbindResult. The
     * PayStatusCallback reports intermediate status: a result goes to showCodeError and an error
     * to showCodeSent.
     */
    public void registerAccount(String idCard, String mobile, Context context, String from, String config) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.refundInsurance(idCard, mobile, context, from, config, new PayCallback() {
                    @Override
                    public void onPaySuccess(String result) {
                        // Checked again inside the callback because the answer arrives later. If
                        // the screen was collected in between, get() would return null and the
                        // call would throw; the check makes the result get dropped instead.
                        if(isViewAttached()){
                            view.get().showTimeout(result);
                        }
                    }

                    @Override
                    public void onPayFailure(String error) {
                        if(isViewAttached()&&view!=null){
                            view.get().showUnbindResult(error);
                        }
                    }
                }, new PayStatusCallback() {
                    @Override
                    public void onPayResult(String result) {
                        if(isViewAttached()&&view!=null){
                            view.get().showCodeError(result);
                        }

                    }
                    @Override
                    public void onPayError(String error) {
                        if(isViewAttached()&&view!=null) {
                            view.get().showCodeSent(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    // With no model, the fallback message goes through showCodeSent, the same view
                    // method used for status errors.
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * Forwards to cancelInsurance with a CancelCallback; success reaches showCancelSuccess and
     * failure reaches showSendError.
     */
    public void queryCardInfo(String idCard, String mobile, String code) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.cancelInsurance(idCard, mobile, code, new CancelCallback() {
                    @Override
                    public void onCancelSuccess(String result) {
                        if(isViewAttached()&&view!=null){
                            view.get().showCancelSuccess(result);
                        }
                    }

                    @Override
                    public void onCancelError(String error) {
                        if(isViewAttached()&&view!=null){
                            view.get().showSendError(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * Takes the same arguments and routes callbacks the same way as registerAccount, but calls
     * submitInsurance on the model.
     */
    public void submitAccount(String idCard, String mobile, Context context, String from, String config) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.submitInsurance(idCard, mobile, context, from, config, new PayCallback() {
                    @Override
                    public void onPaySuccess(String result) {
                        if(isViewAttached()){
                            view.get().showTimeout(result);
                        }
                    }

                    @Override
                    public void onPayFailure(String error) {
                        if(isViewAttached()){
                            view.get().showUnbindResult(error);
                        }
                    }
                }, new PayStatusCallback() {
                    @Override
                    public void onPayResult(String result) {
                        if(isViewAttached()){
                            view.get().showCodeError(result);
                        }
                    }
                    @Override
                    public void onPayError(String error) {
                        if(isViewAttached()){
                            view.get().showCodeSent(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * Passes clientKey, userId and code to removeInsurance, with the same CancelCallback routing
     * as queryCardInfo.
     */
    public void queryProgress(String clientKey, String userId, String code) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.removeInsurance(clientKey, userId, code, new CancelCallback() {
                    @Override
                    public void onCancelSuccess(String result) {
                        if(isViewAttached()){
                            view.get().showCancelSuccess(result);
                        }
                    }

                    @Override
                    public void onCancelError(String error) {
                        if(isViewAttached()){
                            view.get().showSendError(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");

                }

            }
        }
    }

    /**
     * Calls confirmInsurance with the PayCallback and PayStatusCallback pair, routed as in
     * registerAccount.
     */
    public void uploadInfo(String clientKey, String userId, Context context, String from, String config) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.confirmInsurance(clientKey, userId, context, from, config, new PayCallback() {
                    @Override
                    public void onPaySuccess(String result) {
                        if(isViewAttached()){
                            view.get().showTimeout(result);
                        }

                    }

                    @Override
                    public void onPayFailure(String error) {
                        if(isViewAttached()){
                            view.get().showUnbindResult(error);
                        }
                    }
                }, new PayStatusCallback() {
                    @Override
                    public void onPayResult(String result) {
                        if(isViewAttached()){
                            view.get().showCodeError(result);
                        }
                    }

                    @Override
                    public void onPayError(String error) {
                        if(isViewAttached()){
                            view.get().showCodeSent(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * Uses only the status callback of fetchInsuranceDetail, so results reach showCodeError and
     * errors reach showCodeSent. No final success or failure callback is involved.
     */
    @Override
    public void removeAccount(String clientKey, String userId) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.fetchInsuranceDetail(clientKey, userId, new PayStatusCallback() {
                    @Override
                    public void onPayResult(String result) {
                        if(isViewAttached()){
                            view.get().showCodeError(result);
                        }
                    }

                    @Override
                    public void onPayError(String error) {
                        if(isViewAttached()){
                            view.get().showCodeSent(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * queryPayResult answers with a single message, and whatever it contains is passed to
     * showVerifyError.
     */
    public void cancelOrder(String clientKey, String userId, String code) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.queryPayResult(clientKey, userId, code, new SimpleMessageCallback() {
                    @Override
                    public void onMessage(String msg) {
                        if(isViewAttached()){
                            view.get().showVerifyError(msg);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * The only request that also takes a bank card, bank and mobile. payInsurance reports through
     * the same PayCallback and PayStatusCallback routing as registerAccount.
     */
    public void bindBankCard(String clientKey, String userId, String bankCard, Context context, String bank, String mobile) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.payInsurance(clientKey, userId, bankCard, context, bank, mobile, new PayCallback() {
                    @Override
                    public void onPaySuccess(String result) {
                        if(isViewAttached()){
                            view.get().showTimeout(result);
                        }
                    }

                    @Override
                    public void onPayFailure(String error) {
                        if(isViewAttached()){
                            view.get().showUnbindResult(error);
                       }
                    }
                }, new PayStatusCallback() {
                    @Override
                    public void onPayResult(String result){
                        if(isViewAttached()){
                            view.get().showCodeError(result);
                        }
                    }

                    @Override
                    public void onPayError(String error) {
                        if(isViewAttached()){
                            view.get().showCodeSent(error);
                        }

                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * getPayStatus answers with one message, which is forwarded to showVerifyError as in
     * cancelOrder.
     */
    public void sendMobileCode(String clientKey, String userId, String code) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.getPayStatus(clientKey, userId, code, new SimpleMessageCallback() {
                    @Override
                    public void onMessage(String msg) {
                        if(isViewAttached()){
                            view.get().showVerifyError(msg);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * checkInsurance is routed like cancelOrder: its single message goes to showVerifyError.
     */
    public void checkPhone(String clientKey, String userId, String code) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.checkInsurance(clientKey, userId, code, new SimpleMessageCallback() {
                    @Override
                    public void onMessage(String msg) {
                        if(isViewAttached()){
                            view.get().showVerifyError(msg);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }
            }
        }
    }

    /**
     * deleteInsurance uses the CancelCallback routing of queryCardInfo: success goes to
     * showCancelSuccess and errors to showSendError.
     */
    public void verifyIdCard(String clientKey, String userId, String code) {
        if(isViewAttached()){
            if(bankCardModel!=null){
                bankCardModel.deleteInsurance(clientKey, userId, code, new CancelCallback() {
                    @Override
                    public void onCancelSuccess(String result) {
                        if(isViewAttached()){
                            view.get().showCancelSuccess(result);
                        }
                    }
                    @Override
                    public void onCancelError(String error) {
                        if(isViewAttached()){
                            view.get().showSendError(error);
                        }
                    }
                });
            }else{
                if(isViewAttached()){
                    view.get().showCodeSent("网络错误");
                }

            }
        }
    }
}
