package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * Process-wide wrapper over one private preferences file. All writes share a single editor and
 * commit each change synchronously.
 */
public class PrefsHelper {

    private static final String PREF_KEY_COMMON = "crp";
    private static PrefsHelper singleton;

    private SharedPreferences instance;

    private SharedPreferences.Editor editor;

    private PrefsHelper(Context context) {
        instance = context.getSharedPreferences(PREF_KEY_COMMON, Context.MODE_PRIVATE);
        editor = instance.edit();
    }

    /**
     * Rechecks under the class lock so that two first callers do not each build an instance.
     */
    private static void initInstance(Context context) {
        if (singleton == null) {
            synchronized (PrefsHelper.class) {
                if (singleton == null) {
                    singleton = new PrefsHelper(context);
                }
            }
        }
    }


    /**
     * Creates the instance on first use from the application context.
     */
    public static PrefsHelper getInstance() {
        if (singleton == null) {
            initInstance(AppContextHolder.getContext());
        }
        return singleton;
    }

    public String getString(String key, String defaultValue) {
        return instance.getString(key, defaultValue);
    }


    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit() writes to disk before returning, unlike apply().
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }


}
