package appupdate;

import io.reactivex.Observable;

import y8.f_2;
import y8.t_2;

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
    @f_2("check-updates/android")
    Observable<AppVersion> checkAppVersion(
            @t_2("key") String key,
            @t_2("version_code") Integer versionCode,
            @t_2("package") String aPackage,
            @t_2("lang") String lang,
            @t_2("channel") String channel
    );
}
