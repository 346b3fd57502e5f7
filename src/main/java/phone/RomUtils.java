/*
 * Compares Build.MANUFACTURER to one maker name, ignoring case.
 */
package phone;

import android.os.Build;

public abstract class RomUtils {
    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
