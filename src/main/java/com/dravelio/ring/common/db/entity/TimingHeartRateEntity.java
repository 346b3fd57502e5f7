/*
 * Holds one heart-rate record as a mutable bean with a date, a heart-rate string, min, max and
 * average values, five count fields, a device address and an update date. Every numeric field is a
 * boxed Integer and every getter returns its field as stored, so any of them can hand a caller
 * null. No method computes the summary values or counts from the heart-rate string or checks that
 * they agree with it. Whoever fills the object through the constructor or setters owns that
 * consistency.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingHeartRateEntity {
    private Long id;
    private Date date;
    /**
     * Stored and returned untouched; nothing in this class parses it.
     */
    private String heartRate;
    private Integer minHeartRate;
    private Integer maxHeartRate;
    private Integer average;
    /**
     * The five counts are independent boxed fields; no method here sums them or checks them
     * against the heart-rate string.
     */
    private Integer lightCount;
    private Integer weightCount;
    private Integer aerobicCount;
    private Integer anaerobicCount;
    private Integer maxCount;
    private String address;
    private Date updateDate;

    /**
     * Copies all thirteen arguments without checks. Eight consecutive parameters are Integer (min,
     * max and average, then the five counts), so a misordered call compiles and silently puts
     * values in the wrong fields.
     */
    public TimingHeartRateEntity(Long id, Date date, String heartRate, Integer minHeartRate, Integer maxHeartRate, Integer average, Integer lightCount, Integer weightCount, Integer aerobicCount, Integer anaerobicCount, Integer maxCount, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.heartRate = heartRate;
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.average = average;
        this.lightCount = lightCount;
        this.weightCount = weightCount;
        this.aerobicCount = aerobicCount;
        this.anaerobicCount = anaerobicCount;
        this.maxCount = maxCount;
        this.address = address;
        this.updateDate = updateDate;
    }

    /**
     * Leaves every field null, so each getter returns null until its setter runs.
     */
    public TimingHeartRateEntity() {
    }

    public String getAddress() {
        return address;
    }

    public Integer getAerobicCount() {
        return aerobicCount;
    }

    public Integer getAnaerobicCount() {
        return anaerobicCount;
    }

    public Integer getAverage() {
        return average;
    }

    public Date getDate() {
        return date;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public Long getId() {
        return id;
    }

    public Integer getLightCount() {
        return lightCount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public Integer getMinHeartRate() {
        return minHeartRate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public Integer getWeightCount() {
        return weightCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAerobicCount(Integer aerobicCount) {
        this.aerobicCount = aerobicCount;
    }

    public void setAnaerobicCount(Integer anaerobicCount) {
        this.anaerobicCount = anaerobicCount;
    }

    public void setAverage(Integer average) {
        this.average = average;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLightCount(Integer lightCount) {
        this.lightCount = lightCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(Integer minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setWeightCount(Integer weightCount) {
        this.weightCount = weightCount;
    }

    @Override
    public String toString() {
        // Prints every field raw, with nulls shown as "null" and the two strings in single quotes.
        return "TimingHeartRateEntity{" +
                "id=" + id +
                ", date=" + date +
                ", heartRate='" + heartRate + '\'' +
                ", minHeartRate=" + minHeartRate +
                ", maxHeartRate=" + maxHeartRate +
                ", average=" + average +
                ", lightCount=" + lightCount +
                ", weightCount=" + weightCount +
                ", aerobicCount=" + aerobicCount +
                ", anaerobicCount=" + anaerobicCount +
                ", maxCount=" + maxCount +
                ", address='" + address + '\'' +
                ", updateDate=" + updateDate +
                '}';
    }
}
