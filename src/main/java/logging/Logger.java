/*
 * Static wrappers over android.util.Log at debug, info, warn and error levels. Overloads that take
 * a tag replace the default "Ring".
 */
package logging;

import android.util.Log;

/**
 * The app's log: every message goes to Android's log under one tag, or under the tag given.
 */
public final class Logger {
    private static final String TAG = "Ring";

    private Logger() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable cause) {
        Log.e(tag, msg, cause);
    }

    /**
     * Logs under the default tag together with the throwable's stack trace.
     */
    public static void errorWithCause(String msg, Throwable cause) {
        Log.e(TAG, msg, cause);
    }
}
