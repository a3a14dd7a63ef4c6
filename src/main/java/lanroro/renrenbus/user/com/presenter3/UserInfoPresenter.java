/*
 * Requests the current user's info from the presenter-package UserInfoPresenter model, whose
 * request takes no arguments, and passes it to a UserInfoDisplay held through a weak reference.
 * Attach a view before loading. After detachView or collection, loads are skipped and late replies
 * are discarded.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.UserInfoBean;
import lanroro.renrenbus.user.com.contract.UserInfoDisplay;
import lanroro.renrenbus.user.com.contract.UserInfoRequest;
import lanroro.renrenbus.user.com.contract.UserInfoView;

public class UserInfoPresenter {

    private UserInfoRequest userModel;

    private WeakReference<UserInfoDisplay> view;

    public UserInfoPresenter() {
        if (userModel == null) {
            // Fully qualified because the model class has the same simple name as this one.
            userModel = new lanroro.renrenbus.user.com.presenter.UserInfoPresenter();
        }
    }

    public void attachView(UserInfoDisplay view) {
        this.view = new WeakReference<>(view);
    }

    public void detachView(UserInfoDisplay view) {
        if (this.view != null) {
            this.view.clear();
        }
        this.view = null;
    }

    public boolean isViewAttached() {
        if (view == null || view.get() == null) {
            return false;
        }
        return true;
    }

    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        if (userModel != null) {
            userModel.requestUserInfo(new UserInfoView() {
                @Override
                public void showUserInfo(UserInfoBean bean) {
                    if (view == null || view.get() == null) return;
                    view.get().showUserDetail(bean);
                }

                @Override
                public void showError(String msg) {
                    if (view == null || view.get() == null) return;
                    // The model's own message is forwarded unchanged rather than replaced by a
                    // fixed text.
                    view.get().showError4(msg);
                }
            });
        }
    }
}
