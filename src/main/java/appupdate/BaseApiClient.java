/*
 * Lazily created singleton that builds the Retrofit service for AppUpdateApi. Creating the
 * instance first runs AppInitializer.init().
 */
package appupdate;

import app.api.AppInitializer;

import app.network.HttpClientProvider;

import com.dravelio.ring.health.meditation.base.BaseRetrofitClient;

public class BaseApiClient extends BaseRetrofitClient {

    private AppUpdateApi apiService;

    private BaseApiClient() {
        AppInitializer.init();
    }

    public static BaseApiClient getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class defers construction, and so the init call, until getInstance is first
     * called.
     */
    private abstract static class SingletonHolder {
        private static final BaseApiClient instance = new BaseApiClient();

        static BaseApiClient getInstance() {
            return instance;
        }
    }

    /**
     * Built on the first call with the shared HTTP client, then reused.
     */
    public AppUpdateApi getApiService() {
        if (apiService == null) {
            apiService = buildApiService("https://app.vendor.example/", HttpClientProvider.getClient(), AppUpdateApi.class);
        }

        return apiService;
    }
}
