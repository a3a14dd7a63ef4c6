/*
 * Sends one session request and hands the reply to a SimpleActionView. loadAccount builds the
 * UserApi2 service and runs the logoutSession call on the RxJava io scheduler. It delivers the
 * result on the Android main thread, so the view callbacks may touch the UI.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.contract.contracts.SimpleActionView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AccountPresenter implements ApiResult {
    private SimpleActionView view;

    public AccountPresenter(SimpleActionView view) {
        this.view = view;
    }

    /**
     * Issues the logoutSession request. The second APIResponse argument is fixed at false here,
     * where the other presenters pass a flag from the caller.
     */
    public void loadAccount(Context context) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .logoutSession()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(context, false) {
                    @Override
                    public void onNext(BaseBean list) {
                        // Every reply body reaches onSuccess without an isSuccess check, so the
                        // view must tell an accepted request from a rejected one itself.
                        view.onSuccess(list);
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
