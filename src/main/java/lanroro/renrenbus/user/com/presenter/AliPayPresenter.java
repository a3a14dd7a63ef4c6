/*
 * Runs a three-step account flow over one UserApi2 service. requestAuthInfo fetches auth info for
 * the view, dispatchRequest sends an authCode to bindAliAccount, and cancelRequest calls
 * getUntieSysinfo with a phone number. The service is built once in the constructor and shared by
 * all three methods. Only requestAuthInfo keeps state, storing its last reply in authBean.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.AliPayAuthBean;
import lanroro.renrenbus.user.com.contract.BaseResultCallback;
import lanroro.renrenbus.user.com.contract.DispatchPresenter;
import lanroro.renrenbus.user.com.contract.ErrorView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AliPayPresenter implements DispatchPresenter {

    UserApi2 accountService;
    /**
     * Overwritten by every requestAuthInfo reply, including with null; the shown code reads it
     * only inside that same callback.
     */
    AliPayAuthBean authBean;

    /**
     * The field is always null in a new instance, so the service is always created here.
     */
    public AliPayPresenter() {
        if (accountService == null) {
            accountService = ApiClient.getRetrofit().create(UserApi2.class);
        }

    }

    @Override
    public void requestAuthInfo(ErrorView view) {
        Call<AliPayAuthBean> call = accountService.getAlipaySign();
        call.enqueue(new Callback<AliPayAuthBean>() {
            @Override
            public void onFailure(Call<AliPayAuthBean> call, Throwable t) {
                if (view != null)
                    view.showError("网络错误");
            }

            @Override
            public void onResponse(Call<AliPayAuthBean> call, Response<AliPayAuthBean> response) {
                // There is no isSuccessful check here. Retrofit gives a null body for non-2xx
                // replies, so those replies land in the error branch together with empty bodies.
                authBean = response.body();
                if (view != null && authBean == null)
                    view.showError("网络错误");
                else if (view != null)
                    view.showMessage(authBean.getAuthInfo());
            }
        });
    }

    @Override
    public void dispatchRequest(String authCode, BaseResultCallback callback) {
        Call<BaseResult> call = accountService.bindAliAccount(authCode);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null)
                    callback.onError("网络错误");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // A null body, which includes any non-2xx reply, is reported as an error; any
                // other BaseResult is passed on without inspecting its contents.
                if (callback != null && response.body() == null)
                    callback.onError("网络错误");
                else if (callback != null)
                    callback.onResult(response.body());
            }
        });
    }

    @Override
    public void cancelRequest(String phone, BaseResultCallback callback) {

        // Sends only the phone number; the outcome is handled exactly like dispatchRequest's.
        Call<BaseResult> call = accountService.getUntieSysinfo(phone);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                if (callback != null)
                    callback.onError("网络错误");
            }

            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (callback != null && response.body() == null)
                    callback.onError("网络错误");
                else if (callback != null)
                    callback.onResult(response.body());
            }
        });
    }
}
