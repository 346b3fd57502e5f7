/*
 * Reads the switch from MenstrualSettings on every call, so the answer always follows the stored
 * setting.
 */
package cycle;

import app.settings.MenstrualSettings;

/** The menstrual cycle's state for the Today card. */
public abstract class CycleUtils {
    /** The cycle calendar opens once the cycle is switched on; before that, its guide. */
    public static boolean isCalendarEnabled() {
        return MenstrualSettings.isMenstrualCycleEnabled();
    }
}
