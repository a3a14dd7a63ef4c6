/*
 * Adapts the MessageDataApi contract onto a MessageApi model from the presenter package, reporting
 * to one MessageDetailView held through a weak reference. markMessageRead binds the view and
 * loadMessageDetail releases it. Both requests return at once when no view is bound, and results
 * reach the view only if it is still alive when the callback runs.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.MeassageBean;
import lanroro.renrenbus.user.com.contract.MessageApi;
import lanroro.renrenbus.user.com.contract.MessageCallback;
import lanroro.renrenbus.user.com.contract.MessageDataApi;
import lanroro.renrenbus.user.com.contract.MessageDetailView;
import lanroro.renrenbus.user.com.contract.SingleMessageView;

public class MessagePresenter implements MessageDataApi {

    private MessageApi messageModel;

    private WeakReference<MessageDetailView> view;

    public MessagePresenter() {
        if (messageModel == null) {
            messageModel = new lanroro.renrenbus.user.com.presenter.MessagePresenter();
        }
    }

    @Override
    public void deleteMessage(long messageId) {
        if (!isViewAttached()) {
            return;
        }
        if (messageModel != null) {
            messageModel.loadMessageDetail(messageId, new SingleMessageView() {
                @Override
                public void showMessage(String msg) {
                    if (view == null || view.get() == null) return;
                    view.get().showMarkResult(msg);
                }
            });
        } else {
            if (view == null || view.get() == null) return;
            view.get().showMarkResult("网络错误");
        }
    }

    @Override
    public void loadMessages(int page, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        if (messageModel != null) {
            messageModel.loadMessagePage(page, pageSize, new MessageCallback() {
                @Override
                public void onMessage(MeassageBean bean) {
                    if (view == null || view.get() == null) return;
                    view.get().showMessageDetail(bean);
                }

                @Override
                public void onError(String msg) {
                    if (view == null || view.get() == null) return;
                    view.get().showDetailError("网络错误");
                }
            });
        } else {
            if (view == null || view.get() == null) return;
            view.get().showDetailError("网络错误");
        }
    }

    @Override
    public void loadMessageDetail(MessageDetailView view) {
        if (this.view != null) {
            this.view.clear();
        }
        this.view = null;
    }

    @Override
    public void markMessageRead(MessageDetailView view) {
        this.view = new WeakReference<>(view);
    }

    public boolean isViewAttached() {
        if (view == null || view.get() == null) {
            return false;
        }
        return true;
    }
}
