/*
 * Fetches the cities for an area once a token arrives through the TokenCallback hook, and hands
 * the parsed AreaBean to the view. The Retrofit service is created in the constructor. onToken
 * enqueues the request, so the result arrives later in the callback. There a missing body or a
 * transport failure becomes a toast instead of a view update.
 */
package lanroro.renrenbus.user.com.invite.stats;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.PerfectOrderApi;
import lanroro.renrenbus.user.com.bean.AreaBean;
import lanroro.renrenbus.user.com.contract.AreaView;
import lanroro.renrenbus.user.com.contract.TokenCallback;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class AreaPresenter implements TokenCallback {

    /**
     * Retrofit proxy built from the shared ApiClient instance; it starts null in each new
     * presenter, so the constructor creates it.
     */
    private PerfectOrderApi api;
    private AreaView view;

    public AreaPresenter(AreaView view) {
        if(api==null){
            api= ApiClient.getRetrofit().create(PerfectOrderApi.class);
        }
        this.view=view;
    }

    /**
     * Nothing is requested until a token is delivered here; the token is passed unchanged to
     * getCityByArea.
     */
    @Override
    public void onToken(String token) {
        if(api!=null){
            Call<AreaBean> area = api.getCityByArea(token);
            if(area!=null){
                area.enqueue(new Callback<AreaBean>() {
                    @Override
                    public void onFailure(Call<AreaBean> call, Throwable throwable) {
                        showToast("网络错误");
                    }

                    @Override
                    public void onResponse(Call<AreaBean> call, Response<AreaBean> response) {
                        // If the view reference is null when the reply arrives, the result is
                        // dropped without a toast.
                        if(view!=null){
                            if(response.body()!=null){
                                view.showAreas(response.body());
                            }else{
                                showToast("网络错误");
                            }
                        }
                    }
                });
            }
        }
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
