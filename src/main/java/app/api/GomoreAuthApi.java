/*
 * Retrofit interface for one form-encoded POST that requests an auth code, plus three constant
 * arrays of two entries each; interface fields are implicitly public, static and final.
 */
package app.api;

import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GomoreAuthApi {
    String[] appIds = new String[]{"GOMORE_APP_ID_1", "GOMORE_APP_ID_2"};
    String[] appSecrets = new String[]{"GOMORE_APP_SECRET_1", "GOMORE_APP_SECRET_2"};
    String[] platformCodes = new String[]{"1", "8"};

    /**
     * The relative path resolves under the base URL that GomoreApiClient passes to Retrofit.
     */
    @FormUrlEncoded
    @POST("create-pkey")
    Observable<GomoreAuthCodeEntity> getGomoreAuthCode(
            @Field("auth_type") String authType,
            @Field("auth_platform") String authPlatform,
            @Field("bite_number") String biteNumber,
            @Field("euid") String euid
    );

}
