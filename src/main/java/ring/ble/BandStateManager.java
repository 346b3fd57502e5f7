/*
 * Process-wide holder of the current band and of the stored feature list. The band is built from
 * settings on first request and cached in an AtomicReference until setCurrentBand replaces it. The
 * feature list is read from BandNotificationSettings and then reused. Feature checks consult that
 * list first; when it is null or empty they fall back to firmware or fixed defaults.
 */
package ring.ble;

import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.settings.BandNotificationSettings;
import app.settings.BandSettings;

public class BandStateManager {

    private final AtomicReference<BandInfo> currentBand = new AtomicReference<>();

    /**
     * Kept after the first non-null read and never reloaded here, so later changes to the stored
     * list are not seen by this instance.
     */
    private List<Integer> featureList;

    private BandStateManager() {

    }

    public static BandStateManager getInstance() {
        return StateHolder.getInstance();
    }

    /**
     * If the factory returns null (no bound device or no matching configuration), nothing is
     * cached and the next call tries again.
     */
    public BandInfo getCurrentBand() {
        BandInfo cache = this.currentBand.get();
        if (cache == null) {
            cache = new BandFactory().createCurrentBand();
            setCurrentBand(cache);
        }
        return cache;
    }

    public BandInfo getBandInfo() {
        return getCurrentBand();
    }


    /**
     * Maps the stored MCU platform number to the OTA enum. Only two platform values are
     * recognised; any other value gives null.
     */
    public CRPOtaMcu getOtaMcu() {
        int bandMcu = BandSettings.getMcuPlatform();
        if (bandMcu == CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX.getValue()) {
            return CRPOtaMcu.PLATFORM_GOODIX;
        }
        if (bandMcu == CRPScanRecordInfo.McuPlatform.PLATFORM_BLUETRUM.getValue()) {
            return CRPOtaMcu.PLATFORM_BLUETRUM;
        }
        return null;
    }



    public boolean isCurrentMcu486() {
        BandInfo curBand = getCurrentBand();
        if (curBand == null) {
            return false;
        }
        return curBand.isMcu486();
    }

    /**
     * Without a feature list, support is inferred from the current band's protocol code. No
     * current band means unsupported.
     */
    public boolean supportsFeature8() {
        if (featureList == null) {
            featureList = BandNotificationSettings.getNotificationList();
        }
        if (featureList != null && !featureList.isEmpty()) {
            return featureList.contains(8);
        }
        BandInfo curBand = getCurrentBand();
        if (curBand == null) {
            return false;
        }
        return curBand.isNewFirmware();
    }

    public boolean supportsFeature9() {
        if (featureList == null) {
            featureList = BandNotificationSettings.getNotificationList();
        }
        if (featureList != null && !featureList.isEmpty()) {
            return featureList.contains(9);
        }
        BandInfo curBand = getCurrentBand();
        if (curBand == null) {
            return false;
        }
        return curBand.isNewFirmware();
    }

    public boolean supportsFeature(int feature) {
        if (featureList == null) {
            featureList = BandNotificationSettings.getNotificationList();
        }
        if (featureList != null && !featureList.isEmpty()) {
            return featureList.contains(feature);
        }
        return false;
    }

    /**
     * Unlike supportsFeature, an absent or empty list counts as supported here.
     */
    public boolean isFeature3Supported() {
        if (this.featureList == null) {
            this.featureList = BandNotificationSettings.getNotificationList();
        }
        List<Integer> list = this.featureList;
        if (list != null && !list.isEmpty()) {
            return this.featureList.contains(3);
        }
        return true;
    }


    public void setCurrentBand(BandInfo band) {
        currentBand.set(band);
    }


    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that thread-safe without locking.
     */
    private static abstract class StateHolder {
        private static final BandStateManager instance = new BandStateManager();

        static BandStateManager getInstance() {
            return instance;
        }
    }
}
