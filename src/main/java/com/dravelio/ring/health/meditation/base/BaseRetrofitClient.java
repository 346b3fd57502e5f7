/*
 * Gives subclasses one helper that turns a base URL, an OkHttp client and a service interface into
 * a Retrofit service, with Gson for bodies and RxJava 2 types as call results.
 */
package com.dravelio.ring.health.meditation.base;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the server clients that build their Retrofit service from a base URL and an HTTP client:
 * JSON bodies, RxJava results.
 */
public abstract class BaseRetrofitClient {

    protected <S> S buildApiService(String baseUrl, OkHttpClient client, Class<S> serviceClass) {
        // Builds a new Retrofit instance on every call. A base URL with a path must end in a
        // slash, or Retrofit rejects it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
