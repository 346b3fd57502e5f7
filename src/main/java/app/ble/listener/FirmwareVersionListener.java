/*
 * Both callbacks overwrite the one stored firmware record and post on firmwareVersionEvent, so
 * after a check the stored value and the posted one agree.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPFirmwareVersionInfo;
import com.crrepa.ble.conn.listener.CRPFirmwareVersionListener;
import com.dravelio.ring.RingApplication;

import app.settings.BandSettings;
import app.util.JsonUtils;

/**
 * The firmware check's answer: a newer firmware is kept, for the user tab's badge and upgrade
 * dialog, and posted; none clears what was kept.
 */
public class FirmwareVersionListener implements CRPFirmwareVersionListener {
    @Override
    public void onNewFirmwareVersion(CRPFirmwareVersionInfo info) {
        // Kept as JSON so the badge and dialog can rebuild the info later without asking the ring
        // again.
        BandSettings.saveFirmwareVersionInfo(JsonUtils.toJson(info));
        RingApplication.events.firmwareVersionEvent.postValue(info);
    }

    @Override
    public void onLatestVersion() {
        BandSettings.saveFirmwareVersionInfo("");
        RingApplication.events.firmwareVersionEvent.postValue(null);
    }
}
