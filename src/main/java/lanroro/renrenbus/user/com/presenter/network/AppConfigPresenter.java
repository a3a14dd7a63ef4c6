/*
 * Loads app-level configuration for a HomeAdvView from TravelFundApi: an advert for a defineno, an
 * H5 URL for a defineno, and version info. All three requests run on the IO scheduler and report
 * on the main thread. Adverts and version info send failures to view.onError. The H5 URL request
 * reports its failures only as a toast and never calls the view on error. loadAdv and
 * loadVersionInfo pass false as the second APIResponse argument, while loadH5Url uses the
 * one-argument form.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import lanroro.renrenbus.user.com.api.TravelFundApi;
import lanroro.renrenbus.user.com.bean.AdvEntity;
import lanroro.renrenbus.user.com.bean.H5UrlBean;
import lanroro.renrenbus.user.com.bean.VersionInfoBean;
import lanroro.renrenbus.user.com.contract.contracts.HomeAdvView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.ToastUtil;

public class AppConfigPresenter implements ApiResult {
    /**
     * Set by the constructor; it receives the advert, H5 URL and version results, plus errors from
     * the advert and version requests.
     */
    private HomeAdvView view;

    public AppConfigPresenter(HomeAdvView view) {
        this.view = view;
    }

    /**
     * defineno is forwarded unchanged to getAdvert; a successful AdvEntity goes to onAdvLoaded.
     */
    public void loadAdv(Context context, String defineno) {
        ApiClient.getRetrofit().create(TravelFundApi.class)
                .getAdvert(defineno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AdvEntity>(context, false) {
                    @Override
                    public void onNext(AdvEntity advBean) {
                        if(advBean.isSuccess()){
                            view.onAdvLoaded(advBean);
                        } else {
                            view.onError(""+advBean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Errors here bypass the view. Both a failed bean and a transport failure show the message
     * through ToastUtil, so a view waiting on onError for this request is never told.
     */
    public void loadH5Url(Context context, String defineno) {
        ApiClient.getRetrofit().create(TravelFundApi.class)
                .getH5Url(defineno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<H5UrlBean>(context) {
                    @Override
                    public void onNext(H5UrlBean h5UrlBean) {
                        if(h5UrlBean.isSuccess()){
                            view.onH5UrlLoaded(h5UrlBean);
                        } else {
                            // The concatenation turns a null msg into the toast text "null"
                            // instead of passing null to ToastUtil.
                            ToastUtil.showToast(""+h5UrlBean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Takes no key and sends no parameters to getVersionInfo; a successful VersionInfoBean goes to
     * onVersionLoaded.
     */
    public void loadVersionInfo(Context context) {
        ApiClient.getRetrofit().create(TravelFundApi.class)
                .getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<VersionInfoBean>(context,false) {
                    @Override
                    public void onNext(VersionInfoBean versionInfoBean) {
                        if(versionInfoBean.isSuccess()){
                            view.onVersionLoaded(versionInfoBean);
                        } else {
                            view.onError(""+versionInfoBean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
