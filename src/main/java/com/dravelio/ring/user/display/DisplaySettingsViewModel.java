/*
 * Holds the display settings for DisplaySettingsActivity as three observable values:
 * screen-off-time text, brightness text and a screen-enabled flag. Each load method reads the
 * stored setting and publishes it, turning stored indexes into entries of a string array. Each
 * save method stores the choice, publishes it and sends the matching byte to the ring through
 * DeviceCommander. Turning the screen on resets the display time to its first option; turning it
 * off sends ScreenSettings.toByte(0) as the display time.
 */
package com.dravelio.ring.user.display;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.common.event.EventLiveData;
import com.tomfitpro.ring.R;

import app.settings.BrightnessPrefs;
import app.settings.ScreenSettings;

import app.ble.command.DeviceCommander;

import logging.Logger;

public class DisplaySettingsViewModel extends AndroidViewModel {
    private final EventLiveData<String> displayTimeData = new EventLiveData<>();
    private final EventLiveData<String> brightnessData = new EventLiveData<>();

    private final EventLiveData<Boolean> screenEnableData = new EventLiveData<>();

    public DisplaySettingsViewModel(Application application) {
        super(application);

    }


    public EventLiveData<String> getBrightnessLiveData() {
        return brightnessData;
    }

    /**
     * The stored index is used without a range check, so it has to lie within the brightness
     * array.
     */
    public void loadBrightness() {
        String[] brightnessArray = getApplication().getResources()
                .getStringArray(R.array.display_settings_brightness);
        int index = BrightnessPrefs.getBrightnessIndex();
        Logger.info("setBrightnessData brightness: " + brightnessArray[index]);
        brightnessData.setValue(brightnessArray[index]);
    }

    public void saveBrightness(int index, String selectedText) {
        // Persists first, then publishes the text the dialog chose, and only then converts the
        // index to a device level and sends it.
        BrightnessPrefs.setBrightnessIndex(index);
        brightnessData.setValue(selectedText);

        byte level = BrightnessPrefs.toBrightnessLevel(index);
        DeviceCommander.getInstance().sendBrightness(level);
    }


    public EventLiveData<String> getDisplayTimeLiveData() {
        return displayTimeData;
    }

    /**
     * As with brightness, the stored off-screen index is used directly as the array position.
     */
    public void loadDisplayTime() {
        String[] displayTimeArray = getApplication().getResources()
                .getStringArray(R.array.display_settings_display_time);
        int index = ScreenSettings.getOffScreenTime();
        Logger.info("setDisplayTimeData displayTime: " + displayTimeArray[index]);
        displayTimeData.setValue(displayTimeArray[index]);
    }

    public void saveDisplayTime(int index, String selectedText) {
        ScreenSettings.setOffScreenTime(index);
        displayTimeData.setValue(selectedText);

        // The index, not the text, decides the byte sent; the text is only for display.
        byte offScreenTime = ScreenSettings.getOffScreenTimeByte(index);
        DeviceCommander.getInstance().sendDisplayTime(offScreenTime);
    }


    public EventLiveData<Boolean> getScreenEnableLiveData() {
        return screenEnableData;
    }

    public void loadScreenEnable() {
        boolean enabled = ScreenSettings.isScreenEnabled();
        Logger.info("DisplaySettingsViewModel setScreenEnableData screenEnable: " + enabled);
        screenEnableData.setValue(enabled);
    }

    /**
     * Publishing the flag makes the activity refresh the switch and the dependent rows.
     */
    public void saveScreenEnable(boolean enabled) {
        ScreenSettings.setScreenEnabled(enabled);
        screenEnableData.setValue(enabled);

        // Enabling runs the full display-time save with option 0, so the stored index, the shown
        // text and the device all move to the first entry.
        if (enabled) {
            String[] displayTimeArray = getApplication().getResources()
                    .getStringArray(R.array.display_settings_display_time);
            saveDisplayTime(0,displayTimeArray[0]);
        }else {
            // Disabling sends a zero-based time byte but leaves the stored off-screen index
            // unchanged.
            byte offScreenTime = ScreenSettings.toByte(0);
            DeviceCommander.getInstance().sendDisplayTime(offScreenTime);
        }
    }
}
