/*
 * Requests configuration and reports it to the CountdownView passed as the callback.
 */
package lanroro.renrenbus.user.com.contract;

public interface ConfigApi {

    void requestConfig(
            CountdownView callback
    );
}
