/*
 * Implements ContextMessageView by sending content to UserApi2.logoutBack. It also offers
 * requestRecharge, which sends an image and a phone number to loginOut. Both report to a
 * SimpleResultView on the main thread: a successful BaseBean goes to onSuccess, and a failed bean
 * or a transport failure goes to onError. Both requests use the same view methods, so the view
 * cannot tell which request a result came from.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import lanroro.renrenbus.user.com.api.UserApi2;
import lanroro.renrenbus.user.com.contract.contracts.ContextMessageView;
import lanroro.renrenbus.user.com.contract.contracts.SimpleResultView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.network.ApiClient;

public class PaymentPresenter implements ContextMessageView {

    /**
     * Set once in the constructor; it is the only state the two requests share.
     */
    private SimpleResultView view;

    public PaymentPresenter(SimpleResultView view) {
        this.view = view;
    }

    /**
     * Nothing is displayed locally. content is the single argument to logoutBack, and the outcome
     * comes back through the view.
     */
    @Override
    public void showMessage(Context context, String content) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .logoutBack(content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(context,false) {
                    @Override
                    public void onNext(BaseBean result) {
                        // A failed bean's msg is concatenated onto "", so null arrives at onError
                        // as the text "null".
                        if(result.isSuccess()){
                            view.onSuccess(result);
                        } else {
                            view.onError(""+result.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Sends img, then phoneNumber, to loginOut. Results follow the same success/error split as
     * showMessage.
     */
    public void requestRecharge(Context context,String img,String phoneNumber) {
        ApiClient.getRetrofit().create(UserApi2.class)
                .loginOut(img,phoneNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(context,false) {
                    @Override
                    public void onNext(BaseBean result) {
                        if(result.isSuccess()){
                            view.onSuccess(result);
                        } else {
                            view.onError(""+result.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
