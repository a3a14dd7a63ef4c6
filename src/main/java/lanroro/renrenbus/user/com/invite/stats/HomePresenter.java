/*
 * Feeds the home page with travel product listings, filtered by region and product type. It also
 * loads travel type categories, banners, user parameters, and a product's H5 page URL. Four loads
 * use Retrofit enqueue callbacks over the two services created in the constructor. The H5 URL uses
 * an RxJava stream subscribed on the io scheduler and observed on the Android main thread. The
 * loads do not depend on each other; each callback hides loading, and several also call
 * onRefreshComplete to end a pull-to-refresh on failure.
 */
package lanroro.renrenbus.user.com.invite.stats;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import lanroro.renrenbus.user.com.api.TravelFundApi;
import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.api.UserApi3;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.HomeTypeBean;
import lanroro.renrenbus.user.com.bean.MainBannerBean;
import lanroro.renrenbus.user.com.bean.TravelAgencyBean;
import lanroro.renrenbus.user.com.contract.HomePageView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class HomePresenter implements ApiResult {

    private UserApi api;
    private UserApi3 mineApi;
    private HomePageView view;

    public HomePresenter(HomePageView view) {
        if (api == null) {
            api = ApiClient.getRetrofit().create(UserApi.class);
        }
        if(mineApi==null){
            mineApi=ApiClient.getRetrofit().create(UserApi3.class);
        }
        this.view = view;
    }

    /**
     * The filters are forwarded unchanged to listTravelProducts. On success the body goes to
     * showTravelAgencies and refresh completion is not signalled here. On a server refusal or a
     * transport failure, onRefreshComplete is called along with the toast.
     */
    public void loadTravelAgencies(int page, int pageSize, String provinceId, String cityId, String productType) {
        api.listTravelProducts(page, pageSize, provinceId, cityId, productType).enqueue(new Callback<TravelAgencyBean>() {
            @Override
            public void onFailure(Call<TravelAgencyBean> call, Throwable throwable) {
                view.hideLoading();
                view.onRefreshComplete();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<TravelAgencyBean> call, Response<TravelAgencyBean> response) {
                if (view != null) {
                    view.hideLoading();
                }
                // Beyond the hideLoading above, a null body produces no toast and no refresh
                // completion.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        view.showTravelAgencies(response.body());
                    } else {
                        view.onRefreshComplete();
                        showToast(response.body().getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * Unlike the listings load, onRefreshComplete here runs when the body is missing, not when the
     * server reports failure; a false success flag only shows the msg toast.
     */
    public void loadHomeTypes() {
        api.getTravelTypes().enqueue(new Callback<HomeTypeBean>() {
            @Override
            public void onFailure(Call<HomeTypeBean> call, Throwable throwable) {
                view.hideLoading();
                view.onRefreshComplete();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<HomeTypeBean> call, Response<HomeTypeBean> response) {
                if (view != null) {
                    view.hideLoading();
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            view.showHomeTypes(response.body());
                        } else {
                            showToast(response.body().getMsg() + "");
                        }
                    } else {
                        view.onRefreshComplete();
                        showToast("网络错误");
                    }
                }
            }
        });
    }

    /**
     * Creates a TravelFundApi proxy on every call instead of keeping one in a field.
     * subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) lets onNext
     * update the view. The failure override shows the message it receives as a toast.
     */
    public void loadH5Url(Context context,String productId) {
        ApiClient.getRetrofit().create(TravelFundApi.class).getH5Url(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<H5UrlBean>(context) {
            @Override
            public void onNext(H5UrlBean data) {
                // A false success flag shows the server's msg instead of calling showH5Url.
                if (data.isSuccess()) {
                    view.showH5Url(data);
                }else{
                    ToastUtil.show(data.getMsg()+"");
                }
            }

            @Override
            protected void failure(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * companyId, parentType and applicationType are forwarded to getBanner, and a successful body
     * goes to showBanners. As with the listings load, a null body is ignored apart from hiding
     * loading.
     */
    public void loadMainBanners(String companyId, String parentType, String applicationType) {
        api.getBanner(companyId, parentType, applicationType).enqueue(new Callback<MainBannerBean>() {
            @Override
            public void onFailure(Call<MainBannerBean> call, Throwable throwable) {
                view.hideLoading();
                view.onRefreshComplete();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<MainBannerBean> call, Response<MainBannerBean> response) {
                if (view != null) {
                    view.hideLoading();
                }
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        view.showBanners(response.body());
                    } else {
                        showToast(response.body().getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * Calls updateUserInfo on the UserApi3 service and passes the raw key/value map to
     * showHomeParams with no success check; a null body is ignored.
     */
    public void loadHomeData() {
        mineApi.updateUserInfo().enqueue(new Callback<Map<String, Object>>() {
            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable throwable) {
                view.hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
                if(view!=null){
                    view.hideLoading();
                    if (response.body() != null) {
                        view.showHomeParams(response.body());
                    }
                }
            }
        });
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
