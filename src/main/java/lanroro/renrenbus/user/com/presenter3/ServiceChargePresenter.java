/*
 * Serves two views held through weak references. A TimerView is fed by a config request from one
 * AccountPresenter, and a ServiceChargeDisplay is fed by refund and cancel requests from a second
 * AccountPresenter. The ShareCallback methods serve as bind and release for the TimerView, while
 * attachChargeView and detachChargeView handle the other view. isViewAttached passes when either
 * view is present, so a request may start with only the other view attached. Its callbacks then
 * check their own view and drop the result when that view is absent.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.ComputeServiceChargeBean;
import lanroro.renrenbus.user.com.contract.ConfigApi;
import lanroro.renrenbus.user.com.contract.CountdownView;
import lanroro.renrenbus.user.com.contract.RefundApi;
import lanroro.renrenbus.user.com.contract.ServiceChargeDisplay;
import lanroro.renrenbus.user.com.contract.ServiceChargeView;
import lanroro.renrenbus.user.com.contract.ShareCallback;
import lanroro.renrenbus.user.com.contract.TimerView;
import lanroro.renrenbus.user.com.net.base.BaseResult;
import lanroro.renrenbus.user.com.presenter.AccountPresenter;

public class ServiceChargePresenter implements ShareCallback {

    private ConfigApi accountModel;

    private RefundApi paymentModel;

    private WeakReference<TimerView> view;

    private WeakReference<ServiceChargeDisplay> chargeView;

    public ServiceChargePresenter() {
        if (accountModel == null) {
            accountModel = new AccountPresenter();
        }
        if (paymentModel == null) {
            paymentModel = new AccountPresenter();
        }
    }

    @Override
    public void onShareStart() {
        if (!isViewAttached()) {
            return;
        }
        if (accountModel != null) {
            accountModel.requestConfig(new CountdownView() {
                @Override
                public void updateCountdown(long time) {
                    if (view == null || view.get() == null) return;
                    view.get().updateCountdown(time);
                }

                @Override
                public void showMessage(String msg) {
                    if (view == null || view.get() == null) return;
                    view.get().showMessage("网络错误");
                }
            });
        }
    }

    @Override
    public void onShareSuccess(TimerView view) {
        if (this.view != null) {
            this.view.clear();
        }
        this.view = null;
    }

    @Override
    public void onShareFailed(TimerView view) {
        this.view = new WeakReference<>(view);
    }

    public void attachChargeView(ServiceChargeDisplay view) {
        chargeView = new WeakReference<>(view);
    }

    public void computeServiceCharge(String customerId, String messageId) {
        if (!isViewAttached()) {
            return;
        }
        // There is no model null check here; the constructor always sets paymentModel. A null bean
        // counts as a failure and shows the same fixed text as showError.
        paymentModel.requestRefund(customerId, messageId, new ServiceChargeView() {
            @Override
            public void showServiceCharge(ComputeServiceChargeBean bean) {
                if (chargeView == null || chargeView.get() == null) return;
                if (bean != null) {
                    chargeView.get().showServiceChargeResult(bean);
                } else {
                    chargeView.get().showError4("网络错误");
                }
            }

            @Override
            public void showResult(BaseResult result) {

            }

            @Override
            public void showError(String msg) {
                if (chargeView == null || chargeView.get() == null) return;
                chargeView.get().showError4("网络错误");
            }
        });
    }

    public void detachChargeView(ServiceChargeDisplay view) {
        if (chargeView != null) {
            chargeView.clear();
        }
        chargeView = null;
    }

    /**
     * Example: with a TimerView attached and chargeView null, this returns true, so
     * computeServiceCharge still sends its request, but the callback returns without showing
     * anything.
     */
    public boolean isViewAttached() {
        if (view == null || view.get() == null) {
            if (chargeView == null || chargeView.get() == null) {
                return false;
            }
        }
        return true;
    }

    public void submitPayment(String id, String msg) {
        if (!isViewAttached()) {
            return;
        }
        // requestCancel reports through showResult. A null BaseResult is treated as an error, and
        // showServiceCharge is left empty for this request.
        paymentModel.requestCancel(id, msg, new ServiceChargeView() {
            @Override
            public void showServiceCharge(ComputeServiceChargeBean bean) {

            }

            @Override
            public void showResult(BaseResult result) {
                if (chargeView == null || chargeView.get() == null) return;
                if (result != null) {
                    chargeView.get().showCalcResult(result);
                } else {
                    chargeView.get().showError4("网络错误");
                }
            }

            @Override
            public void showError(String msg) {
                if (chargeView == null || chargeView.get() == null) return;
                chargeView.get().showError4("网络错误");
            }
        });
    }
}
