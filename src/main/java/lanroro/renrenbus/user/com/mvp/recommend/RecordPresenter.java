/*
 * Loads one page of recommendation records from UserApi2 for a NotifyContract.RecordListView. It
 * works on the io scheduler and reports on the Android main thread.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.bean.RecordListBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 加载记录
 */
public class RecordPresenter implements ApiResult {
    private NotifyContract.RecordListView view;

    public RecordPresenter(NotifyContract.RecordListView view) {
        this.view = view;
    }

    /**
     * page and size are passed to getRecommendRecord unchanged, and showDialog goes to
     * APIResponse. A successful reply reaches showRecordList, and a rejected one sends its message
     * to showError.
     */
    public void loadRecords(Context ctx, boolean showDialog, int page, int size) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .getRecommendRecord(page, size)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<RecordListBean>(ctx, showDialog) {
                    @Override
                    public void onNext(RecordListBean list) {
                        if (list.isSuccess()) {
                            view.showRecordList(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        // Request failures use the same showError as server rejections.
                        view.showError(msg);
                    }
                });
    }
}
