/*
 * My-evaluation view: receives the evaluation bean alone or with a tip string, a plain message, or
 * an error through showError6.
 */
package lanroro.renrenbus.user.com.contract;

import lanroro.renrenbus.user.com.bean.MeEvaluationBean;

/**
 *
 * 我的评论
 */
public interface MeEvaluationView {
    void showEvaluation(MeEvaluationBean evaluationBean);

    void showEvaluationWithTip(MeEvaluationBean evaluationBean, String tip);

    void showMessage(String message);

    void showError6(String errorMessage);

}
