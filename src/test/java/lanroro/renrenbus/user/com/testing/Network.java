package lanroro.renrenbus.user.com.testing;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import lanroro.renrenbus.user.com.network.ApiClient;

/**
 * The app's HTTP calls in flight, and the network they go through.
 */
public final class Network {

    private static Retrofit connected;
    private static volatile boolean down;

    private Network() {
    }

    /** Whether none of the app's queued HTTP calls is still waiting for its answer. */
    public static boolean idle() {
        return ((OkHttpClient) ApiClient.getRetrofit().callFactory()).dispatcher().runningCallsCount() == 0;
    }

    /**
     * From now on the app's calls fail as without a network, until {@link #online()}. Services
     * made after the first call follow both switches.
     */
    public static void offline() throws ReflectiveOperationException {
        if (connected == null) {
            connected = ApiClient.getRetrofit();
            OkHttpClient client = ((OkHttpClient) connected.callFactory()).newBuilder()
                    .addInterceptor(chain -> {
                        if (down) {
                            throw new IOException("offline");
                        }
                        return chain.proceed(chain.request());
                    }).build();
            use(connected.newBuilder().client(client).build());
        }
        down = true;
    }

    public static void online() {
        down = false;
    }

    /** Back to the app's own client. */
    static void reset() throws ReflectiveOperationException {
        down = false;
        if (connected != null) {
            use(connected);
            connected = null;
        }
    }

    private static void use(Retrofit retrofit) throws ReflectiveOperationException {
        Field field = ApiClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        field.set(null, retrofit);
    }
}
