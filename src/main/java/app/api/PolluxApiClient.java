/*
 * Singleton that lazily builds the CustomerServiceApi proxy with Gson and the RxJava2 adapter over
 * the shared HTTP client; the holder class creates the instance, and with it calls
 * AppInitializer.init(), on the first getInstance call.
 */
package app.api;

import app.network.HttpClientProvider;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PolluxApiClient {
  private CustomerServiceApi api;

  private PolluxApiClient() {
    AppInitializer.init();
  }

  public static PolluxApiClient getInstance() {
    return PolluxClientHolder.getInstance();
  }

  protected <S> S createService(String url, Converter.Factory client, Class<S> serviceClass) {
    return createRetrofit(url, client).create(serviceClass);
  }

  public CustomerServiceApi getApi() {
    if (null == this.api) {
      // Retrofit requires the base URL to end with a slash; relative paths such as
      // api/ticket/unread are resolved beneath it.
      this.api = createService("https://support.example/", GsonConverterFactory.create(), CustomerServiceApi.class);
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

  private static abstract class PolluxClientHolder {
    private static final PolluxApiClient instance = new PolluxApiClient();

    static PolluxApiClient getInstance() {
      return instance;
    }
  }

}
