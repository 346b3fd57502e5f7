/*
 * Holds the four warranty values fixed by the constructor, with getters and no setters, so a
 * changed state means a new object. The warranty screen activates with status 1 and repair status
 * 0, and writes both times as yyyy-MM-dd text.
 */
package com.dravelio.ring.user.firmware.warranty;

/**
 * The ring's warranty as activated on the device server: whether it is active, from when until
 * when, and whether the ring was repaired. WarrantySettings keeps it as JSON.
 */
public class ActivationStateBean {
    private int activeStatus;
    private String activeTime;
    private String expiredTime;
    private int repairStatus;

    public ActivationStateBean(int activeStatus, String activeTime, String expiredTime, int repairStatus) {
        this.activeStatus = activeStatus;
        this.activeTime = activeTime;
        this.expiredTime = expiredTime;
        this.repairStatus = repairStatus;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public int getRepairStatus() {
        return repairStatus;
    }
}
