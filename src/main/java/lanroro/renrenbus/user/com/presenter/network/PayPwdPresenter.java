/*
 * Drives the pay-password and SMS-code screens through UserApi2, with every result reported to a
 * single SecurityView. Four independent requests share one shape: create the service, run the call
 * on the IO scheduler, observe on the Android main thread, and split the response on isSuccess.
 * The methods do not call one another, so any order, such as sending a code before verifying it,
 * is left to the caller. Server messages are passed through without concatenation, so the view may
 * receive null when a body carries no message.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.contracts.SecurityView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class PayPwdPresenter implements ApiResult {
    private SecurityView view;

    public PayPwdPresenter(SecurityView view) {
        this.view = view;
    }

    /**
     * Forwards the three strings to UserApi2.updatePhone in this order; success goes to onSuccess3
     * and both server-rejected and transport failures go to onError4.
     */
    public void verifyPayPwd(Context context, String oldPwd, String path, String payOldPwd) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .updatePhone(
                        oldPwd, path, payOldPwd
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(context, true) {
                    @Override
                    public void onNext(BaseBean body) {
                        if (body.isSuccess()) {
                            view.onSuccess3(body);
                        } else {
                            view.onError4(body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError4(message);
                    }
                });
    }

    /**
     * Requests an SMS through sendUpdatePhoneSms. Unlike sendResetCode, a server-rejected request
     * goes to onMessage, and only a transport failure goes to onError4.
     */
    public void sendPayPwdCode(Context context,String id ,String nickname ,String phone) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .sendUpdatePhoneSms(
                       id  ,nickname ,phone
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<SendCodeBean>(context, true) {
                    @Override
                    public void onNext(SendCodeBean body) {
                        if (body.isSuccess()) {
                            view.onSendCodeSuccess(body);
                        } else {
                            view.onMessage(body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError4(message);
                    }
                });
    }

    /**
     * Same request shape as sendPayPwdCode but against sendSmsCode, with both failure kinds sent
     * to onError4. Success also uses onSendCodeSuccess, so the view cannot tell from the callback
     * which of the two methods produced it.
     */
    public void sendResetCode(Context context,String id ,String nickname ,String phone) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .sendSmsCode(
                        id  ,nickname ,phone
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<SendCodeBean>(context, true) {
                    @Override
                    public void onNext(SendCodeBean body) {
                        if (body.isSuccess()) {
                            view.onSendCodeSuccess(body);
                        } else {
                            view.onError4(body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError4(message);
                    }
                });
    }


    /**
     * Sends id, phone and code to verifySmsCode; a successful check is reported through
     * onDeleteSuccess and any failure through onError4.
     */
    public void verifyCode(Context context, String id, String phone, String code) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .verifySmsCode(
                        id, phone, code
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(context, true) {
                    @Override
                    public void onNext(BaseBean body) {
                        if (body.isSuccess()) {
                            view.onDeleteSuccess(body);
                        } else {
                            view.onError4(body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError4(message);
                    }
                });
    }
}
