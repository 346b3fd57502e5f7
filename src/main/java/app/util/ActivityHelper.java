package app.util;

/**
 * The app's one ActivityHelper. Its members (onBindCancelled, unbindDevice, onSettingChanged,
 * onUserInteraction, prepare, startTracking) act on the ring and the app's settings: the area that
 * owns each caller adds it here.
 */
public final class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }
}
