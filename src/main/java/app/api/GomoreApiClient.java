/*
 * Lazily built singleton that hands out one Retrofit proxy for the auth endpoints, using a Gson
 * converter, the RxJava2 call adapter and the shared HTTP client from HttpClientProvider.
 * getInstance loads the holder class, whose static initializer runs the private constructor once,
 * so AppInitializer.init() has run before any service is built.
 */
package app.api;

import app.network.HttpClientProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GomoreApiClient {
  private GomoreAuthApi api;

  private GomoreApiClient() {
    AppInitializer.init();
  }

  public static GomoreApiClient getInstance() {
    return GomoreClientHolder.getInstance();
  }

  protected <S> S createService(String url, Converter.Factory client, Class<S> serviceClass) {
    S service = createRetrofit(url, client).create(serviceClass);
    return service;
  }

  public GomoreAuthApi getApi() {
    // The proxy is created on the first getApi call and the same one is returned afterwards.
    if (null == this.api) {
      this.api = (GomoreAuthApi) createService("https://tools.example/api/tool/", GsonConverterFactory.create(), GomoreAuthApi.class);
    }
    return this.api;
  }

  protected Retrofit createRetrofit(String url, Converter.Factory client) {

    return new Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(HttpClientProvider.getClient())
            .build();
  }

  private static abstract class GomoreClientHolder {
    private static final GomoreApiClient instance = new GomoreApiClient();

    static GomoreApiClient getInstance() {
      return instance;
    }
  }

}
