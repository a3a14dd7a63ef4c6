/*
 * Loads one page of the combined bill record list from UserApi2 and reports it to an
 * AccountRecordView. The request runs on an IO thread and its result arrives on the main thread. A
 * successful bean goes to onRecordListLoaded; a failed bean or a transport failure goes to
 * onError.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.AccountAllRecordListBean;
import lanroro.renrenbus.user.com.contract.contracts.AccountRecordView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AccountRecordPresenter implements ApiResult {

    private AccountRecordView view;

    public AccountRecordPresenter(AccountRecordView view) {
        this.view = view;
    }

    /**
     * filter is sent as the third argument to getAllBillRecord, after pageNumber and pageSize,
     * without any range check here.
     */
    public void loadAccountRecords(Context context, int pageNumber, int pageSize, int filter) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .getAllBillRecord(pageNumber, pageSize,filter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AccountAllRecordListBean>(context) {
                    @Override
                    public void onNext(AccountAllRecordListBean homeEntity) {
                        // The concatenation ""+getMsg() means a missing message reaches onError as
                        // the text "null", not as a null reference.
                        if(homeEntity.isSuccess()){
                            view.onRecordListLoaded(homeEntity);
                        } else {
                            view.onError(""+homeEntity.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
