/*
 * Fetches the industry list and submits identity and industry details through a UserApi2 Retrofit
 * service, and reports each outcome to the one IndustryView given at construction. Both calls are
 * asynchronous, so results reach the view only through its callbacks. submitInfo shows loading
 * before its request and hides it on either outcome. loadIndustries hides loading only on failure,
 * so any loading indicator for the list has to be managed elsewhere.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.IndustryBean;
import lanroro.renrenbus.user.com.contract.IndustryView;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class IndustryPresenter implements ApiResult {
	UserApi2 apiService;
	private IndustryView view;
	
	public IndustryPresenter(IndustryView view) {
		// The field has no initializer, so it is always null here and every presenter creates its
		// own service.
		if (apiService==null) {
			apiService = ApiClient.getRetrofit().create(UserApi2.class);
		}
		this.view = view;
	}
	
	public void showToast(String msg) {
        ToastUtil.show(msg);
    }
	
	public void loadIndustries() {
		apiService.getIndustryList().enqueue(new Callback<IndustryBean>() {
			@Override
			public void onResponse(Call<IndustryBean> call, Response<IndustryBean> response) {
				if (view!=null) {
					// Retrofit also calls onResponse for HTTP error statuses, and then body() is
					// null, so showIndustryList can receive null.
					view.showIndustryList(response.body());
				}
			}
			
			@Override
			public void onFailure(Call<IndustryBean> call, Throwable t) {
				if (view!=null) {
					view.hideLoading();
				}
				// The toast goes through ToastUtil rather than the view, so it appears even when
				// view is null.
				showToast("网络错误");
			}
		});
	}
	
	public void submitInfo(String idNumber, String idName, 
			String idcardFace, String idcardNationalEmblem, String idcardFront, 
			String industry, String telNumber) {
		view.showLoading();
		apiService.updateInformation(idNumber, idName, idcardFace, idcardNationalEmblem, 
				idcardFront, industry, telNumber).enqueue(new Callback<Map<String,Object>>() {
			@Override
			public void onResponse(Call<Map<String,Object>> call, Response<Map<String,Object>> response) {
				if (view!=null) {
					view.hideLoading();
				}
				view.showIndustryFilter(response.body());
			}
			
			@Override
			public void onFailure(Call<Map<String,Object>> call, Throwable t) {
				if (view!=null) {
					view.hideLoading();
				}
				showToast("网络错误");
			}
		});
	}
}
