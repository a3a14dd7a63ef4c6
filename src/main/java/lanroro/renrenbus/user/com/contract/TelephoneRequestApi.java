/*
 * Requests telephone data for a page number, answering through TelephoneCallback.
 */
package lanroro.renrenbus.user.com.contract;

public interface TelephoneRequestApi {

    void requestTelephone(
            int currentPage,
            TelephoneCallback callback
    );
}
