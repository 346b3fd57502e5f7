/*
 * Write-only holder of one day for the advice request. The two averages are boxed, so they stay
 * null until their setters run, and the sleep list is kept by reference as given rather than
 * copied.
 */
package com.dravelio.ring.health.recovery.model;

import java.util.List;

/**
 * A day's sleeps with the lowest heart rate and mean HRV during them; either is left out when the
 * day has no reading.
 */
public class FullDaySleep {
    private List<Sleep> sleep;
    private Integer averageHeartRate;
    private Integer averageHRV;

    public void setSleep(List<Sleep> sleep) {
        this.sleep = sleep;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public void setAverageHRV(int averageHRV) {
        this.averageHRV = averageHRV;
    }
}
