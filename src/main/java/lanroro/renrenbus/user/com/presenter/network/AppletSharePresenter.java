/*
 * Requests share data for an id through OrderApi.getAddressShare and hands the outcome to the
 * AppletShareView given at construction. The request runs on the RxJava IO scheduler and is
 * observed on the Android main thread, so the view callbacks fire on the UI thread.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import lanroro.renrenbus.user.com.api.OrderApi;
import lanroro.renrenbus.user.com.bean.AppletShareBean;
import lanroro.renrenbus.user.com.contract.contracts.AppletShareView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AppletSharePresenter implements ApiResult {
    private AppletShareView view;

    public AppletSharePresenter(AppletShareView view) {
        this.view = view;
    }

    public void fetchAppletShare(Context context, String id) {
        ApiClient.getRetrofit().create(OrderApi.class)
                .getAddressShare(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AppletShareBean>(context, true) {
                    @Override
                    public void onNext(AppletShareBean body) {
                        // getSuccess yields a Boolean that may be null; checking null first avoids
                        // an unboxing NullPointerException and treats a missing flag as a failure.
                        if (body.getSuccess() != null && body.getSuccess()) {
                            view.onAppletShareLoaded(body);
                        } else {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of passing null to the view.
                            view.onError("" + body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }
}
