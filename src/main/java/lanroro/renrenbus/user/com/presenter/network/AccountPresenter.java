/*
 * Fetches three paged account lists from UserApi2 (pay record detail, period pay records and use
 * records) and passes each result to the AccountDetailView given at construction. Each load method
 * builds its request, runs it on an RxJava IO thread and switches to the Android main thread, so
 * the view methods run on the main thread. A successful bean goes to the view method for that
 * list. A failed bean or a transport failure reported through failure goes to onError, so the view
 * has one error path. The methods share only the view reference and may be called in any order.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.AccountPayDetailBean;
import lanroro.renrenbus.user.com.bean.AccountPeriodPayRecordBean;
import lanroro.renrenbus.user.com.bean.AccountUseBean;
import lanroro.renrenbus.user.com.contract.contracts.AccountDetailView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AccountPresenter implements ApiResult {

    /**
     * Set once by the constructor and read by every callback; all results and errors from the
     * three requests go here.
     */
    private AccountDetailView view;

    public AccountPresenter(AccountDetailView view) {
        this.view = view;
    }

    /**
     * pageNumber, pageSize and id are sent unchanged to getPayRecordDetail in that order; no range
     * or null check is made here.
     */
    public void loadAccountPayDetail(Context context, int pageNumber, int pageSize, String id) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .getPayRecordDetail(pageNumber, pageSize,id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AccountPayDetailBean>(context) {
                    @Override
                    public void onNext(AccountPayDetailBean bean) {
                        // A response can arrive yet report failure. The empty-string concatenation
                        // turns a null msg into the text "null", so onError always receives a
                        // non-null String.
                        if(bean.isSuccess()){
                            view.onPayDetailLoaded(bean);
                        } else {
                            view.onError(""+bean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Same flow as loadAccountPayDetail, but it has no id argument and the result goes to
     * onPeriodPayRecordLoaded.
     */
    public void loadPeriodPayRecords(Context context, int pageNumber, int pageSize) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .getPayRecordList(pageNumber, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AccountPeriodPayRecordBean>(context) {
                    @Override
                    public void onNext(AccountPeriodPayRecordBean bean) {
                        if(bean.isSuccess()){
                            view.onPeriodPayRecordLoaded(bean);
                        } else {
                            view.onError(""+bean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Same flow again; a successful AccountUseBean goes to onUseLoaded.
     */
    public void loadAccountUse(Context context, int pageNumber, int pageSize) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .getUseRecords(pageNumber, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AccountUseBean>(context) {
                    @Override
                    public void onNext(AccountUseBean bean) {
                        if(bean.isSuccess()){
                            view.onUseLoaded(bean);
                        } else {
                            view.onError(""+bean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

}
