/*
 * Carries one heart-rate reading with its time kept twice, as a Date and as a raw long.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * A single heart-rate reading (bpm).
 */
public class HeartRateEntity {
    private Long id;
    private Integer heartRate;
    private Date date;
    /**
     * A primitive long that reads 0 until set. Nothing keeps it in step with date, so setting one
     * leaves the other as it was.
     */
    private long rawTime;

    public HeartRateEntity() {
    }

    public HeartRateEntity(Long id, Integer heartRate, Date date, long rawTime) {
        this.id = id;
        this.heartRate = heartRate;
        this.date = date;
        this.rawTime = rawTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }
}
