/*
 * Submits an order and sends a follow-up call through OrderApi2 for an EnjoyOrderView.
 * saveEnjoyOrder forwards twenty String fields to savePerfectOrder and passes the returned bean to
 * the view without checking a success flag. checkEnjoyOrder sends an order id and an operator to
 * saveLeaveMessageRx, and its failures go to onError. Both requests run on an IO thread and report
 * on the main thread.
 */
package lanroro.renrenbus.user.com.presenter.network;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lanroro.renrenbus.user.com.api.OrderApi2;
import lanroro.renrenbus.user.com.bean.EnjoyOrderBean;
import lanroro.renrenbus.user.com.contract.contracts.EnjoyOrderView;
import lanroro.renrenbus.user.com.net.base.APIResponse;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.net.data.ApiResult;
import lanroro.renrenbus.user.com.network.ApiClient;

public class EnjoyOrderPresenter implements ApiResult {

    private EnjoyOrderView view;

    public EnjoyOrderPresenter(EnjoyOrderView view) {
        this.view = view;
    }

    /**
     * All twenty values are Strings passed by position, so swapping two still compiles. Keep this
     * order identical to the parameter order of OrderApi2.savePerfectOrder.
     */
    public void saveEnjoyOrder(Context context, String earPassengerTypeIds, String backPassengerTypeIds,
                               String earContent, String backContent, String earAdultRefundDeposit,
                               String earAdultRetainDeposit, String earChildRefundDeposit,
                               String earChildRetainDeposit, String earSingleSupplement,
                               String earSingleDeposit, String backAdultRefundDeposit,
                               String backAdultRetainDeposit, String backChildRefundDeposit,
                               String backChildRetainDeposit, String backSingleSupplement,
                               String backSingleDeposit, String depositPeriod, String id,
                               String paymentContent, String insuranceType) {

        // APIResponse is built here with true and false as its extra arguments; the other methods
        // in this document pass at most one boolean.
        ApiClient.getRetrofit().create(OrderApi2.class)
                .savePerfectOrder(earPassengerTypeIds,backPassengerTypeIds,earContent,backContent,
                        earAdultRefundDeposit,earAdultRetainDeposit,earChildRefundDeposit,
                        earChildRetainDeposit,earSingleSupplement,earSingleDeposit,
                        backAdultRefundDeposit,backAdultRetainDeposit,backChildRefundDeposit,
                        backChildRetainDeposit,backSingleSupplement,backSingleDeposit,
                        depositPeriod,id,paymentContent,insuranceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<EnjoyOrderBean>(context, true, false) {
                    @Override
                    public void onNext(EnjoyOrderBean bean) {
                        // No isSuccess check is made, unlike the other presenters.
                        // onEnjoyOrderLoaded receives any bean that arrives, so the view must
                        // inspect it itself.
                        view.onEnjoyOrderLoaded(bean);
                    }

                    @Override
                    protected void failure(String msg) {
                        view.onError(msg);
                    }
                });
    }

    /**
     * orderId and operator go to saveLeaveMessageRx in that order, and false is the second
     * APIResponse argument.
     */
    public void checkEnjoyOrder(Context context, String orderId, String operator) {
        ApiClient.getRetrofit().create(OrderApi2.class)
                .saveLeaveMessageRx(orderId,operator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<BaseResult>(context, false) {
                    @Override
                    protected void failure(String msg) {
                        // Only the transport or APIResponse failure path reaches the view from
                        // this request.
                        view.onError(msg);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                    }
                });
    }

}
