/*
 * Converts Celsius values for display and stores the chosen temperature unit, where 1 means
 * Fahrenheit and any other value means Celsius.
 */
package app.settings;

import android.widget.TextView;

import app.temperature.PreferenceStore;

public abstract class TemperatureSettings {
    /**
     * For example, 37 becomes 9 * 37 / 5 + 32 = 98.6.
     */
    public static float celsiusToFahrenheit(float temp) {
        return 9.0F * temp / 5.0F + 32.0F;
    }

    /**
     * For differences, not absolute temperatures: there is no +32 offset, so a 2 degree Celsius
     * change becomes 3.6.
     */
    public static float scaleCelsiusDelta(float temp) {
        return 1.8F * temp;
    }

    public static int getTempSystem() {
        return PreferenceStore.getInstance().getInt("weather_temp_system", 0);
    }

    public static boolean isFahrenheit() {
        return getTempSystem() == 1;
    }

    public static void setTempSystem(int system) {
        PreferenceStore.getInstance().putInt("weather_temp_system", system);
    }

    /**
     * Writes 0 rather than removing the key; getTempSystem reads 0 either way.
     */
    public static void resetTempSystem() {
        setTempSystem(0);
    }

    public static void setTempUnitLabel(TextView view) {
        if (isFahrenheit()) {
            view.setText("℉");
        } else {
            view.setText("℃");
        }
    }
}
