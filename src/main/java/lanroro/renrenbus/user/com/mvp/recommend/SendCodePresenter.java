/*
 * Handles password reset by SMS for a SendCodeCallback: one method requests the code, and the
 * other submits the new password with the code and a token. Both build a UserApi service, run on
 * the io scheduler and call back on the Android main thread. Server rejections and request
 * failures both reach view.onError.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi;
import lanroro.renrenbus.user.com.bean.paypwd.SendCodeBean;
import lanroro.renrenbus.user.com.contract.SendCodeCallback;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;
import lanroro.renrenbus.user.com.util.Md5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 发送验证码
 */
public class SendCodePresenter implements ApiResult {
    private SendCodeCallback view;

    public SendCodePresenter(SendCodeCallback view) {
        this.view = view;
    }

    /**
     * Calls sendPasswordSms with mobile, captcha and uid unchanged. A successful SendCodeBean goes
     * to showSendCodeResult.
     */
    public void sendCode(Context ctx, String mobile, String captcha, String uid) {
        ApiClient.getRetrofit().create(UserApi.class)
                .sendPasswordSms(mobile, captcha, uid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<SendCodeBean>(ctx) {
                    @Override
                    public void onNext(SendCodeBean list) {
                        if (list.isSuccess()) {
                            view.showSendCodeResult(list);
                        } else {
                            // The empty-string prefix makes a null message arrive as the text
                            // "null" rather than as null.
                            view.onError("" + list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Both pass and rePass are hashed with Md5Util.md5 before sending. They are not compared here,
     * so a mismatch is sent as two different hashes. mobile, code and token go through unchanged.
     */
    public void setPayPassword(Context ctx, String mobile, String code, String token, String pass, String rePass) {
        ApiClient.getRetrofit().create(UserApi.class)
                .resetPassword(mobile,code,token, Md5Util.md5(pass),Md5Util.md5(rePass))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(ctx) {
                    @Override
                    public void onNext(BaseBean list) {
                        if (list.isSuccess()) {
                            // A successful reply goes to showBaseResult, while a rejection goes to
                            // onError with the same null-to-"null" conversion as sendCode.
                            view.showBaseResult(list);
                        } else {
                            view.onError("" + list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
