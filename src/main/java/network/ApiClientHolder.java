/*
 * Builds the Retrofit client on the base URL of the active server slot; answers reach their
 * callbacks on the main thread.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientHolder {
    private static Retrofit client;

    private ApiClientHolder() {
    }

    public static synchronized Retrofit getClient() {
        if (client == null) {
            Handler main = new Handler(Looper.getMainLooper());
            client = new Retrofit.Builder()
                    .baseUrl(ServerUrls.baseUrl(ServerManager.activeServer()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
        }
        return client;
    }

    public static Retrofit getInstance() {
        return getClient();
    }

    public static synchronized void reset() {
        client = null;
    }
}
