/*
 * Handles the login flow's network work for one LoginView: two methods request SMS codes and two
 * submit login details, each through a freshly created UserApi service. Every RxJava chain runs
 * the request on the io scheduler and delivers results on the Android main thread, so the view
 * methods are called on the UI thread. Errors reach the view through failure, supplied by
 * APIResponse. For code requests they also come from a reply whose success flag is false.
 */
package lanroro.renrenbus.user.com.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.LoginView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.Md5Util;

public class LoginPresenter implements ApiResult {

    /**
     * Set once in the constructor and used by every callback without a null check, so it must be
     * non-null before any request starts.
     */
    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * Sends userName, countryCode and deviceId to sendSmsCode; the success flag on the reply bean
     * decides between showSendCode and onError.
     */
    public void sendVerifyCode(Context context, String userName, String countryCode, String deviceId) {

        UserApi sendSmsService = ApiClient.getRetrofit().create(UserApi.class);

        sendSmsService.sendSmsCode(userName, countryCode, deviceId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<SendCodeBean>(context) {

                    @Override
                    public void onNext(SendCodeBean response) {

                        if (response.isSuccess()) {
                            view.showSendCode(response);
                        } else {
                            // Concatenating with an empty string turns a null msg into the text
                            // "null" rather than passing null to the view.
                            view.onError("" + response.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);

                    }
                });


    }

    /**
     * Submits credentials through bindWxAccount. The password goes through Md5Util.md5 first, so
     * the plain value is not among the request arguments. Any LoginBean that arrives is passed to
     * showLogin without checking a success flag.
     */
    public void loginByPassword(Context context, String userName, String countryCode, String deviceId, String password, String smsToken, String mcc, String smsCode) {


        UserApi loginService = ApiClient.getRetrofit().create(UserApi.class);
        loginService.bindWxAccount(userName, countryCode, deviceId, Md5Util.md5(password), smsToken, mcc, smsCode).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<LoginBean>(context) {

                    @Override
                    public void onNext(LoginBean response) {

                        view.showLogin(response);
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);

                    }
                });


    }


    /**
     * Same shape as loginByPassword but calls bindAliAccount. It also passes the password through
     * Md5Util.md5 and forwards smsToken, mcc and smsCode unchanged.
     */
    public void loginByCode(Context context, String userName, String countryCode, String deviceId, String password, String smsToken, String mcc, String smsCode) {

        UserApi loginService = ApiClient.getRetrofit().create(UserApi.class);
        loginService.bindAliAccount(userName, countryCode, deviceId, Md5Util.md5(password), smsToken, mcc, smsCode).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<LoginBean>(context) {

                    @Override
                    public void onNext(LoginBean response) {

                        view.showLogin(response);

                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);

                    }
                });
    }

    /**
     * Works like sendVerifyCode but calls sendAliSmsCode, with the same success check and error
     * routing.
     */
    public void sendRegisterCode(Context context, String userName, String countryCode, String deviceId) {
        UserApi sendSmsService = ApiClient.getRetrofit().create(UserApi.class);

        sendSmsService.sendAliSmsCode(userName, countryCode, deviceId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<SendCodeBean>(context) {

                    @Override
                    public void onNext(SendCodeBean response) {

                        if (response.isSuccess()) {
                            view.showSendCode(response);
                        } else {
                            view.onError("" + response.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);

                    }
                });
    }

}
