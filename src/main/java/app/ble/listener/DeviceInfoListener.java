/*
 * Stores device details reported by the band and posts change events. It then hands follow-up work
 * to DeviceCommander or BandCommandManager: a firmware check after new version info, alert setup
 * when alerts are supported, and a notice once device info has been sent.
 */
package app.ble.listener;

import com.crrepa.ble.conn.listener.CRPDeviceInfoListener;
import com.dravelio.ring.RingApplication;

import app.ble.command.BandCommandManager;
import app.ble.command.DeviceCommander;
import app.settings.BandSettings;
import app.settings.DeviceInfoPrefs;
import logging.Logger;

public class DeviceInfoListener implements CRPDeviceInfoListener {
    @Override
    public void onDeviceInfoChange(String manufacturer, String version) {
        Logger.info("onDeviceInfoChange s: " + manufacturer + "  s1： " + version);
        // Manufacturer and version are stored before the firmware check runs, and the change is
        // posted before that check.
        DeviceInfoPrefs.saveManufacturer(manufacturer);
        BandSettings.saveBandVersion(version);
        RingApplication.events.deviceInfoChanged.postValue(Boolean.TRUE);
        DeviceCommander.getInstance().checkFirmwareVersion();
    }

    @Override
    public void onSupportAlertDeviceInfo(boolean support) {
        Logger.info("onSupportAlertDeviceInfo: " + support);
        DeviceInfoPrefs.saveAlertSupported(support);
        RingApplication.events.alertDeviceInfoSupported.postValue(support);
        // A false value is stored and posted, but the commander is told only when support is true.
        if (support) {
            DeviceCommander.getInstance().onAlertDeviceInfoSupported();
        }
    }

    @Override
    public void onSendDeviceInfoState(boolean state) {
        Logger.info("onSendDeviceInfoState: " + state);
        // A false state is logged and otherwise ignored.
        if (state) {
            BandCommandManager.getInstance().onDeviceInfoSent();
        }
    }
}
