/*
 * Creates the shared HTTP client once, under a lock, with an interceptor that reads the server
 * property on every request. Setting or clearing the property later therefore affects the next
 * call without rebuilding the client.
 */
package app.api;

import java.io.IOException;

import app.network.HttpClientProvider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The network layer's one-time start, run by each server client before it builds its Retrofit: it
 * makes the HTTP client they all share. When the system property "ring.server" names a server (the
 * stand-in on this machine, e.g. http://127.0.0.1:8090), that client sends each request there
 * instead of to the host in the code's URL, with path and query unchanged. Unset, the code's own
 * URLs stay.
 */
public final class AppInitializer {
    public static final String SERVER_PROPERTY = "ring.server";

    private AppInitializer() {
    }

    public static synchronized void init() {
        // Later calls find the client already set and return at once, so every server client can
        // call this before building.
        if (HttpClientProvider.getClient() == null) {
            HttpClientProvider.setClient(new OkHttpClient.Builder().addInterceptor(AppInitializer::toServer).build());
        }
    }

    private static Response toServer(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
