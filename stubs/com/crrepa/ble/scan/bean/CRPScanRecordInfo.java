package com.crrepa.ble.scan.bean;

/** Stand-in for the ring SDK's scan record (see CRPBleClient): what a ring in range advertises. */
public class CRPScanRecordInfo {
    public enum McuPlatform {
        PLATFORM_GOODIX(1), PLATFORM_BLUETRUM(2);

        private final int value;

        McuPlatform(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String firmwareType;
    private final McuPlatform mcuPlatform;
    private final int color;
    private final int size;

    public CRPScanRecordInfo(String firmwareType, McuPlatform mcuPlatform, int color, int size) {
        this.firmwareType = firmwareType;
        this.mcuPlatform = mcuPlatform;
        this.color = color;
        this.size = size;
    }

    public String getFirmwareType() {
        return firmwareType;
    }

    public McuPlatform getMcuPlatform() {
        return mcuPlatform;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }
}
