/*
 * Turns account screen actions into UserApi calls and routes the callback results back to the
 * screens. attachView stores the payment-password view and the image-upload view as weak
 * references. Each request method builds an anonymous callback that rechecks the reference before
 * touching the view, so a screen collected in the meantime simply gets nothing. submitForm, logout
 * and sendSmsCode need the payment-password view to be attached before they call out, while
 * saveInfo, submitBindInfo and submitCheck only need userApi. uploadImage is gated on the
 * payment-password view but delivers its results to the upload view.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.UploadImgBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.UserApi;
import lanroro.renrenbus.user.com.contract.PayPwdCodeCallback;
import lanroro.renrenbus.user.com.contract.PayPwdView;
import lanroro.renrenbus.user.com.contract.UploadImgView;
import lanroro.renrenbus.user.com.contract.ImageUploadView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.AccountRepository;

/**
 * Presenter for account actions. It forwards each request to UserApi and sends the callback
 * results to one of two weakly held views.
 */
public class AccountPresenter {


    /**
     * Created once in the constructor as an AccountRepository, and every request goes through it.
     * The userApi != null checks guard the case where it is unset.
     */
    private UserApi userApi;
    /**
     * Held weakly so the presenter does not keep a closed screen reachable. get() returns null
     * once the view is collected, which isViewAttached and each callback test.
     */
    private WeakReference<PayPwdView> userViewRef;
    /**
     * Written only by attachView, and read only by the uploadImage callbacks.
     */
    private WeakReference<ImageUploadView> uploadViewRef;

    public AccountPresenter() {
        userApi = new AccountRepository();
    }

    /**
     * Must run before any request. Until it does, isViewAttached is false, and submitForm, logout,
     * sendSmsCode and uploadImage return without calling userApi. Calling it again replaces both
     * references.
     */
    public void attachView(PayPwdView view, ImageUploadView uploadView) {//绑定view的方法
        userViewRef = new WeakReference<>(view);
        uploadViewRef = new WeakReference<>(uploadView);
    }

