/*
 * Performs two login requests on a UserApi proxy built in the constructor. requestAuth signs in
 * with account and password, and requestLogin signs in with the account plus the push service's
 * device id. Both enqueue the call and later deliver a LoginBean to a callback, or the
 * network-error text on a transport failure.
 */
package lanroro.renrenbus.user.com.presenter;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.contract.AuthApi;
import lanroro.renrenbus.user.com.contract.AuthCallback;
import lanroro.renrenbus.user.com.contract.EmptyMarkerView;
import lanroro.renrenbus.user.com.contract.LoginApi;
import lanroro.renrenbus.user.com.contract.LoginCallback;
import lanroro.renrenbus.user.com.contract.UserApiMarker;
import lanroro.renrenbus.user.com.contract.WalletMarker;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.Md5Util;

public class LoginPresenter2 implements AuthApi, UserApiMarker, WalletMarker, EmptyMarkerView, LoginApi {

    UserApi authApi;

    public LoginPresenter2() {
        // The field is null in a new instance, so this creates the proxy that both logins share.
        if (authApi == null) {
            authApi = ApiClient.getRetrofit().create(UserApi.class);
        }
    }

    //    返回授权认证信息
    @Override
    public void requestAuth(String account, String password, String type, AuthCallback callback) {
        // If authApi is null, nothing is enqueued and the callback is never called.
        if (authApi != null) {
            // The password is never sent as typed; only the result of Md5Util.md5 goes into
            // loginWithPassword, with account and type unchanged.
            String md5 = Md5Util.md5(password);
            Call<LoginBean> loginBeanCall = authApi.loginWithPassword(account, md5, type);
            loginBeanCall.enqueue(new Callback<LoginBean>() {
                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }

                //                错误类型未进行相应的解析（客户端错误、服务端错误、网络错误等）
                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    // The check is on the Response object, so a non-2xx reply still calls onLogin,
                    // with a null body.
                    if (response != null) {
                        if (callback != null) {
                            callback.onLogin(response.body());
                        }
                    } else {
                        if (callback != null) {
                            callback.onError("网络错误");
                        }
                    }
                }
            });

        }
    }




    @Override
    public void requestLogin(String account, LoginCallback callback) {
        if (authApi!=null)
        {
            // The device id gets a trailing semicolon before sending, e.g. "abc" becomes "abc;";
            // if getDeviceId returns null, string concatenation yields "null;".
            String deviceId = PushServiceFactory.getCloudPushService().getDeviceId() + ";";
            // The account and that id are the only inputs; no password is involved in this path.
            Call<LoginBean> loginBeanCall = authApi.loginWithAli(account, deviceId);
            loginBeanCall.enqueue(new Callback<LoginBean>() {
                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {
                    if (callback != null) {
                        callback.onError("网络错误");
                    }
                }

                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    // A null body goes to onLogin too, as in requestAuth; the login screen then
                    // closes its loading dialog and reports a network error.
                    if (callback != null) {
                        callback.onLogin(response.body());
                    }
                }
            });
        }
    }
}
