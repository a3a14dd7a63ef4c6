/*
 * Loads cancel reasons by type and id into a CancelReasonCallback. It submits chosen reasons as
 * the reasons form field, and the response map arrives through ReasonCallback.
 */
package lanroro.renrenbus.user.com.contract;

import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReasonApi {

    /**
     * Both calls carry the Access-Token header; here the id is a plain long with no Retrofit mark.
     */
    void loadCancelReasons(
            @Header("Access-Token") String token,
            @Query("type") int type,
            long id,
            CancelReasonCallback callback
    );

    void submitCancelReason(
            @Header("Access-Token") String token,
            @Path("id") String url,
            @Field("reasons") String reasons,
            ReasonCallback callback
    );
}
