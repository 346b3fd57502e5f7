/*
 * Applies display settings reported by the band: auto lock, brightness and display features. Each
 * changes the stored settings and then posts the same displaySettingsChanged event. The
 * supported-features callback only posts that event.
 */
package app.ble.listener;

import com.crrepa.ble.conn.listener.CRPDisplayListener;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.dravelio.ring.RingApplication;

import java.util.List;
import java.util.Objects;

import app.settings.BrightnessPrefs;
import app.settings.CustomDisplayChecker;
import app.settings.ScreenSettings;
import app.util.JsonUtils;
import logging.Logger;

public class DisplayListener implements CRPDisplayListener {
    @Override
    public void onAutoLock(int offScreenTime) {
        Logger.info("BandDisplaySettingListener onAutoLock i: " + offScreenTime);
        // Zero means auto lock is off. This branch keeps the stored off-screen time.
        if (offScreenTime == 0) {
            ScreenSettings.setScreenEnabled(false);
        } else {
            // The raw off-screen time is converted to its position among ScreenSettings' options,
            // and that index, not the raw value, is stored.
            int index = ScreenSettings.indexOfOffScreenTime(offScreenTime);
            ScreenSettings.setOffScreenTime(index);
            ScreenSettings.setScreenEnabled(true);
        }
        RingApplication.events.displaySettingsChanged.postValue(Boolean.TRUE);
    }

    @Override
    public void onBrightness(int brightness) {
        Logger.info("BandDisplaySettingListener onBrightness i:" + brightness);
        // As with the off-screen time, brightness is stored as an index into BrightnessPrefs'
        // levels.
        int index = BrightnessPrefs.indexOfBrightness(brightness);
        BrightnessPrefs.setBrightnessIndex(index);
        RingApplication.events.displaySettingsChanged.postValue(Boolean.TRUE);
    }

    @Override
    public void onDisplayFeature(List<CRPDisplayFeature> crpDisplayFeatures) {
        // A null or empty list returns without posting any event.
        if (Objects.isNull(crpDisplayFeatures) || crpDisplayFeatures.size() <= 0) {
            return;
        }

        Logger.info("BandDisplaySettingListener onDisplayFeature list:" + JsonUtils.toJson(crpDisplayFeatures));
        // Only the last feature in the list is used.
        CRPDisplayFeature display = crpDisplayFeatures.get(crpDisplayFeatures.size() - 1);
        int customDisplay = CustomDisplayChecker.getCustomDisplay(display);
        // A result of -1 or less means no custom display, so nothing is saved, but the event is
        // still posted.
        if (customDisplay > -1) {
            Logger.info("BandDisplaySettingListener saveDisplayCustom:" + customDisplay);
            CustomDisplayChecker.saveCustomDisplay(customDisplay);
        }

        RingApplication.events.displaySettingsChanged.postValue(Boolean.TRUE);
    }

    @Override
    public void onSupportDisplayFeature(List<CRPDisplayFeature> crpDisplayFeatures) {
        // A null or empty list returns early. Otherwise the features are only counted for the log
        // and not stored.
        if (Objects.isNull(crpDisplayFeatures) || crpDisplayFeatures.size() <= 0) {
            return;
        }

        Logger.info("BandDisplaySettingListener onSupportDisplayFeature list:" + crpDisplayFeatures.size());
        RingApplication.events.displaySettingsChanged.postValue(Boolean.TRUE);
    }
}
