/*
 * Fetches one message's detail by id through MessageApi.getMessageDetail and passes the body
 * straight to MessageDetailView.onDetailLoaded. The caller's showLoading flag is forwarded as the
 * second APIResponse argument. Work runs on the IO scheduler and results arrive on the Android
 * main thread.
 */
package lanroro.renrenbus.user.com.presenter.network.message;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lanroro.renrenbus.user.com.api.MessageApi;
import lanroro.renrenbus.user.com.bean.MessageDetailBean;
import lanroro.renrenbus.user.com.contract.contracts.q.MessageDetailView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class MessageDetailPresenter implements ApiResult {
    private MessageDetailView view;

    public MessageDetailPresenter(MessageDetailView view) {
        this.view = view;
    }

    public void fetchMessageDetail(Context context, String id, boolean showLoading) {
        ApiClient.getRetrofit().create(MessageApi.class)
                .getMessageDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<MessageDetailBean>(context, showLoading) {
                    @Override
                    public void onNext(MessageDetailBean body) {
                        // No success flag is checked here: any body that reaches onNext is shown,
                        // and only transport failures go to onError.
                        view.onDetailLoaded(body);
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }
}
