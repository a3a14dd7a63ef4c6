/*
 * Drives real-name and face authentication: sending an SMS code, loading the user's real-person
 * record, submitting a code with an image, and submitting name, ID number, phone and ID-card
 * images. Every request goes to a RealNameAuthPresenter model and answers to a RealPersonDisplay
 * held by weak reference. attachView must be called first, since each method does nothing unless
 * isViewAttached is true. detachView drops the reference, so responses arriving later are
 * discarded. Each request passes a RealPersonView callback that forwards just the result that
 * request produces plus errors, leaving the other method empty.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.RealPersonBean;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.RealPersonApi;
import lanroro.renrenbus.user.com.contract.RealPersonDisplay;
import lanroro.renrenbus.user.com.contract.RealPersonView;
import lanroro.renrenbus.user.com.presenter.RealNameAuthPresenter;

public class FaceAuthPresenter {

    /**
     * Built along with the field, so every instance has its own model.
     */
    private RealPersonApi model = new RealNameAuthPresenter();
    /**
     * Weak so the presenter does not keep the screen alive; null before attachView and after
     * detachView.
     */
    private WeakReference<RealPersonDisplay> viewRef;

    /**
     * 绑定界面接口
     */
    public void attachView(RealPersonDisplay view) {
        viewRef = new WeakReference<>(view);
    }


    /**
     * 发送短信获取验证码
     */
    public void sendVerifyCode(String phone) {
        if (isViewAttached()) {
            if (model != null) {
                // The phone number goes to requestRealPersonByUser, whose reply arrives through
                // showSendCode and is shown with showCodeSent.
                model.requestRealPersonByUser(phone, new RealPersonView() {
                    @Override
                    public void showRealPerson(RealPersonBean data) {

                    }

                    @Override
                    public void showSendCode(SendCodeBean sendCodeBean) {
                        // Checked again here because the view may have been collected or detached
                        // while the request was pending.
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showCodeSent(sendCodeBean);
                        }
                    }

                    @Override
                    public void showError(String reason) {
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showError(reason);
                        }
                    }
                });
            }
        }
    }

    /**
     * Passes state unchanged to requestRealPerson; the loaded record is shown with
     * showRealPersonInfo.
     */
    public void loadRealPerson(int state) {
        if (isViewAttached()) {
            if (model != null) {
                model.requestRealPerson(state, new RealPersonView() {
                    @Override
                    public void showRealPerson(RealPersonBean data) {
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showRealPersonInfo(data);
                        }
                    }

                    @Override
                    public void showSendCode(SendCodeBean sendCodeBean) {

                    }

                    @Override
                    public void showError(String reason) {
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showError(reason);
                        }
                    }
                });
            }
        }
    }

    /**
     * 验证码提交
     */
    public void submitCertificate(String code, String image) {
        if (isViewAttached()) {
            if (model != null) {
                // The code and image go to the model's sendVerifyCode, and its success arrives
                // through showRealPerson rather than showSendCode.
                model.sendVerifyCode(code,image, new RealPersonView() {
                    @Override
                    public void showRealPerson(RealPersonBean realPersonBean) {
                        // Shares showRealPersonSubmit with submitRealPerson, so the view receives
                        // both submission results through the same method.
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showRealPersonSubmit(realPersonBean);
                        }
                    }

                    @Override
                    public void showSendCode(SendCodeBean sendCodeBean) {

                    }

                    @Override
                    public void showError(String reason) {
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showError(reason);
                        }
                    }
                });
            }

        }
    }

    /**
     * 实名认证提交
     */
    public void submitRealPerson(String realName, String idCard, String phone, String idCardFront, String idCardBack) {
        if (isViewAttached()) {
            if (model != null) {
                model.submitRealPerson(realName, idCard, phone, idCardFront, idCardBack, new RealPersonView() {
                    @Override
                    public void showRealPerson(RealPersonBean realPersonBean) {
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showRealPersonSubmit(realPersonBean);
                        }
                    }

                    @Override
                    public void showSendCode(SendCodeBean sendCodeBean) {

                    }

                    @Override
                    public void showError(String reason) {
                        if (viewRef != null && viewRef.get() != null){
                            viewRef.get().showError(reason);
                        }
                    }
                });
            }
        }
    }

    /**
     * The argument is ignored; the reference is cleared whichever view is passed.
     */
    public void detachView(RealPersonDisplay view) {
        viewRef = null;
    }

    /**
     * True only while a view is attached and not yet collected.
     */
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

}
