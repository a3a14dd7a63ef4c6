/*
 * Loads user info with one enqueued getUserInfo call on a UserApi2 proxy built in the constructor,
 * and shows it through a UserInfoView.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.contract.UserInfoRequest;
import lanroro.renrenbus.user.com.contract.UserInfoView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class UserInfoPresenter implements UserInfoRequest {

    UserApi2 userApi;

    public UserInfoPresenter() {
        // Null in a new instance, so the proxy is always created here and reused by every
        // requestUserInfo.
        if (userApi == null) {
            userApi = ApiClient.getRetrofit().create(UserApi2.class);
        }
    }


    @Override
    public void requestUserInfo(UserInfoView callback) {
        Call<UserInfoBean> userInfoCall = userApi.getUserInfo();
        userInfoCall.enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                if (callback != null) {
                    callback.showError("网络错误");
                }
            }

            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                if (callback != null) {
                    // A non-2xx reply reaches showUserInfo as a null body; only transport failures
                    // go to showError.
                    callback.showUserInfo(response.body());
                }
            }
        });
    }
}
