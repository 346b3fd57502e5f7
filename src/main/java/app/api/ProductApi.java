/*
 * Retrofit interface for the device service that PhactApiClient builds: a form-encoded warranty
 * upload and a GET for band settings, each returned as an RxJava Observable.
 */
package app.api;

import com.dravelio.ring.common.ble.config.BandConfig;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProductApi {

    /**
     * The nine parameters are posted as form pairs, with the two int statuses sent as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("warranty")
    Observable<CustomerServiceStateEntity> uploadWarrantyInformation(
            @Field("mac") String mac,
            @Field("firmware_name") String firmwareName,
            @Field("code_hash") String codeHash,
            @Field("color") String color,
            @Field("size") String size,
            @Field("active_status") int activeStatus,
            @Field("active_time") String activeTime,
            @Field("expired_time") String expiredTime,
            @Field("repair_status") int repairStatus
    );


    /**
     * version and appName become the v and app_name query values.
     */
    @GET("init-settings")
    Observable<BandConfig> getBandConfig(
            @Query("v") int version,
            @Query("app_name") String appName
    );
}
