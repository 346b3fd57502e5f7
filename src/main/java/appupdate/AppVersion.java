/*
 * Holds the update server's answer. There are no setters or constructor arguments, so fields are
 * filled only by reflection, as Gson does.
 */
package appupdate;

/**
 * The update server's newest release for the app's package and channel: its version, where to
 * download it, and its notes in the asked language.
 */
public class AppVersion {
    private int versionCode;
    private String versionName;
    private String url;
    private String description;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // The description is left out of this text.
        return "AppVersion{versionCode=" + versionCode + ", versionName=" + versionName + ", url=" + url + "}";
    }
}
