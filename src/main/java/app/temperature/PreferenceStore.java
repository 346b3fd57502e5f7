/*
 * Lazily builds one process-wide object over a private preferences file and gives typed reads and
 * committing writes. getInstance creates it from the application context on first use, so callers
 * never pass a context, and every settings class here goes through it. Reads go straight to
 * SharedPreferences, and each put or remove stages its change on the one shared editor and commits
 * it at once.
 */
package app.temperature;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravelio.ring.RingApplication;

/**
 * Process-wide wrapper over one private preferences file. All writes share a single editor and
 * commit each change synchronously.
 */
public class PreferenceStore {

    /**
     * Every key lives in the file with this name.
     */
    private static final String PREF_KEY_COMMON = "crp";
    private static PreferenceStore singleton;

    private SharedPreferences instance;

    /**
     * Created once in the constructor; each write stages its change on it and commits, so nothing
     * stays pending between calls.
     */
    private SharedPreferences.Editor editor;

    private PreferenceStore(Context context) {
        instance = context.getSharedPreferences(PREF_KEY_COMMON, Context.MODE_PRIVATE);
        editor = instance.edit();
    }

    /**
     * Rechecks under the class lock so that two first callers do not each build an instance.
     */
    private static void initInstance(Context context) {
        if (singleton == null) {
            synchronized (PreferenceStore.class) {
                if (singleton == null) {
                    singleton = new PreferenceStore(context);
                }
            }
        }
    }


    /**
     * Creates the instance on first use from the application context.
     */
    public static PreferenceStore getInstance() {
        // The unlocked check keeps later calls from taking the class lock.
        if (singleton == null) {
            initInstance(RingApplication.getAppContext());
        }
        return singleton;
    }

    public String getString(String key, String defaultValue) {
        // Each getter returns the default when the key is absent, and a key stored under another
        // type makes SharedPreferences throw ClassCastException.
        return instance.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return instance.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return instance.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return instance.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return instance.contains(key);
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

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        // The remove is committed too, so contains is false for the key afterwards, which is what
        // BluetoothRangeOptions.isSupported and CustomDisplayChecker.hasDisplayCustom test.
        editor.commit();
    }


}
