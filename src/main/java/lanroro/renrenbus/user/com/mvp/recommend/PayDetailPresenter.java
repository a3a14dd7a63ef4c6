/*
 * Fetches one page of payment details from MemberApi and shows it in a
 * NotifyContract.PayDetailView. The call runs on the io scheduler and reports on the Android main
 * thread. Server rejections and request failures both go to showError.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.MemberApi;
import lanroro.renrenbus.user.com.bean.PayDetailBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 *  加载缴费详情
 */
public class PayDetailPresenter implements ApiResult {
    private NotifyContract.PayDetailView view;

    public PayDetailPresenter(NotifyContract.PayDetailView view) {
        this.view = view;
    }

    /**
     * page and size go to getPayDetailList as given, with no range check here. For example, page 0
     * or size 0 reaches the server unchanged. Each call delivers one page to showPayDetail.
     */
    public void loadPayDetails(Context ctx, boolean showDialog, int page, int size) {
        ApiClient.getRetrofit().create(MemberApi.class)
                .getPayDetailList(page, size)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<PayDetailBean>(ctx, showDialog) {
                    @Override
                    public void onNext(PayDetailBean list) {
                        if (list.isSuccess()) {
                            view.showPayDetail(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        // Request failures take the same path as a rejected reply, so showError
                        // receives either kind of message.
                        view.showError(msg);
                    }
                });
    }
}
