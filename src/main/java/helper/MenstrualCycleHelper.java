/*
 * Sends the ring one on or off command through the shared DeviceCommander; nothing is stored on
 * the phone.
 */
package helper;

import android.app.Application;

import app.ble.command.DeviceCommander;

/** Turns the ring's menstrual-cycle tracking on or off (the other-settings switch). */
public abstract class MenstrualCycleHelper {
    public static void enable() {
        DeviceCommander.getInstance().sendMenstrualCycle(true);
    }

    public static void disable(Application application) {
        DeviceCommander.getInstance().sendMenstrualCycle(false);
    }
}
