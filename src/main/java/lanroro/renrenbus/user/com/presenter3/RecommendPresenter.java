/*
 * Loads recommendation details and submits a recommendation through a model, reporting to two
 * weakly held screens: one for messages and one for the detail view. attachView must run first;
 * each request returns silently while the screen it checks is missing or collected.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.RecommendInfoBean;
import lanroro.renrenbus.user.com.contract.MarkCallback;
import lanroro.renrenbus.user.com.contract.MessageErrorView;
import lanroro.renrenbus.user.com.contract.RecommendApi;
import lanroro.renrenbus.user.com.contract.RecommendCallback;
import lanroro.renrenbus.user.com.contract.RecommendDetailView;
import lanroro.renrenbus.user.com.presenter.MinePresenter;

public class RecommendPresenter {
    private RecommendApi model;
    private WeakReference<MessageErrorView> view;
    private WeakReference<RecommendDetailView> listView;

    public RecommendPresenter(){
        if (model==null)
            model= new MinePresenter();
    }

    public void attachView(MessageErrorView view,RecommendDetailView listView){
        this.view=new WeakReference<>(view);
        this.listView=new WeakReference<>(listView);
    }

    /**
     * The arguments are ignored; both stored references are cleared and dropped, so answers still
     * pending are discarded.
     */
    public void detachView(MessageErrorView view,RecommendDetailView listView){
        if (this.view!=null) this.view.clear();
        this.view=null;
        if (this.listView!=null) this.listView.clear();
        this.listView=null;
    }

    /**
     * Requires only listView, but its errors go to view, so an error is lost when only listView is
     * attached.
     */
    public void loadRecommendInfo(){
        if (listView==null) return;
        if (listView.get()==null) return;
        if (model==null) return;
        model.requestRecommend(new RecommendCallback() {
            @Override
            public void onRecommendInfo(RecommendInfoBean recommendInfoBean) {
                // The reference is read once into a local so the null check and the call use the
                // same object, even if a detach or collection happens in between.
                RecommendDetailView v = listView == null ? null : listView.get();
                if (v != null) v.showRecommendDetail(recommendInfoBean);
            }

            @Override
            public void onError(String error) {
                MessageErrorView v = view == null ? null : view.get();
                if (v != null) v.showMessage(error);
            }
        });
    }

    /**
     * Success text (the computed reward) goes to showWarning, which shows it in the result field;
     * error text goes to showMessage.
     */
    public void requestRecommend(String recommend){
        // Checks view, which receives both outcomes of this request.
        if (view==null) return;
        if (view.get()==null) return;
        if (model==null) return;
        model.requestMark(recommend, new MarkCallback() {
            @Override
            public void onSuccess(String success) {
                MessageErrorView v = view == null ? null : view.get();
                if (v != null) v.showWarning(success);
            }

            @Override
            public void onError(String error) {
                MessageErrorView v = view == null ? null : view.get();
                if (v != null) v.showMessage(error);
            }
        });
    }
}
