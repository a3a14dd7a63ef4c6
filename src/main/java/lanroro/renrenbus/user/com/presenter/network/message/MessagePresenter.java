/*
 * Backs a message list screen with four independent MessageApi requests, all reporting to one
 * MessageListView. Each creates the service, runs on the IO scheduler and observes on the Android
 * main thread. Three of them check the body's isSuccess and send rejected responses to onError
 * with the message concatenated to an empty string, so a null message arrives as "null";
 * fetchMessages passes its body on unchecked. No method depends on another having run first.
 */
package lanroro.renrenbus.user.com.presenter.network.message;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lanroro.renrenbus.user.com.api.MessageApi;
import lanroro.renrenbus.user.com.bean.MessageBean;
import lanroro.renrenbus.user.com.bean.MessageUnReadBean;
import lanroro.renrenbus.user.com.contract.contracts.q.MessageListView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class MessagePresenter implements ApiResult {
    private MessageListView view;

    public MessagePresenter(MessageListView view) {
        this.view = view;
    }

    /**
     * Calls the markAllRead endpoint; a successful response goes to onReadSuccess and any failure
     * to onError.
     */
    public void fetchMessageSummary(Context context) {
        ApiClient.getRetrofit().create(MessageApi.class)
                .markAllRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(context, true) {
                    @Override
                    public void onNext(BaseBean body) {
                        if (body.isSuccess()) {
                            view.onReadSuccess(body);
                        } else {
                            view.onError("" + body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }

    /**
     * Loads message types via getMessageTypes with the second APIResponse argument set to false,
     * and hands every body to onMessageLoaded without checking a success flag.
     */
    public void fetchMessages(Context context) {
        ApiClient.getRetrofit().create(MessageApi.class)
                .getMessageTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<MessageBean>(context, false) {
                    @Override
                    public void onNext(MessageBean body) {
                        view.onMessageLoaded(body);
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }

    /**
     * Reads the unread count via getUnreadCount; only a body whose isSuccess is true reaches
     * onUnReadLoaded.
     */
    public void fetchUnreadCount(Context context) {
        ApiClient.getRetrofit().create(MessageApi.class)
                .getUnreadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<MessageUnReadBean>(context, true) {
                    @Override
                    public void onNext(MessageUnReadBean body) {
                        if (body.isSuccess()) {
                            view.onUnReadLoaded(body);
                        } else {
                            view.onError("" + body.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String message) {
                        view.onError(message);
                    }
                });
    }

    /**
     * Sends the id to updateWxAttention; a successful response is reported through
     * onDeleteSuccess, anything else through onError.
     */
    public void markMessageRead(Context context, String id) {
        ApiClient.getRetrofit().create(MessageApi.class)
                .updateWxAttention(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(context, false) {
                    @Override
                    public void onNext(BaseBean body) {
                        if (body.isSuccess()) {
                            view.onDeleteSuccess(body);
                        } else {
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
