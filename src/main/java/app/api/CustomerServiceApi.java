/*
 * Declares two Retrofit GET calls on ticket endpoints, both emitting the same state entity through
 * an RxJava Observable; PolluxApiClient builds it with Gson against its base URL.
 */
package app.api;

import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomerServiceApi {

    /**
     * Each parameter becomes a query pair, and the int type is sent as decimal text.
     */
    @GET("api/ticket/isBound")
    Observable<CustomerServiceStateEntity> getCustomServiceState(
            @Query("device_id") String mac,
            @Query("firmware") String version,
            @Query("question_type") int type,
            @Query("app_name") String appName
    );

    @GET("api/ticket/unread")
    Observable<CustomerServiceStateEntity> getCustomServiceUnread(@Query("device_id") String mac,
                                                                  @Query("app_name") String appName);
}
