/*
 * Loads an order's evaluation, or submits three integer ratings with a description and an image
 * URL, reporting to a MeEvaluationView.
 */
package lanroro.renrenbus.user.com.contract;

/**
 *
 * MeEvaluation
 */
public interface EvaluationPresenter {
    void loadMeEvaluation(String orderId, MeEvaluationView meEvaluationView);

    void submitEvaluation(int rating, int rating2, int rating3, String description, String imageUrl, MeEvaluationView meEvaluationView);
}
