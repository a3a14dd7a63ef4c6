/*
 * Drives the real-name verification steps against UserApi2: an ID-card status check by type, a
 * phone-code request, submission of ID details with three image strings, and the exchange of a
 * phone number and code. Each method builds its own service proxy, enqueues one call and reports
 * to the RealPersonView passed in. Three methods send their RealPersonBean reply to
 * showRealPerson; requestRealPersonByUser sends its SendCodeBean reply to showSendCode. Every
 * failure maps to showError with the same fixed message.
 */
package lanroro.renrenbus.user.com.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.RealPersonApi;
import lanroro.renrenbus.user.com.contract.RealPersonView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class RealNameAuthPresenter implements RealPersonApi {

	@Override
	public void requestRealPerson(int type,final RealPersonView view) {
        // type is passed unchanged to checkIdCardStatus, with no range check here.
        UserApi2 apiService = ApiClient.getRetrofit().create(UserApi2.class);
        Call<RealPersonBean> call = apiService.checkIdCardStatus(type);
        call.enqueue(new Callback<RealPersonBean>() {
            @Override
            public void onResponse(Call<RealPersonBean> call, Response<RealPersonBean> response) {
                if (view != null) {
                	view.showRealPerson(response.body());
                }
            }
            
            @Override
            public void onFailure(Call<RealPersonBean> call, Throwable t) {
                // The failure path calls the view directly, so callers must pass a non-null view.
                view.showError("网络错误");
            }
        });
	}
	@Override
	public void requestRealPersonByUser(String realName,final RealPersonView view) {
		
		UserApi2 apiService = ApiClient.getRetrofit().create(UserApi2.class);
        // realName is sent to getPhoneCode. The reply is a SendCodeBean rather than a
        // RealPersonBean, so it goes to showSendCode.
        Call<SendCodeBean> call = apiService.getPhoneCode(realName);
        call.enqueue(new Callback<SendCodeBean>() {
            @Override
            public void onResponse(Call<SendCodeBean> call, Response<SendCodeBean> response) {
                if (view != null) {
                	view.showSendCode(response.body());
                }
            }
            
            @Override
            public void onFailure(Call<SendCodeBean> call, Throwable t) {
                if (view != null) {
                	view.showError("网络错误");
                }
            }
        });
	}
	
	@Override
	public void submitRealPerson(String name, String idcard, String idcardFace,
			String idcardNationalEmblem,String idcardFront,final RealPersonView view) {
        UserApi2 apiService = ApiClient.getRetrofit().create(UserApi2.class);
        // Argument order matters: name, then idcard, then the face, national-emblem and front
        // image strings, in verifyEsignPerson's parameter order.
        Call<RealPersonBean> call = apiService.verifyEsignPerson(name,idcard,idcardFace,idcardNationalEmblem,idcardFront);
        call.enqueue(new Callback<RealPersonBean>() {
            @Override
            public void onResponse(Call<RealPersonBean> call, Response<RealPersonBean> response) {
                if (view != null) {
                	view.showRealPerson(response.body());
                }
            }
            
            @Override
            public void onFailure(Call<RealPersonBean> call, Throwable t) {
                view.showError("网络错误");
            }
        });
	}
	@Override
	public void sendVerifyCode(String phoneNumber,String code,final RealPersonView view) {
        UserApi2 apiService = ApiClient.getRetrofit().create(UserApi2.class);
        // The phone number and code go to getIdCardToken. Its outcome reaches showRealPerson, as
        // with the status check, and its failure path also needs a non-null view.
        Call<RealPersonBean> call = apiService.getIdCardToken(phoneNumber,code);
        call.enqueue(new Callback<RealPersonBean>() {
            @Override
            public void onResponse(Call<RealPersonBean> call, Response<RealPersonBean> response) {
                if (view != null) {
                	view.showRealPerson(response.body());
                }
            }
            
            @Override
            public void onFailure(Call<RealPersonBean> call, Throwable t) {
                view.showError("网络错误");
            }
        });
	}

	
}
