package appupdate;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * checkVersion passes the app name as key. It returns early on a version code of 0 or any empty
 * string, so this call never gets those values.
 */
public interface AppUpdateApi {
    /**
     * 检查更新
     *
     * @param key          应用
     * @param versionCode  version code
     * @param aPackage     application id
     * @param lang         语种
     * @param channel      渠道
     * @return Observable<AppVersion>
     */
    @GET("check-updates/android")
    Observable<AppVersion> checkAppVersion(
            @Query("key") String key,
            @Query("version_code") Integer versionCode,
            @Query("package") String aPackage,
            @Query("lang") String lang,
            @Query("channel") String channel
    );
}
