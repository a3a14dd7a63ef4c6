/*
 * Lets tests ask, for example inside waitUntil, whether the OkHttp dispatcher behind ApiClient's
 * Retrofit has no calls running.
 */
package lanroro.renrenbus.user.com.testing;

import okhttp3.OkHttpClient;

import lanroro.renrenbus.user.com.network.ApiClient;

/**
 * The app's HTTP calls in flight.
 */
public final class Network {

    private Network() {
    }

    /** Whether none of the app's queued HTTP calls is still waiting for its answer. */
    public static boolean idle() {
        return ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0;
    }
}
