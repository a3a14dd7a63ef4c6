/*
 * Fetches auth info into an ErrorView, and dispatches or cancels an order by number, reporting
 * through BaseResultCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface DispatchPresenter {
    void requestAuthInfo(ErrorView errorView);

    void dispatchRequest(String orderNo, BaseResultCallback baseResultCallback);

    void cancelRequest(String orderNo, BaseResultCallback baseResultCallback);
}
