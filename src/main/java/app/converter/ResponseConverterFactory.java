/*
 * Wraps Gson's Retrofit converter factory and exposes only its response-body converter.
 */
package app.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads response bodies as JSON into the call's result type. It converts responses only, so request
 * bodies fall through to the factories added after it.
 */
public final class ResponseConverterFactory extends Converter.Factory {
    /**
     * Created once per factory and reused for the response type of every call.
     */
    private final Converter.Factory gson = GsonConverterFactory.create();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson's converter is returned for any type, so factories added later never get a chance
        // at response bodies.
        return gson.responseBodyConverter(type, annotations, retrofit);
    }
}
