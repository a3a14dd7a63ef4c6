/*
 * Declares account loading, which reports to a BindPhoneView, and account removal by Access-Token
 * header and id path value.
 */
package lanroro.renrenbus.user.com.contract;

import retrofit2.http.Header;
import retrofit2.http.Path;

public interface AccountApi {

    void loadAccount(BindPhoneView view);

    void removeAccount(
            @Header("Access-Token") String token,
            @Path("id") String url
    );
}
