/*
 * Drives SMS login for a LoginView: requesting a login code, checking a code and logging in. Each
 * method creates its service from ApiClient's Retrofit instance, subscribes on the io scheduler
 * and calls the view back on the Android main thread. Server rejections and request failures both
 * surface through view.onError. The success callback differs per method.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.contracts.LoginView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.Md5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 登录
 */
public class LoginPresenter implements ApiResult {


    /**
     * Package-private and assigned only in the constructor. Every callback in this class reports
     * to it.
     */
    LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * The password is hashed with Md5Util.md5 before it goes into loginWithSms, so only its hash
     * is part of the request. mobile, captcha, uid and osVersion pass through unchanged.
     */
    public void login(Context ctx, String mobile, String captcha, String uid, String osVersion, String pwd) {
        ApiClient.getRetrofit().create(UserApi.class)
                .loginWithSms(mobile, captcha, uid, osVersion, Md5Util.md5(pwd))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<LoginBean>(ctx) {
                    @Override
                    public void onNext(LoginBean list) {
                            // Unlike the other two methods, this one makes no isSuccess check, so
                            // every LoginBean reply goes to onLoginSuccess.
                            view.onLoginSuccess(list);
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Uses UserApi.sendLoginSms. The same parameters go to the password-reset code request in
     * SendCodePresenter.
     */
    public void sendVerifyCode(Context ctx, String mobile, String captcha, String uid) {
        ApiClient.getRetrofit().create(UserApi.class)
                .sendLoginSms(mobile, captcha, uid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<SendCodeBean>(ctx) {
                    @Override
                    public void onNext(SendCodeBean list) {
                        if (list.isSuccess()) {
                            view.onSendCodeSuccess(list);
                        } else {
                            // Concatenating with the empty string turns a null message into the
                            // text "null" instead of passing null to onError.
                            view.onError("" + list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Goes through UserApi2 rather than UserApi. phone, code and uid are forwarded as given, and a
     * reply whose isSuccess is true is reported through onSuccess2.
     */
    public void verifyCode(Context ctx, String phone, String code, String uid) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .verifySmsCode(phone, code, uid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(ctx) {
                    @Override
                    public void onNext(BaseBean list) {
                        if(list.isSuccess()){
                            view.onSuccess2(list);
                        }else {
                            // Same null handling as above: a missing message reaches onError as
                            // the text "null".
                            view.onError("" + list.getMsg());
                        }

                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
