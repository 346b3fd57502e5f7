/*
 * Holds what the app knows about one band: names, firmware type and name, MCU platform, ring and
 * hardware versions, a UI selection flag and a band type used for pictures. Subclasses answer the
 * feature questions and load the band image. The firmware key and protocol code are derived on
 * request from whichever firmware fields are set, with fallbacks to BandSettings. Two instances
 * are equal when their display names match, whatever their other fields hold.
 */
package ring.ble;

import android.text.TextUtils;
import android.widget.ImageView;

import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

import app.settings.BandSettings;
import app.util.FirmwareNameCodec;

public abstract class BandInfo {

    private boolean selected;

    private int bandType;
    private String broadcastName;
    private String displayName;
    private String firmwareType;
    private String firmwareName;

    private CRPScanRecordInfo.McuPlatform mcuPlatform;

    private int ringType;

    private int hardwareVersion;

    public BandInfo(String broadcastName, String displayName) {
        this.broadcastName = broadcastName;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public int getBandType() {
        return bandType;
    }


    /**
     * Resolution order is an explicit firmware type, then the type decoded from the firmware name,
     * then the type saved in BandSettings, which may itself be empty.
     */
    public String getFirmwareKey() {
        if (!TextUtils.isEmpty(firmwareType)) {
            return firmwareType;
        }

        String type = FirmwareNameCodec.toFirmwareType(getFirmwareName());
        if (TextUtils.isEmpty(type)) {
            return BandSettings.getBandFirmwareType();
        }
        return type;
    }

    public String getFirmwareName() {
        return firmwareName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof BandInfo) {
            // TextUtils.equals treats two null display names as equal.
            return TextUtils.equals(getDisplayName(), ((BandInfo) obj).getDisplayName());
        } else {
            return false;
        }
    }

    /**
     * When the codec yields 0 for the firmware name, the code becomes 172. Since isNewFirmware
     * compares against 0xA1 (161), a band whose firmware name gives no code counts as new
     * firmware.
     */
    public int getProtocolCode() {
        int code = FirmwareNameCodec.toMcuCode(getFirmwareName());
        if (code == 0) {
            code = 172;
        }
        return code;
    }


    public boolean isNewFirmware() {
        return getProtocolCode() >= 0xA1;
    }

    public CRPScanRecordInfo.McuPlatform getMcuPlatform() {
        return mcuPlatform;
    }

    public int getRingType() {
        return ringType;
    }

    @Override
    public int hashCode() {
        // Hashes only the display name, matching equals; this needs a non-null display name.
        return getDisplayName().hashCode();
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public boolean isSelected() {
        return selected;
    }

    public abstract boolean isMcu486();

    public abstract boolean supportsDailyTag();

    public abstract boolean supportsFeature1();

    public abstract boolean supportsInsight();

    public abstract boolean supportsRecovery();

    public abstract boolean supportsBloodPressure();

    public abstract boolean supportsReminderToMove();

    public abstract void loadImage(ImageView imageView, int bandType);


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBandType(int bandType) {
        this.bandType = bandType;
    }


    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }

    public void setFirmwareName(String firmwareName) {
        this.firmwareName = firmwareName;
    }

    public void setMcuPlatform(CRPScanRecordInfo.McuPlatform mcuPlatform) {
        this.mcuPlatform = mcuPlatform;
    }

    public void setRingType(int ringType) {
        this.ringType = ringType;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }
}
