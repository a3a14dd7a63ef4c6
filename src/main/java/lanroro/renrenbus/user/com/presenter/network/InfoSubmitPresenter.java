/*
 * Sends one set of user details (ids, nickname, avatar URL, phone, inviter and path) through
 * OrderApi2.queryInterestedBuyers as a fire-and-forget call. Both the success and failure
 * callbacks are empty, so the caller gets no result or error back from submitInfo.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.contract.contracts.DataViewMarker;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.net.data.BaseResponse;
import lanroro.renrenbus.user.com.network.ApiClient;

public class InfoSubmitPresenter implements ApiResult {
    private DataViewMarker view;

    public InfoSubmitPresenter(DataViewMarker view) {
        this.view = view;
    }

    /**
     * The eight strings are forwarded to queryInterestedBuyers in the same order they are declared
     * here, so swapping two arguments at a call site changes which field the server receives.
     */
    public void submitInfo(Context context,String id ,String unionId ,String openId ,String nickname
            ,String headimgurl ,String phone, String inviter ,String path) {
        ApiClient.getRetrofit().create(OrderApi2.class)
                .queryInterestedBuyers(
                        id,  unionId ,openId ,nickname ,headimgurl ,phone, inviter ,path
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseResponse>(context, false) {
                    @Override
                    public void onNext(BaseResponse body) {
                        // the result is not used
                    }

                    @Override
                    protected void failure(String message) {
                        // errors are ignored
                    }
                });
    }
}
