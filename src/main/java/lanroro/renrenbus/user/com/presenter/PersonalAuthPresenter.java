/*
 * Loads credence information through UserApi2.getCredenceInfo, which takes no arguments, and
 * passes the bean to a PersonalAuthView, or a fixed error message if the call fails.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.contract.PersonalAuthView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class PersonalAuthPresenter implements lanroro.renrenbus.user.com.contract.PersonalAuthPresenter {

	@Override
	public void bindPersonalAuth(final PersonalAuthView view) {
        // A new service proxy is built on every call, and the view is held only by the anonymous
        // callback until the call completes.
        UserApi2 apiService = ApiClient.getRetrofit().create(UserApi2.class);
        Call<PersonalAuthInfoBean> call = apiService.getCredenceInfo();
        call.enqueue(new Callback<PersonalAuthInfoBean>() {
            @Override
            public void onResponse(Call<PersonalAuthInfoBean> call, Response<PersonalAuthInfoBean> response) {
                if (view != null) {
                	// A reply with an error HTTP status also lands here with body() null, so
                	// showPersonalAuth must accept null.
                	view.showPersonalAuth(response.body());
                }
            }
            
            @Override
            public void onFailure(Call<PersonalAuthInfoBean> call, Throwable t) {
                if (view != null) {
                	view.showError("网络错误");
                }
            }
        });
	}

}
