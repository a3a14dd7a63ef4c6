package lanroro.renrenbus.user.com.contract;

/**
 * Errors surface here via onRemarkError or through RemarkCallback.onError.
 */
public interface RemarkApi {

    void requestRemarkUpdate(RemarkCallback callback);

    void onRemarkError(String error);
}
