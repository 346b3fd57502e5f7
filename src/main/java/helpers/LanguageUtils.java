/*
 * Returns the language code of the first locale in the resources' configuration, e.g. "en" for
 * English (US).
 */
package helpers;

import android.content.Context;

/** The language the app's resources are shown in. */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
