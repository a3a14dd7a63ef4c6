/*
 * Bridges login, registration-style and user screens to LoginPresenter2 instances through several
 * contract interfaces, holding each screen only through a weak reference. The constructor decides
 * which model exists. The no-argument constructor creates only loginModel. The int constructor
 * creates one of userModel, authModel, verifyModel or registerModel for 0, 1, 3 or 4, and nothing
 * for any other value. A request whose model was not created is skipped silently after its view
 * check. Views are bound and released through the interface methods noted below, so callers must
 * pair them by the field each one touches.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.LoginBean;
import lanroro.renrenbus.user.com.contract.AuthApi;
import lanroro.renrenbus.user.com.contract.AuthCallback;
import lanroro.renrenbus.user.com.contract.EmptyMarkerView;
import lanroro.renrenbus.user.com.contract.ItemSelectionView;
import lanroro.renrenbus.user.com.contract.LoginApi;
import lanroro.renrenbus.user.com.contract.LoginCallback;
import lanroro.renrenbus.user.com.contract.LoginCallback2;
import lanroro.renrenbus.user.com.contract.LoginCallback3;
import lanroro.renrenbus.user.com.contract.LoginRequestApi;
import lanroro.renrenbus.user.com.contract.SelectableItem;
import lanroro.renrenbus.user.com.contract.UserApiMarker;
import lanroro.renrenbus.user.com.contract.VerifyApi;
import lanroro.renrenbus.user.com.contract.WalletMarker;
import lanroro.renrenbus.user.com.presenter.LoginPresenter2;

/**
 * 提供登录相关的请求方法,通过回调获取信息
 */
public class LoginPresenter implements VerifyApi, ItemSelectionView, LoginRequestApi {

    private WeakReference<LoginCallback3> loginView;

    private AuthApi loginModel;

    private LoginApi registerModel;

    private EmptyMarkerView verifyModel;

    private WeakReference<LoginCallback2> authView;

    private WeakReference<SelectableItem> userView;

    private WalletMarker authModel;

    private UserApiMarker userModel;

    public LoginPresenter() {
        if (loginModel == null) {
            loginModel = new LoginPresenter2();
        }
    }

    /**
     * For example, new LoginPresenter(4) sets only registerModel, so onLoginError can reach the
     * network but requestVerify cannot, since loginModel stays null. A value of 2 leaves every
     * model null.
     */
    public LoginPresenter(int a) {
        switch (a) {
            case 0: {
                if (userModel == null) {
                    userModel = new LoginPresenter2();
                }
                break;
            }
            case 1: {
                if (authModel == null) {
                    authModel = new LoginPresenter2();
                }
                break;
            }
            case 3: {
                if (verifyModel == null) {
                    verifyModel = new LoginPresenter2();
                }
                break;
            }
            case 4: {
                if (registerModel == null) {
                    registerModel = new LoginPresenter2();
                }
                break;
            }
        }
    }

    @Override
    public void requestVerify(String phoneNum, String verifyCode, String psw) {
        if (loginView == null || loginView.get() == null) return;
        if (loginModel != null) {
            loginModel.requestAuth(phoneNum, verifyCode, psw, new AuthCallback() {
                @Override
                public void onLogin(LoginBean loginBean) {
                    if (loginView == null || loginView.get() == null) return;
                    loginView.get().onLoginSuccess(loginBean);
                }

                @Override
                public void onError(String msg) {
                    if (loginView == null || loginView.get() == null) return;
                    loginView.get().onLoginFailed(msg);
                }
            });
        }
    }

    @Override
    public void requestPayCallback(LoginCallback3 loginView) {
        if (this.loginView != null) {
            this.loginView.clear();
        }
        this.loginView = null;
    }

    @Override
    public void onItemSelected(SelectableItem loginView) {
        if (userView != null) {
            userView.clear();
        }
        userView = null;
    }

    @Override
    public void onItemRemoved(SelectableItem loginView) {
        userView = new WeakReference<>(loginView);
    }

    @Override
    public void loginWithCallback(LoginCallback2 loginView) {
        authView = new WeakReference<>(loginView);
    }

    @Override
    public void requestCallback(LoginCallback3 loginView) {
        this.loginView = new WeakReference<>(loginView);
    }

    @Override
    public void onLoginError(String msg) {
        if (authView == null || authView.get() == null) return;
        if (registerModel != null) {
            registerModel.requestLogin(msg, new LoginCallback() {
                @Override
                public void onLogin(LoginBean loginBean) {
                    if (authView == null || authView.get() == null) return;
                    authView.get().onLogin(loginBean);
                }

                @Override
                public void onError(String msg) {
                    if (authView == null || authView.get() == null) return;
                    authView.get().onError2(msg);
                }
            });
        }
    }
}
