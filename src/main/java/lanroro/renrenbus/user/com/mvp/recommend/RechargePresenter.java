/*
 * Runs the recharge and payment requests for a NotifyContract.RechargeView: loading the product
 * list, creating an Alipay or WeChat payment order, and querying a payment result. Each method
 * builds a MemberApi service, subscribes on the io scheduler and observes on the Android main
 * thread. Each also passes showDialog to APIResponse. Successful replies go to a view method
 * matched to the bean type, while server rejections and APIResponse failures share showError. The
 * presenter keeps no state between calls, so the caller decides their order.
 */
package lanroro.renrenbus.user.com.mvp.recommend;

import android.content.Context;

import lanroro.renrenbus.user.com.api.MemberApi;
import lanroro.renrenbus.user.com.bean.AliPayBean;
import lanroro.renrenbus.user.com.bean.InterestBean;
import lanroro.renrenbus.user.com.bean.WalletWXAdvanceChargeBean;
import lanroro.renrenbus.user.com.contract.contracts.NotifyContract;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseBean;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 充值
 */
public class RechargePresenter implements ApiResult {

    /**
     * The only field. It is set in the constructor and shared by all four requests.
     */
    private NotifyContract.RechargeView view;

    public RechargePresenter(NotifyContract.RechargeView view) {
        this.view = view;
    }

    /**
     * para goes to getPayResult unchanged, and showDialog is passed straight to APIResponse.
     */
    public void submitWithdraw(Context ctx, boolean showDialog, String para) {
        ApiClient.getRetrofit().create(MemberApi.class)
                .getPayResult(para)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseBean>(ctx, showDialog) {
                    @Override
                    public void onNext(BaseBean list) {
                        if (list.isSuccess()) {
                            // The BaseBean is handed over as received, and the presenter adds
                            // nothing to it.
                            view.showResult(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        // All four methods use this path for request failures, so showError must
                        // accept both server messages and whatever text APIResponse supplies.
                        view.showError(msg);
                    }
                });
    }

    /**
     * para is forwarded to createAliPay as given. An AliPayBean whose isSuccess is true reaches
     * showAliPay.
     */
    public void requestAliPay(Context ctx, boolean showDialog, String para) {
        ApiClient.getRetrofit().create(MemberApi.class)
                .createAliPay(para)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<AliPayBean>(ctx, showDialog) {
                    @Override
                    public void onNext(AliPayBean list) {
                        if (list.isSuccess()) {
                            view.showAliPay(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.showError(msg);
                    }
                });
    }

    /**
     * Calls getProductList, which takes no arguments, and shows a successful reply through
     * showInterest.
     */
    public void loadInterest(Context ctx, boolean showDialog) {
        ApiClient.getRetrofit().create(MemberApi.class)
                .getProductList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<InterestBean>(ctx, showDialog) {
                    @Override
                    public void onNext(InterestBean list) {
                        if (list.isSuccess()) {
                            view.showInterest(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.showError(msg);
                    }
                });
    }

    /**
     * para goes to createWeixinPay unchanged.
     */
    public void requestWxCharge(Context ctx, boolean showDialog, String para) {
        ApiClient.getRetrofit().create(MemberApi.class)
                .createWeixinPay(para)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<WalletWXAdvanceChargeBean>(ctx, showDialog) {
                    @Override
                    public void onNext(WalletWXAdvanceChargeBean list) {
                        // getSuccess is read as an object here, so the null test comes first;
                        // unboxing a null would throw a NullPointerException inside onNext. A
                        // missing flag is treated like false, and the reply's message goes to
                        // showError.
                        if (list.getSuccess() != null && list.getSuccess()) {
                            view.showWxCharge(list);
                        } else {
                            view.showError(list.getMsg());
                        }
                    }

                    @Override
                    protected void failure(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
