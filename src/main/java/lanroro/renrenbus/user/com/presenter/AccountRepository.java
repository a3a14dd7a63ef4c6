/*
 * Implements the UserApi account operations as thin asynchronous wrappers over the Retrofit
 * UserApi2 service that ApiClient supplies. Each method builds a service proxy, starts one call
 * with its arguments passed through unchanged, and returns at once. The result arrives later
 * through the callback the caller passed in. A transport failure always surfaces as the fixed
 * message "网络错误" (network error). Any HTTP response, successful or not, hands its parsed body to
 * the callback, so that body can be null. The class keeps no state, so its methods may be called
 * in any order and any number of times.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.UploadImgBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.PayPwdCodeCallback;
import lanroro.renrenbus.user.com.contract.UploadImgView;
import lanroro.renrenbus.user.com.contract.UserApi;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;

/**
 * Has no fields, so one instance can serve many requests at once, and each request reports only to
 * its own callback.
 */
public class AccountRepository implements UserApi {

    /**
     * Sends the mobile number and the three tx values to upgradeCompanyEsign. A failed connection
     * is reported through onSendCodeFailed, and any received response is passed through
     * onVerifyCodeFailed with its BaseResult body.
     */
    @Override
    public void sendPayPwdCode(String cusMob,String txAccountId,String txSerialNo,String txDate,final PayPwdCodeCallback callback) {
        // The proxy is made on each call rather than kept in a field, so each request uses
        // whatever Retrofit instance ApiClient returns at that moment.
        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        Call<BaseResult> apiCall = api.upgradeCompanyEsign(cusMob, txAccountId, txSerialNo, txDate);
        // enqueue returns immediately and the request runs in the background. Exactly one of the
        // two methods below fires for it.
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // A null callback is accepted. The request is still sent, but its outcome is
                // dropped.
                if (callback != null) {
                    callback.onSendCodeFailed("网络错误");
                }
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    // Retrofit calls onResponse for error statuses too. In that case body() is
                    // null, and that null is what the callback receives.
                    callback.onVerifyCodeFailed(response.body());
                }
            }
        });
    }

    /**
     * Requests a code for bindPhone. The SendCodeBean body goes to onSendCodeSuccess for every
     * HTTP response, so the callback can be given null when the status is an error.
     */
    @Override
    public void sendVerifyCode(String bindPhone, final PayPwdCodeCallback callback) {
        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        Call<SendCodeBean> apiCall = api.getPhoneCode(bindPhone);
        apiCall.enqueue(new Callback<SendCodeBean>() {
            @Override
            public void onFailure(Call<SendCodeBean> call, Throwable t) {
                if (callback != null) {
                    callback.onSendCodeFailed("网络错误");
                }
            }
            @Override
            public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                if (callback != null) {
                    callback.onSendCodeSuccess(response.body());
                }
            }
        });
    }

    @Override
    public void submitPayPwd(String companyId,String cusMob,String bindPhone,String bindUserName,String txAccountId,
                             String txSerialNo, String txDate,String txOpenBankId,
                             String txDepositCardNo,final PayPwdCodeCallback callback) {
        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        // All nine values are passed positionally in the order UserApi2.upgradeEsign declares.
        // Every one is a String, so a swapped pair would still compile and be sent under the wrong
        // field.
        Call<BaseResult> apiCall = api.upgradeEsign(companyId, cusMob, bindPhone, bindUserName, txAccountId,
                txSerialNo, txDate, txOpenBankId, txDepositCardNo);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onSendCodeFailed("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onVerifyCodeFailed(response.body());
                }
            }
        });
    }

    /**
     * Reports to an UploadImgView rather than a PayPwdCodeCallback. A failure goes to
     * onUploadFailure, and any response body, possibly null, goes to onUploadSuccess.
     */
    @Override
    public void uploadFile(String file, final UploadImgView callback) {
        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        Call<UploadImgBean> apiCall = api.uploadImage(file);
        apiCall.enqueue(new Callback<UploadImgBean>() {
            @Override
            public void onFailure(Call<UploadImgBean> call, Throwable t) {
                if (callback != null) {
                    callback.onUploadFailure("网络错误");
                }
            }
            @Override
            public void onResponse(Call<UploadImgBean> call, Response<UploadImgBean> response) {
                if (callback != null) {
                    callback.onUploadSuccess(response.body());
                }
            }
        });
    }

    @Override
    public void register(String txAccountId,String cusName,String txOpenBankId,String txDepositCardNo,
                         String txOpenBankName,String txDepositCardName,String txCasBranchof, final PayPwdCodeCallback callback) {
        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        // Passes seven company and bank values to updateCompanyInfo in declaration order. As with
        // submitPayPwd, all of them are Strings, so the compiler will not catch a reordered
        // argument.
        Call<BaseResult> apiCall = api.updateCompanyInfo(txAccountId,cusName,txOpenBankId,txDepositCardNo,txOpenBankName,txDepositCardName,txCasBranchof);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onSendCodeFailed("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onVerifyCodeFailed(response.body());
                }
            }
        });
    }

    @Override
    public void logout(String bindPhone, final PayPwdCodeCallback callback) {
        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        // Calls the same getPhoneCode endpoint as sendVerifyCode with bindPhone. The only
        // difference is the callback method: here the response body goes to onVerifyCodeSuccess.
        Call<SendCodeBean> apiCall = api.getPhoneCode(bindPhone);
        apiCall.enqueue(new Callback<SendCodeBean>() {
            @Override
            public void onFailure(Call<SendCodeBean> call, Throwable t) {
                if (callback != null) {
                    callback.onSendCodeFailed("网络错误");
                }
            }
            @Override
            public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                if (callback != null) {
                    callback.onVerifyCodeSuccess(response.body());
                }
            }
        });
    }

    @Override
    public void createOrder(String companyId, String cusCustUid, String orgType, String compName, String licenBus,
                            String orgAddomicile, String busBeginDate, String busExpiDate, String legRepName, String empName,
                            String empContact, String emSerialNo, String contJoinDate, String contFileDate, final PayPwdCodeCallback callback) {

        UserApi2 api = ApiClient.getRetrofit().create(UserApi2.class);
        // Forwards fourteen positional String values to submitEsignCompany. None of them is
        // checked for null or emptiness before sending, so any such value goes out as given.
        Call<BaseResult> apiCall = api.submitEsignCompany(companyId,cusCustUid, orgType, compName,
                licenBus, orgAddomicile, busBeginDate, busExpiDate,
                legRepName,empName,empContact,emSerialNo,contJoinDate,contFileDate);
        apiCall.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null) {
                    callback.onSendCodeFailed("网络错误");
                }
            }
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null) {
                    callback.onVerifyCodeFailed(response.body());
                }
            }
        });
    }
}
