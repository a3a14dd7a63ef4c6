/*
 * Handles the two server steps of registration: sending an SMS code, then registering with it.
 * submitForm requests the code and returns the server's sms_token; submitPayment takes an smsToken
 * along with the code and password. Before sending, it passes the code and the password through
 * Md5Util.md5. Results go back through callbacks passed with each call, as raw values taken from
 * the response map by key.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.contract.PairResultCallback;
import lanroro.renrenbus.user.com.contract.PayResultCallback;
import lanroro.renrenbus.user.com.contract.PaymentPresenter;
import lanroro.renrenbus.user.com.contract.SubmitView;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.Md5Util;

public class SmsCodePresenter implements SubmitView, PaymentPresenter {

    UserApi api;

    public SmsCodePresenter() {
        if (api == null) {
            api = ApiClient.getRetrofit().create(UserApi.class);
        }
    }

    /**
     * account, phone and smsToken are sent as given. If callback is null the result is discarded.
     * onSuccess gets the success and msg values as plain Objects, so their types depend on how the
     * response map was parsed.
     */
    @Override
    public void submitPayment(String account, String phone, String smsToken, String smsCode, String pwd, final PairResultCallback callback) {
        if (api != null) {
            api.registerUser(account, phone, smsToken, Md5Util.md5(smsCode), Md5Util.md5(pwd)).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable throwable) {
                    if (callback != null) callback.onError("网络错误");
                }

                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    if (callback != null) {
                        // Retrofit gives a null body for a non-2xx status, so that case is
                        // reported with the same network-error message as a transport failure.
                        if (response != null && response.body() != null) {
                            callback.onSuccess(response.body().get("success"), response.body().get("msg"));
                        } else {
                            callback.onError("网络错误");
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests an SMS code for phone; type and token are forwarded unchanged. For a parsed body,
     * success, msg and sms_token go to the callback, and any key missing from the map arrives as
     * null.
     */
    @Override
    public void submitForm(String phone, String type, String token, final PayResultCallback callback) {
        if (api != null) {
            api.sendRegisterSms(phone, type, token).enqueue(new Callback<Map<String, Object>>() {
                @Override
                public void onFailure(Call<Map<String, Object>> call, Throwable throwable) {
                    if (callback != null) callback.onError("网络错误");
                }

                @Override
                public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                    if (callback != null) {
                        if (response != null && response.body() != null) {
                            callback.onSuccess(response.body().get("success"), response.body().get("msg"), response.body().get("sms_token"));
                        } else {
                            callback.onError("网络错误");
                        }
                    }
                }
            });
        }
    }
}
