/*
 * Builds a RingBandInfo for a ring from its names, a firmware type and color values, using the
 * stored band configuration that matches the firmware type. createCurrentBand reads those inputs
 * from BandSettings for the bound device and delegates to createBandInfo. Either path returns null
 * when required input or a matching configuration is missing.
 */
package ring.ble;

import android.text.TextUtils;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import java.util.List;

import app.data.proxy.BandConfigRepository;
import logging.Logger;
import app.settings.BandSettings;
import app.util.FirmwareNameCodec;

public class BandFactory {

    public BandFactory() {
        init();
    }

    private void init() {
    }

    /**
     * Returns null when either name or the type is empty, or when no configuration matches the
     * type. The firmware name always comes from the stored band version, whatever the arguments
     * are.
     */
    public BandInfo createBandInfo(String broadcastName, String displayName, String firmwareType, int deviceColor, int colorByHr) {
        if (TextUtils.isEmpty(broadcastName) || TextUtils.isEmpty(firmwareType)) {
            Logger.error("convert broadcastName or firmwareType is empty");
            return null;
        }
        BandConfigRepository configRepository = new BandConfigRepository();
        List<BandConfigEntity> configEntities = configRepository.getAllConfigs();
        for (BandConfigEntity configEntity : configEntities) {
            Logger.debug("configEntity = " + configEntity.toString());
        }

        BandConfigEntity configEntity = null;
        if (!TextUtils.isEmpty(firmwareType)) {
            configEntity = configRepository.getByFirmwareType(firmwareType);
        } else if (!TextUtils.isEmpty(broadcastName)) {
            configEntity = configRepository.getByBroadcastName(broadcastName);
        }
        if (configEntity == null) {
            Logger.error("configEntity is null");
            return null;
        }
        BandInfo bandInfo = new RingBandInfo(broadcastName, displayName, configEntity);
        bandInfo.setFirmwareName(BandSettings.getBandVersion());
        // A positive colorByHr overrides deviceColor and is shifted down by one: colorByHr 3 gives
        // band type 2, while 0 keeps deviceColor.
        int bandType = deviceColor;
        if (colorByHr > 0) {
            bandType = colorByHr - 1;
        }
        bandInfo.setBandType(bandType);
        return bandInfo;
    }


    public BandInfo createCurrentBand() {
        String boundDeviceName = BandSettings.getBoundDeviceName();
        if (TextUtils.isEmpty(boundDeviceName)) {
            return null;
        }
        // A stored firmware version wins: its type is derived through FirmwareNameCodec. The
        // separately stored type is used only when no version is saved.
        final String bandFirmware = BandSettings.getBandVersion();
        String firmwareType;
        if (TextUtils.isEmpty(bandFirmware)) {
            firmwareType = BandSettings.getBandFirmwareType();
        } else {
            firmwareType = FirmwareNameCodec.toFirmwareType(bandFirmware);
        }
        // The stored MAC address is passed as the display name, so equals and hashCode of the
        // result follow that address. colorByHr 0 means the stored device color becomes the band
        // type.
        return createBandInfo(boundDeviceName, BandSettings.getMacAddress(), firmwareType, BandSettings.getDeviceColor(), 0);
    }

}
