/*
 * Static holder for one shared OkHttpClient: setClient stores it and getClient hands it out,
 * returning null until setClient has run.
 */
package app.network;

import okhttp3.OkHttpClient;

/**
 * Holds the one HTTP client that every server client uses. AppInitializer.init makes it before the
 * first of them builds its Retrofit.
 */
public final class HttpClientProvider {
    private static OkHttpClient client;

    private HttpClientProvider() {
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static void setClient(OkHttpClient sharedClient) {
        client = sharedClient;
    }
}
