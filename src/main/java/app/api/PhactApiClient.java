/*
 * Singleton, built through a holder class, that supplies one lazily created ProductApi proxy for
 * the device base URL. The private constructor runs AppInitializer.init() once, when
 * PhactClientHolder is first loaded by getInstance.
 */
package app.api;

import app.converter.ResponseConverterFactory;
import app.network.HttpClientProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhactApiClient {
    private ProductApi api;

    private PhactApiClient() {
        AppInitializer.init();
    }

    public static PhactApiClient getInstance() {
        return PhactClientHolder.getInstance();
    }

    protected <S> S createService(String url, Converter.Factory client, Class<S> serviceClass) {
        return createRetrofit(url, client).create(serviceClass);
    }


    public ProductApi getApi() {
        if (null == this.api) {
            this.api = createService("https://device.example/api/", ResponseConverterFactory.create(), ProductApi.class);
        }
        return this.api;
    }

    protected Retrofit createRetrofit(String url, Converter.Factory client) {

        // Two converter factories are registered, and Retrofit asks them in the order added, so
        // ResponseConverterFactory handles the types it supports and Gson serves only the types it
        // declines; the RxJava2 adapter lets interface methods return Observable.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientProvider.getClient())
                .build();
    }

    private static abstract class PhactClientHolder {
        private static final PhactApiClient instance = new PhactApiClient();

        static PhactApiClient getInstance() {
            return instance;
        }
    }
}
