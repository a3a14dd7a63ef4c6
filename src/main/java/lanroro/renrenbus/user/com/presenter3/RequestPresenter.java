/*
 * Sends requests through a DispatchPresenter model and reports to two weakly held screens: a
 * MessageView for the auth-info load and a ResultCallback2 for the two submit requests.
 * attachViews must run first; each request returns without sending while the screen it checks is
 * missing or collected. Answers are checked against the current references when they arrive, so
 * detachViews discards answers still in flight.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.contract.BaseResultCallback;
import lanroro.renrenbus.user.com.contract.DispatchPresenter;
import lanroro.renrenbus.user.com.contract.ErrorView;
import lanroro.renrenbus.user.com.contract.MessageView;
import lanroro.renrenbus.user.com.contract.ResultCallback2;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.AliPayPresenter;

public class RequestPresenter {
    private DispatchPresenter model;
    private WeakReference<MessageView> view;
    private WeakReference<ResultCallback2> resultView;

    public RequestPresenter(){
        if (model==null)
            model=new AliPayPresenter();
    }

    public void attachViews(MessageView view,ResultCallback2 resultView){
        this.view=new WeakReference<>(view);
        this.resultView=new WeakReference<>(resultView);
    }

    /**
     * The arguments are ignored; both stored references are cleared and set to null.
     */
    public void detachViews(MessageView view,ResultCallback2 resultView){
        if (this.view!=null) this.view.clear();
        this.view=null;
        if (this.resultView!=null) this.resultView.clear();
        this.resultView=null;
    }

    /**
     * Sends the user through the model's cancelRequest; success goes to onFinish, unlike
     * submitRequest, whose success goes to onSuccess.
     */
    public void submitUpdate(String user){
        if (resultView==null) return;
        if (resultView.get()==null) return;
        if (model==null) return;
        model.cancelRequest(user, new BaseResultCallback() {
            @Override
            public void onResult(BaseResult result) {
                ResultCallback2 v = currentResultView();
                if (v != null) v.onFinish(result);
            }

            @Override
            public void onError(String error) {
                ResultCallback2 v = currentResultView();
                if (v != null) v.showError4(error);
            }
        });
    }

    public void loadData(){
        if (!hasView()) return;
        if (model==null) return;
        // The model answers through ErrorView, with its error text mapped to showError4 and its
        // message text to showMessage.
        model.requestAuthInfo(new ErrorView() {
            @Override
            public void showError(String error) {
                if (!hasView()) return;
                view.get().showError4(error);
            }

            @Override
            public void showMessage(String message) {
                if (!hasView()) return;
                view.get().showMessage(message);
            }
        });
    }

    public void submitRequest(String send){
        // Routed through dispatchRequest; errors reach showError4 just as in submitUpdate.
        if (resultView==null) return;
        if (resultView.get()==null) return;
        if (model==null) return;
        model.dispatchRequest(send, new BaseResultCallback() {
            @Override
            public void onResult(BaseResult result) {
                ResultCallback2 v = currentResultView();
                if (v != null) v.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                ResultCallback2 v = currentResultView();
                if (v != null) v.showError4(error);
            }
        });
    }

    public boolean hasView() {
        return view != null && view.get() != null;
    }

    private ResultCallback2 currentResultView() {
        // Copies the field once so a detachViews call between the null check and get() cannot
        // cause a NullPointerException.
        WeakReference<ResultCallback2> ref = resultView;
        return ref == null ? null : ref.get();
    }
}
