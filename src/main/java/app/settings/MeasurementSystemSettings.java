/*
 * Keeps the unit system as 0 or 1, where 1 is imperial according to isImperial. Invalid values are
 * ignored on write and read back as 0, and syncMeasurementSystem sets the system from the region.
 */
package app.settings;

import com.dravelio.ring.RingApplication;

import utils.ChannelUtils;
import app.temperature.PreferenceStore;

public abstract class MeasurementSystemSettings {
    public static int getMeasurementSystem() {
        // A stored value other than 0 or 1 is treated as 0.
        int measurementSystem = PreferenceStore.getInstance().getInt("measurement_system", 0);
        if (isValidSystem(measurementSystem)) {
            return measurementSystem;
        }
        return 0;
    }

    public static boolean isImperial() {
        return getMeasurementSystem() == 1;
    }

    private static boolean isValidSystem(int system) {
        return system == 0 || system == 1;
    }

    public static void setMeasurementSystem(int system) {
        if (isValidSystem(system)) {
            PreferenceStore.getInstance().putInt("measurement_system", system);
        }
    }

    /**
     * Stores the region's system and also publishes it on RingApplication.events.measurementSystem
     * so observers see the change; the two branches do the store and the publish in opposite
     * order.
     */
    public static void syncMeasurementSystem() {
        if (ChannelUtils.isImperialRegion()) {
            setMeasurementSystem(1);
            RingApplication.events.measurementSystem.setValue(1);
        } else {
            RingApplication.events.measurementSystem.setValue(0);
            setMeasurementSystem(0);
        }
    }
}