    /**
     * The fourteen strings go to userApi.createOrder in the same order they are declared. Nothing
     * is validated here, so swapping two arguments still compiles but sends the wrong fields.
     */
    public void submitForm(
            String token,
            String authType,
            String userName,
            String idCardNo,
            String recognitionDesc,
            String images,
            String userType,
            String mobile,
            String platformCode,
            String userNo,
            String payPwd,
            String verifyCode,
            String warrantImg,
            String userPhoto) {

        // When the view is gone, nothing is sent: no userApi call is made and no callback ever
        // fires.
        if (isViewAttached() && userApi != null) {

            userApi.createOrder(token, authType, userName,
                    idCardNo,
                    recognitionDesc,
                    images,
                    userType,
                    mobile,
                    platformCode,
                    userNo,
                    payPwd,
                    verifyCode,
                    warrantImg,
                    userPhoto,
                    new PayPwdCodeCallback() {

                        // PayPwdCodeCallback forces every result method to be implemented. For this
                        // request only onSubmitResult and onFailure are forwarded, so the others
                        // stay empty.
                        @Override
                        public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
                        }

                        @Override
                        public void onSendCodeFailed(String message) {
                            // The view may be collected between sending the request and the reply,
                            // so attachment is checked again before get() is dereferenced. The
                            // view receives a fixed message string, not the message passed in.
                            if (isViewAttached()) {
                                userViewRef.get().onError("网络错误");
                            }
                        }

                        @Override
                        public void onVerifyCodeSuccess(SendCodeBean bean) {

                        }

                        @Override
                        public void onVerifyCodeFailed(BaseResult baseResult) {

                            // The BaseResult is handed to the view unchanged, for it to inspect.
                            if (isViewAttached()) {
                                userViewRef.get().onResultReceived(baseResult);
                            }
                        }
                    });
        }
    }

    /**
     * True only when attachView has run and the payment-password view is still reachable. The
     * upload view is not considered.
     */
    public boolean isViewAttached() {//判断view是否为null
        return userViewRef != null && userViewRef.get() != null;
    }

    /**
     * Success comes back through onVerifyCodeSuccess and is forwarded to onCodeVerified with the
     * returned SendCodeBean. onVerifyCodeFailed is ignored here, so only onSendCodeFailed puts an
     * error on the view.
     */
    public void logout(String token) {
        if (isViewAttached() && userApi != null) {
            userApi.logout(token, new PayPwdCodeCallback() {

                @Override
                public void onSendCodeSuccess(SendCodeBean bean) {
                }

                @Override
                public void onSendCodeFailed(String message) {
                    if (isViewAttached()) {
                        userViewRef.get().onError("网络错误");
                    }
                }

                @Override
                public void onVerifyCodeSuccess(SendCodeBean bean) {

                    if (isViewAttached()) {
                        userViewRef.get().onCodeVerified(bean);
                    }

                }

                @Override
                public void onVerifyCodeFailed(BaseResult baseResult) {

                }
            });
        }
    }

    /**
     * Passes the mobile number to userApi.sendVerifyCode. Only onSendCodeSuccess and
     * onSendCodeFailed reach the view.
     */
    public void sendSmsCode(String mobile) {
        if (isViewAttached() && userApi != null) {

            userApi.sendVerifyCode(mobile, new PayPwdCodeCallback() {
                @Override
                public void onSendCodeSuccess(SendCodeBean bean) {
                    if (isViewAttached()) {
                        userViewRef.get().onSendCodeSuccess(bean);
                    }
                }

                @Override
                public void onSendCodeFailed(String message) {
                    if (isViewAttached()) {
                        userViewRef.get().onError("网络错误");
                    }
                }

                @Override
                public void onVerifyCodeSuccess(SendCodeBean bean) {

                }

                @Override
                public void onVerifyCodeFailed(BaseResult baseResult) {

                }
            });

        }
    }


    /**
     * Unlike submitForm, this is gated only on userApi. The request is still sent when no view is
     * attached, and the checks inside the callback then drop its results.
     */
    public void saveInfo(
            String token,
            String userName,
            String idCardNo,
            String recognitionDesc,
            String images,
            String userType,
            String mobile) {


        if (userApi != null) {

            userApi.register(token, userName,
                    idCardNo,
                    recognitionDesc,
                    images,
                    userType,
                    mobile,
                    new PayPwdCodeCallback() {

                        @Override
                        public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
                        }

                        @Override
                        public void onSendCodeFailed(String message) {
                            if (isViewAttached()) {
                                userViewRef.get().onError("网络错误");
                            }
                        }

                        @Override
                        public void onVerifyCodeSuccess(SendCodeBean bean) {

                        }

                        @Override
                        public void onVerifyCodeFailed(BaseResult baseResult) {

                            if (isViewAttached()) {
                                userViewRef.get().onResultReceived(baseResult);
                            }
                        }
                    });
        }
    }

    /**
     * The token and value1 to value8 go positionally to userApi.submitPayPwd. Like saveInfo, it
     * sends without checking for an attached view.
     */
    public void submitBindInfo(String token, String value1, String value2, String value3, String value4,
                               String value5, String value6, String value7, String value8) {
        if (userApi != null) {

            userApi.submitPayPwd(token, value1, value2, value3, value4, value5, value6, value7, value8, new PayPwdCodeCallback() {

                        @Override
                        public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
                        }

                        @Override
                        public void onSendCodeFailed(String message) {
                            if (isViewAttached()) {
                                userViewRef.get().onError("网络错误");
                            }
                        }

                        @Override
                        public void onVerifyCodeSuccess(SendCodeBean bean) {

                        }

                        @Override
                        public void onVerifyCodeFailed(BaseResult baseResult) {

                            if (isViewAttached()) {
                                userViewRef.get().onResultReceived(baseResult);
                            }
                        }
                    });
        }
    }

    /**
     * Four positional values go to userApi.sendPayPwdCode, with no token. The outcome reaches the
     * view as onResultReceived through onVerifyCodeFailed, and a send failure reaches it as the
     * fixed error message.
     */
    public void submitCheck(String value1, String value2, String value3, String value4) {
        if (userApi != null) {

            userApi.sendPayPwdCode(value1, value2, value3, value4, new PayPwdCodeCallback() {

                @Override
                public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
                }

                @Override
                public void onSendCodeFailed(String message) {
                    if (isViewAttached()) {
                        userViewRef.get().onError("网络错误");
                    }
                }

                @Override
                public void onVerifyCodeSuccess(SendCodeBean bean) {

                }

                @Override
                public void onVerifyCodeFailed(BaseResult baseResult) {
                    if (isViewAttached()) {
                        userViewRef.get().onResultReceived(baseResult);
                    }
                }
            });

        }
    }

    /**
     * The type string goes to userApi.uploadFile. Results arrive on an UploadImgView callback and
     * are passed as they are to the ImageUploadView. Unlike the other methods, the failure message
     * is passed through rather than replaced.
     */
    public void uploadImage(String type) {
        if (isViewAttached() && userApi != null) {

            userApi.uploadFile(type, new UploadImgView() {

                @Override
                public void onUploadSuccess(UploadImgBean bean) {
                    if (uploadViewRef != null && uploadViewRef.get() != null) {
                        uploadViewRef.get().onUploadSuccess(bean);
                    }
                }

                @Override
                public void onUploadFailure(String message) {
                    if (uploadViewRef != null && uploadViewRef.get() != null) {
                        uploadViewRef.get().onUploadFailure(message);
                    }
                }
            });
        }
    }

}
