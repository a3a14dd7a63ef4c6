/*
 * Loads one page of messages for a type id through MessageApi.getMessageList and hands the body to
 * MessageTypeView.onTypeLoaded. The call runs on the IO scheduler and delivers on the Android main
 * thread.
 */
package lanroro.renrenbus.user.com.presenter.network.message;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lanroro.renrenbus.user.com.api.MessageApi;
import lanroro.renrenbus.user.com.bean.MessageTypeBean;
import lanroro.renrenbus.user.com.contract.contracts.q.MessageTypeView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class MessageTypePresenter implements ApiResult {
    private MessageTypeView view;

    public MessageTypePresenter(MessageTypeView view) {
        this.view = view;
    }

    /**
     * No paging state is kept in the presenter; the caller supplies id, pageIndex and pageSize on
     * every call, in that order, and showLoading is forwarded as the second APIResponse argument.
     */
    public void fetchMessageTypes(Context context, int id, int pageIndex, int pageSize, boolean showLoading) {
        ApiClient.getRetrofit().create(MessageApi.class)
                .getMessageList(id, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<MessageTypeBean>(context, showLoading) {
                    @Override
                    public void onNext(MessageTypeBean body) {
                        // The body is delivered without a success check; only transport failures
                        // reach onError.
                        view.onTypeLoaded(body);
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }
}
