/*
 * Home screen presenter that makes three network calls through the shared Retrofit client and
 * passes the results to a HomeView. Each call creates its service interface, applies
 * IoMainTransformer for threading and subscribes with a BaseSubscribers callback. loadHome and
 * loadAppInfo forward either the data or the error message to the view, while uploadInfo only logs
 * the response. The view is set at construction, and each forwarding callback checks it for null
 * first.
 */
package lanroro.renrenbus.user.com.application.home;

import android.util.Log;

import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.api.UserApi3;
import lanroro.renrenbus.user.com.bean.AppInfoBean;
import lanroro.renrenbus.user.com.bean.HomeEntity;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.base.BaseSubscribers;
import lanroro.renrenbus.user.com.net.data.ExceptionHandle;
import lanroro.renrenbus.user.com.net.data.IoMainTransformer;
import lanroro.renrenbus.user.com.network.ApiClient;

public class HomePresenter implements HomeContract {

    /**
     * Receives the results; callbacks deliver nothing when it is null.
     */
    private HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * Fetches app information from the UserApi3 service and passes it to onAppInfoLoaded, or
     * passes the exception's message to onError.
     */
    public void loadAppInfo() {
        ApiClient.getRetrofit()
                .create(UserApi3.class)
                .getAppInfo()
                .compose(new IoMainTransformer<>())
                .subscribe(new BaseSubscribers<AppInfoBean>() {
                    @Override
                    public void onNext(AppInfoBean entity) {
                        if (view != null) {
                            view.onAppInfoLoaded(entity);
                        }
                    }

                    @Override
                    public void onErrors(ExceptionHandle.ResponeThrowable e) {
                        if (view != null) {
                            view.onError(e.message);
                        }
                    }
                });
    }

    /**
     * Passes the ten device and channel values to reportDeviceInfo in the same order. The response
     * is only written to the log and never reaches the view, and errors are dropped.
     */
    public void uploadInfo(String appId, String appVersion, String systemId, String resolution, String brand, String deviceId, String deviceName, String partner, String fromAppId, String url) {
        ApiClient.getRetrofit()
                .create(UserApi.class)
                .reportDeviceInfo(appId, appVersion, systemId, resolution, brand, deviceId, deviceName, partner, fromAppId, url)
                .compose(new IoMainTransformer<>())
                .subscribe(new BaseSubscribers<BaseResult>() {
                    @Override
                    public void onNext(BaseResult entity) {
                        // Logged at error level under the tag baseResult, so it appears even when
                        // lower log levels are filtered.
                        Log.e("baseResult", "onNext: "+entity );
                    }

                    @Override
                    public void onErrors(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    /**
     * Loads the home stream from UserApi and passes it to onHomeLoaded, with the same error path
     * as loadAppInfo.
     */
    public void loadHome() {
        ApiClient.getRetrofit()
                .create(UserApi.class)
                .getHomeInfoStream()
                .compose(new IoMainTransformer<>())
                .subscribe(new BaseSubscribers<HomeEntity>() {
                    @Override
                    public void onNext(HomeEntity entity) {
                        if (view != null) {
                            view.onHomeLoaded(entity);
                        }
                    }

                    @Override
                    public void onErrors(ExceptionHandle.ResponeThrowable e) {
                        if (view != null) {
                            view.onError(e.message);
                        }
                    }
                });
    }
}
