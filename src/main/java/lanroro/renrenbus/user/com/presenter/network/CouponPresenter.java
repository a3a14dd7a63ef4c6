/*
 * Fetches the coupons used for a travel number from OrderApi2 and hands them to a UsedCouponView.
 * Failures go to onError.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.bean.UsedCouponEntity;
import lanroro.renrenbus.user.com.contract.contracts.UsedCouponView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class CouponPresenter implements ApiResult {

    private UsedCouponView view;

    public CouponPresenter(UsedCouponView view) {
        this.view = view;
    }

    /**
     * needMask is forwarded as the second APIResponse argument, so the caller chooses it per
     * request. travelNo and type go to getUsedCoupons in that order.
     */
    public void loadUsedCoupons(Context context, boolean needMask, String travelNo, int type) {
        ApiClient.getRetrofit().create(OrderApi2.class)
                .getUsedCoupons(travelNo,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<UsedCouponEntity>(context,needMask) {
                    @Override
                    public void onNext(UsedCouponEntity baseBean) {
                        // A failed bean's message is concatenated onto "", so a null msg reaches
                        // onError as "null".
                        if(baseBean.isSuccess()){
                            view.onUsedCouponLoaded(baseBean);
                        } else {
                            view.onError(""+baseBean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }
}
