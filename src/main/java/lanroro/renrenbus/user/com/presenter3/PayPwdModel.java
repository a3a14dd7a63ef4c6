/*
 * Wraps the PayPwdApi Retrofit service for the pay-password flow: sending an SMS code, verifying
 * and setting the pay password, checking an SMS code with a password, and reading pay-password
 * info. Each method builds a Call and enqueues it, so the result arrives later through Retrofit's
 * callback and is turned into a call on one caller callback. A response with a body is passed
 * through unchanged. A transport failure and a response with no body both become the same fixed
 * "网络错误" failure, so callers cannot tell them apart. A null callback is tolerated and simply drops
 * the result.
 */
package lanroro.renrenbus.user.com.presenter3;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.PayPwdApi;
import lanroro.renrenbus.user.com.bean.paypwd.PayPwdInfoBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.AccountApi2;
import lanroro.renrenbus.user.com.contract.PayPwdInfoCallback;
import lanroro.renrenbus.user.com.contract.SendCodeView;
import lanroro.renrenbus.user.com.contract.TokenCallback2;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class PayPwdModel implements AccountApi2 {

    /**
     * Created from ApiClient's shared Retrofit instance in the constructor; all requests go
     * through it.
     */
    private PayPwdApi apiService ;

    public PayPwdModel() {
        if (apiService==null){
            apiService = ApiClient.getRetrofit().create(PayPwdApi.class);
        }
    }

    @Override
    public void checkPhone(String phone, String captcha, final SendCodeView callback) {
        if(apiService!=null){
            // phone and captcha are sent as given; nothing is checked here before sending.
            Call<SendCodeBean> call = apiService.sendSmsCode(phone, captcha);
            if(call!=null){
                // enqueue runs the request asynchronously and returns at once, so the caller
                // learns the outcome only through the callback.
                call.enqueue(new Callback<SendCodeBean>() {
                    @Override
                    public void onFailure(Call<SendCodeBean> call, Throwable t) {
                        //请求失败
                        if(callback!=null){
                            callback.onSendCodeFailure("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                        //请求成功,返回在api里定义好的实体类型
                        if(response.body()!=null){
                            if(callback!=null){
                                callback.onSendCodeSuccess(response.body());
                            }
                        }else{
                            if(callback!=null){
                                callback.onSendCodeFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void fetchProfile(String token, final TokenCallback2 callback) {
        if(apiService!=null){
            // verifyPayPwd takes the token. A body is handed to onResult as is, and nothing here
            // inspects the BaseResult to see whether verification passed.
            Call<BaseResult> call = apiService.verifyPayPwd(token);
            if(call!=null){
                call.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        //请求失败
                        if(callback!=null){
                            callback.onSendCodeFailure("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        //请求成功,返回在api里定义好的实体类型
                        if(response.body()!=null){
                            if(callback!=null){
                                callback.onResult(response.body());
                            }
                        }else{
                            if(callback!=null){
                                callback.onSendCodeFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void updateProfile(String password, final TokenCallback2 callback) {
        if(apiService!=null){
            // setPayPwd receives the password as given, and the reply is passed through unchanged
            // as a BaseResult in the same way.
            Call<BaseResult> call = apiService.setPayPwd(password);
            if(call!=null){
                call.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        //请求失败
                        if(callback!=null){
                            callback.onSendCodeFailure("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        //请求成功,返回在api里定义好的实体类型
                        if(response.body()!=null){
                            if(callback!=null){
                                callback.onResult(response.body());
                            }
                        }else{
                            if(callback!=null){
                                callback.onSendCodeFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void bindAccount(String paypwd,String code, final TokenCallback2 callback) {
        if(apiService!=null){
            // verifySmsCode gets both the pay password and the code, in that order, and its reply
            // is handled like the other BaseResult calls.
            Call<BaseResult> call = apiService.verifySmsCode(paypwd, code);
            if(call!=null){
                call.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        //请求失败
                        if(callback!=null){
                            callback.onSendCodeFailure("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        //请求成功,返回在api里定义好的实体类型
                        if(response.body()!=null){
                            if(callback!=null){
                                callback.onResult(response.body());
                            }
                        }else{
                            if(callback!=null){
                                callback.onSendCodeFailure("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void fetchPayPwdInfo(final PayPwdInfoCallback callback) {
        if(apiService!=null){
            // Takes no arguments. Both failure paths use onPayPwdError, because this callback type
            // has its own error method.
            Call<PayPwdInfoBean> call = apiService.getPayPwdInfo();
            if(call!=null){
                call.enqueue(new Callback<PayPwdInfoBean>() {
                    @Override
                    public void onFailure(Call<PayPwdInfoBean> call, Throwable t) {
                        //请求失败
                        if(callback!=null){
                            callback.onPayPwdError("网络错误");
                        }
                    }

                    @Override
                    public void onResponse(Call<PayPwdInfoBean> call, Response<PayPwdInfoBean> response) {
                        //请求成功,返回在api里定义好的实体类型
                        if(response.body()!=null){
                            if(callback!=null){
                                callback.onPayPwdInfoLoaded(response.body());
                            }
                        }else{
                            if(callback!=null){
                                callback.onPayPwdError("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }
}
