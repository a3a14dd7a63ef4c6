/*
 * Builds one Retrofit lazily on the first call, with an OkHttp client that stamps the auth headers
 * on every request; later calls return that same instance. The header interceptor reads
 * ProjectApplication.accessToken on each request, so logging in or out takes effect without
 * rebuilding. The converters and the call adapter let API methods return plain strings, Gson beans
 * or RxJava 2 types.
 */
package lanroro.renrenbus.user.com.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.application.ProjectApplication;

/**
 * The one Retrofit instance for the server's API. The base URL is the setting R.string.api_base_url.
 * Every request carries the App-Token header and, while logged in, the Access-Token header.
 * Callbacks run on the main thread, where the screens update their views.
 */
public class ApiClient {

    public static final String APP_TOKEN = "YOUR_APP_TOKEN";

    private static Retrofit retrofit;

    /**
     * synchronized so two threads racing on the first call cannot build two clients.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        // A header that a call sets itself is left as it is; the defaults only
                        // fill what is missing.
                        if (request.header("App-Token") == null) {
                            builder.header("App-Token", APP_TOKEN);
                        }
                        String token = ProjectApplication.accessToken;
                        // A null or empty token sends no Access-Token header at all rather than a
                        // blank one.
                        if (request.header("Access-Token") == null && token != null && !token.isEmpty()) {
                            builder.header("Access-Token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Factories are tried in the order added: Scalars takes String and primitive bodies,
            // and Gson takes everything else. The callback executor posts enqueued Call callbacks
            // to the main looper.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ProjectApplication.getContext().getString(R.string.api_base_url))
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
