/*
 * Holds no state and maps the DataRequestApi contract onto two OrderDetailApi requests keyed by a
 * phone number. Each method builds a fresh Retrofit service, enqueues one call and passes the raw
 * map body to the callback the caller supplied. A transport failure becomes one fixed error
 * string. A null callback means the result is dropped.
 */
package lanroro.renrenbus.user.com.presenter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lanroro.renrenbus.user.com.api.OrderDetailApi;
import lanroro.renrenbus.user.com.contract.DataRequestApi;
import lanroro.renrenbus.user.com.contract.MapDataView;
import lanroro.renrenbus.user.com.contract.MapResponseView;
import lanroro.renrenbus.user.com.network.ApiClient;

public class InfoPresenter implements DataRequestApi {
	
	@Override
	public void requestLogin(String tel, final MapResponseView callback) {
		// The request sent is getLocusDetail, with tel as its only argument. The map body is
		// passed on unchanged and is null when the HTTP status is an error.
		OrderDetailApi apiService = ApiClient.getRetrofit().create(OrderDetailApi.class);
        Call<Map<String,Object>> call = apiService.getLocusDetail(tel);
        call.enqueue(new Callback<Map<String,Object>>() {
            @Override
            public void onResponse(Call<Map<String,Object>> call, Response<Map<String,Object>> response) {
                if (callback != null) {
                	callback.onResponse(response.body());
                }
            }
            
            @Override
            public void onFailure(Call<Map<String,Object>> call, Throwable t) {
                if (callback != null) {
                	callback.onFailure("网络错误");
                }
            }
        });
    }

	@Override
	public void requestInfo(String tel, final MapDataView callback) {
		OrderDetailApi apiService = ApiClient.getRetrofit().create(OrderDetailApi.class);
        // getRoute receives the same tel. Failures go to showError rather than onFailure,
        // following the MapDataView contract.
        Call<Map<String,Object>> call = apiService.getRoute(tel);
        call.enqueue(new Callback<Map<String,Object>>() {
            @Override
            public void onResponse(Call<Map<String,Object>> call, Response<Map<String,Object>> response) {
                if (callback != null) {
                	callback.showMapData(response.body());
                }
            }
            
            @Override
            public void onFailure(Call<Map<String,Object>> call, Throwable t) {
                if (callback != null) {
                	callback.showError("网络错误");
                }
            }
        });
	}

}
