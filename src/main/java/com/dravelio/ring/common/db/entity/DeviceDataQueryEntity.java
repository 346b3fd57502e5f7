/*
 * Tracks, for one history day keyed by days, one Boolean flag per kind of ring data. Each flag is
 * written through its setter once that kind has arrived and read back one flag at a time, so the
 * record shows which kinds are already in.
 */
package com.dravelio.ring.common.db.entity;

/**
 * For one history day (days is the day key), which kinds of data the ring has already sent.
 */
public class DeviceDataQueryEntity {
    private Long id;
    /**
     * A Long key, not a Date. Records for one day are matched only by this value, and nothing here
     * rejects a second record with the same key.
     */
    private Long days;
    /**
     * Every flag is a Boolean object rather than a boolean. A record from the no-argument
     * constructor therefore has all flags null, and a test such as if (getSteps()) throws
     * NullPointerException on unboxing, while Boolean.TRUE.equals(getSteps()) does not.
     */
    private Boolean action;
    private Boolean bloodOxygen;
    private Boolean heartRate;
    private Boolean hrv;
    private Boolean steps;
    private Boolean stepsDetails;
    private Boolean stress;
    private Boolean bodyTemperature;

    public DeviceDataQueryEntity() {
    }

    /**
     * The flags are taken in field order: action, bloodOxygen, heartRate, hrv, steps,
     * stepsDetails, stress, bodyTemperature. All eight share one type, so two swapped arguments
     * still compile and land in the wrong flags.
     */
    public DeviceDataQueryEntity(Long id, Long days, Boolean action, Boolean bloodOxygen, Boolean heartRate, Boolean hrv, Boolean steps, Boolean stepsDetails, Boolean stress, Boolean bodyTemperature) {
        this.id = id;
        this.days = days;
        this.action = action;
        this.bloodOxygen = bloodOxygen;
        this.heartRate = heartRate;
        this.hrv = hrv;
        this.steps = steps;
        this.stepsDetails = stepsDetails;
        this.stress = stress;
        this.bodyTemperature = bodyTemperature;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDays() {
        return days;
    }

    public void setDays(Long days) {
        this.days = days;
    }

    public Boolean getAction() {
        return action;
    }

    public void setAction(Boolean action) {
        this.action = action;
    }

    public Boolean getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(Boolean bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public Boolean getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Boolean heartRate) {
        this.heartRate = heartRate;
    }

    public Boolean getHrv() {
        return hrv;
    }

    public void setHrv(Boolean hrv) {
        this.hrv = hrv;
    }

    public Boolean getSteps() {
        return steps;
    }

    public void setSteps(Boolean steps) {
        this.steps = steps;
    }

    public Boolean getStepsDetails() {
        return stepsDetails;
    }

    public void setStepsDetails(Boolean stepsDetails) {
        this.stepsDetails = stepsDetails;
    }

    public Boolean getStress() {
        return stress;
    }

    public void setStress(Boolean stress) {
        this.stress = stress;
    }

    public Boolean getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(Boolean bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }
}
