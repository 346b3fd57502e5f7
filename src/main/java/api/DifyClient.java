/*
 * Builds one Retrofit service per client over the shared HTTP client and posts a workflow request
 * JSON to v1/workflows/run with a bearer key. The constructor runs the network start before it
 * reads the shared client. send rewrites the caller's JSON with the chosen response mode before
 * posting. The returned Observable sends nothing until it is subscribed.
 */
package api;

import com.dravelio.ring.health.Insights.model.InsightDifyResp;
import com.dravelio.ring.health.meditation.base.BaseRetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.AppInitializer;
import app.network.HttpClientProvider;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Runs the advice workflow on its server (a Dify "run workflow" call) with the app's key and
 * returns the workflow's answer.
 */
public class DifyClient extends BaseRetrofitClient {
    public static final String RESPONSE_MODE = "blocking";

    private static final String BASE_URL = "https://dify.example/";
    private static final String API_KEY = "DIFY_APP_KEY";

    interface WorkflowApi {
        @POST("v1/workflows/run")
        Observable<InsightDifyResp> run(@Header("Authorization") String authorization, @Body RequestBody body);
    }

    private final WorkflowApi api;

    public DifyClient() {
        // The shared HTTP client only exists after this call; reading it earlier could yield no
        // client at all.
        AppInitializer.init();
        api = buildApiService(BASE_URL, HttpClientProvider.getClient(), WorkflowApi.class);
    }

    /**
     * Sends the request JSON with its response_mode set to the given mode.
     */
    public Observable<InsightDifyResp> send(String requestJson, String responseMode) {
        // The text must parse as a JSON object; Gson throws for malformed text or for an array or
        // plain value.
        JsonObject body = JsonParser.parseString(requestJson).getAsJsonObject();
        // Overwrites any response_mode already present, e.g.
        // {"inputs":{},"response_mode":"streaming"} sent with "blocking" goes out with "blocking".
        body.addProperty("response_mode", responseMode);
        return api.run("Bearer " + API_KEY,
                RequestBody.create(MediaType.get("application/json"), body.toString()));
    }
}
