/*
 * Mixes cancel-reason calls that report to a CancelReasonView with token-carrying calls. Only
 * fetchCancelReasons returns a Retrofit Call, which yields a string-keyed map when executed or
 * enqueued.
 */
package lanroro.renrenbus.user.com.contract;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReasonsApi {

    void requestReasons(CancelReasonView view);

    void submitReason(
            @Header("Access-Token") String cookie,
            @Query("type") int service,
            @Query("id") long id
    );

    /**
     * The order id fills the id path segment and the reason goes out as the reasons form field.
     */
    Call<Map<String, Object>> fetchCancelReasons(
            @Header("Access-Token") String token,
            @Path("id") String orderId,
            @Field("reasons") String reason
    );

    void cancelRequest(CancelReasonView callback);
}
