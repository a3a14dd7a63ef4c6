/*
 * Sits between screens and EvaluationModel, holding a MeEvaluationView and a ResultView through
 * weak references so pending requests do not keep them alive. attachViews must run before any
 * load, because every public request method returns at once when the evaluation view is missing.
 * This includes submitProfileUpdate, which reports to the result view. Each request passes the
 * model an anonymous adapter that forwards only the callbacks relevant to that request and checks
 * its weak reference again, so results arriving after detachViews are dropped. Two separate
 * EvaluationModel instances back the evaluation path and the profile-update path.
 */
package lanroro.renrenbus.user.com.presenter3;

import java.lang.ref.WeakReference;

import lanroro.renrenbus.user.com.bean.MeEvaluationBean;
import lanroro.renrenbus.user.com.contract.MeEvaluationView;
import lanroro.renrenbus.user.com.contract.ProfileUpdatePresenter;
import lanroro.renrenbus.user.com.contract.ResultView;
import lanroro.renrenbus.user.com.net.base.BaseResult;

/**
 * 提供评价列务的方法,回调获取信息.
 */
public class EvaluationPresenter {

    private ProfileUpdatePresenter complaintModel;

    /**
     * Fully qualified because the contract interface has the same simple name as this class.
     */
    private lanroro.renrenbus.user.com.contract.EvaluationPresenter evaluationModel;

    private WeakReference<MeEvaluationView> evaluationView;

    private WeakReference<ResultView> complaintView;

    public EvaluationPresenter() {
        if (evaluationModel == null) {
            evaluationModel = new EvaluationModel();
        }
        if (complaintModel == null) {
            complaintModel = new EvaluationModel();
        }
    }

    public void attachViews(MeEvaluationView evaluationView, ResultView resultView) {
        this.evaluationView = new WeakReference<>(evaluationView);
        complaintView = new WeakReference<>(resultView);
    }

    public void loadMeEvaluation(String customerId) {
        if (!isViewAttached()) {
            return;
        }
        if (evaluationModel != null) {
            // Only showEvaluation and showError6 are forwarded. The model's network-failure path
            // calls showMessage, which this adapter leaves empty, so such a failure shows nothing
            // on the view.
            evaluationModel.loadMeEvaluation(customerId, new MeEvaluationView() {
                @Override
                public void showEvaluation(MeEvaluationBean meEvaluationBean) {
                    if (evaluationView == null || evaluationView.get() == null) return;
                    evaluationView.get().showEvaluation(meEvaluationBean);
                }

                @Override
                public void showEvaluationWithTip(MeEvaluationBean meEvaluationBean, String shortId) {

                }

                @Override
                public void showMessage(String msg) {

                }

                @Override
                public void showError6(String msg) {
                    if (evaluationView == null || evaluationView.get() == null) return;
                    evaluationView.get().showError6(msg);
                }
            });
        }
    }

    /**
     * Parameters are ignored; whatever references are held are cleared and set to null.
     */
    public void detachViews(MeEvaluationView evaluationView, ResultView resultView) {
        if (this.evaluationView != null) {
            this.evaluationView.clear();
        }
        this.evaluationView = null;
        if (complaintView != null) {
            complaintView.clear();
        }
        complaintView = null;
    }

    public void submitEvaluation(int page, int count,int complaint, String type, String shortId) {
        if (!isViewAttached()) {
            return;
        }
        if (evaluationModel != null) {
            // type fills the model's customerId slot. This adapter forwards showEvaluationWithTip
            // and showMessage, which together cover the success path and both failure paths of the
            // model's submitEvaluation.
            evaluationModel.submitEvaluation(page,count,complaint, type, shortId, new MeEvaluationView() {
                @Override
                public void showEvaluation(MeEvaluationBean meEvaluationBean) {

                }

                @Override
                public void showEvaluationWithTip(MeEvaluationBean meEvaluationBean, String shortId) {
                    if (evaluationView == null || evaluationView.get() == null) return;
                    evaluationView.get().showEvaluationWithTip(meEvaluationBean, shortId);
                }

                @Override
                public void showMessage(String msg) {
                    if (evaluationView == null || evaluationView.get() == null) return;
                    evaluationView.get().showMessage(msg);
                }

                @Override
                public void showError6(String msg) {

                }
            });
        }
    }

    public boolean isViewAttached() {
        if (evaluationView == null || evaluationView.get() == null) {
            return false;
        }
        return true;
    }

    public void submitProfileUpdate(String type, String phone) {
        // The gate checks the evaluation view, not complaintView. The callbacks then check
        // complaintView on their own, so a result is dropped when only the evaluation view is
        // attached.
        if (!isViewAttached()) return;
        if (complaintModel != null) {
            // type and phone fill the model's shortId and messageId parameters, in that order.
            complaintModel.submitProfileUpdate(type, phone, new ResultView() {
                @Override
                public void showResult(BaseResult result) {
                    if (complaintView == null || complaintView.get() == null) {
                        return;
                    }
                    complaintView.get().showResult(result);
                }

                @Override
                public void showError(String msg) {
                    if (complaintView == null || complaintView.get() == null) {
                        return;
                    }
                    complaintView.get().showError(msg);
                }
            });
        }
    }
}
