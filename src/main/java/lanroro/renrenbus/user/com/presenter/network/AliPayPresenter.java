/*
 * Drives the charge flow for a ChargeView through PayApi. It can request a bill from payAlipayBill
 * or payWxBill, or request a payment result from getPayResult, each keyed by userNo. Each request
 * runs off the main thread and reports on it. A successful bean goes to the view method that
 * matches its type, and anything else goes to onError. The view is the only state kept, so nothing
 * here enforces an order between requesting a bill and asking for its result.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import lanroro.renrenbus.user.com.api.PayApi;
import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.WxAdvanceChargeBean;
import lanroro.renrenbus.user.com.contract.contracts.ChargeView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.data.BaseResponse;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class AliPayPresenter implements ApiResult {

    /**
     * Shared by all three requests; which view method fires tells the view which request
     * succeeded, but every failure arrives through the single onError.
     */
    private ChargeView view;

    public AliPayPresenter(ChargeView view) {
        this.view = view;
    }

    /**
     * userNo is passed unchanged to payAlipayBill; a successful AliPayBean goes to onAliPayLoaded.
     */
    public void loadAliPay(Context context, String userNo) {
        ApiClient.getRetrofit().create(PayApi.class)
                .payAlipayBill(userNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AliPayBean>(context) {
                    @Override
                    public void onNext(AliPayBean baseBean) {
                        if(baseBean.isSuccess()){
                            view.onAliPayLoaded(baseBean);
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

    /**
     * Uses the plain BaseResponse type, so onDataLoaded receives only the success flag and message
     * fields that BaseResponse carries.
     */
    public void loadPayResult(Context context, String userNo) {
        ApiClient.getRetrofit().create(PayApi.class)
                .getPayResult(userNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseResponse>(context) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        if(bean.isSuccess()){
                            view.onDataLoaded(bean);
                        } else {
                            view.onError(""+bean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * Sends userNo to payWxBill. Unlike the other two methods, it reads the success flag through
     * getSuccess rather than isSuccess.
     */
    public void loadWxAdvanceCharge(Context context, String userNo) {
        ApiClient.getRetrofit().create(PayApi.class)
                .payWxBill(userNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<WxAdvanceChargeBean>(context) {
                    @Override
                    public void onNext(WxAdvanceChargeBean wxAdvanceChargeBean) {
                        // getSuccess returns a boxed Boolean, so it is null-checked before
                        // unboxing. A null flag is treated like false and the message goes to
                        // onError.
                        if(wxAdvanceChargeBean.getSuccess() != null &&  wxAdvanceChargeBean.getSuccess()){
                            view.onWxChargeLoaded(wxAdvanceChargeBean);
                        } else {
                            view.onError(""+wxAdvanceChargeBean.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

}
