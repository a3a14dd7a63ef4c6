/*
 * Loads personal authentication info through a PersonalAuthPresenter model and hands it to a
 * weakly held PersonalAuthCallback. Callers bind the callback with bindAgreementView before
 * calling loadAgreement, because loading does nothing while no callback is reachable. They unbind
 * it with unbindAgreementView when the screen goes away.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.PersonalAuthInfoBean;
import lanroro.renrenbus.user.com.contract.AgreementPresenter;
import lanroro.renrenbus.user.com.contract.PersonalAuthCallback;
import lanroro.renrenbus.user.com.contract.PersonalAuthView;
import lanroro.renrenbus.user.com.presenter.PersonalAuthPresenter;

public class AuthPresenter implements AgreementPresenter {

    //弱引用对象
    private WeakReference<PersonalAuthCallback> view;
    //个人认证数据对象
    private lanroro.renrenbus.user.com.contract.PersonalAuthPresenter authModel;

    public AuthPresenter() {
        authModel = new PersonalAuthPresenter();
    }
    //判断view对象是否被回收
    public boolean isViewAttached(){
        return view!=null&&view.get()!=null;
    }

    //加载个人认证信息
    @Override
    public void loadAgreement() {
        if(isViewAttached()&&authModel!=null){
            authModel.bindPersonalAuth(new PersonalAuthView() {
                @Override
                public void showPersonalAuth(PersonalAuthInfoBean bean) {
                    //回调入参赋值给引用对象
                    if(isViewAttached()&&view!=null){
                        view.get().showPersonalAuth(bean);
                    }
                }

                @Override
                public void showError(String msg) {
                    if(isViewAttached()&&view!=null){
                        // The model's msg is not passed on; the view receives the fixed text
                        // "网络错误".
                        view.get().showError5("网络错误");
                    }
                }
            });
        }
    }

    /**
     * 绑定接口,相当于外部接口和内部接口绑定,解耦
     */
    @Override
    public void bindAgreementView(PersonalAuthCallback callback) {
        // A weak reference, so a finished screen can be collected even while a load is pending.
        view = new WeakReference<>(callback);
    }

    @Override
    public void unbindAgreementView(PersonalAuthCallback callback) {
        if(view!=null){
            view.clear();
        }
        // After this, pending model callbacks see no view and discard their result.
        view = null;
    }
}
