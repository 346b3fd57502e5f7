/*
 * Carries one HRV reading in the same shape as the heart-rate and blood-oxygen entities: a value,
 * a Date and a raw time.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * A single HRV reading (ms).
 */
public class HrvEntity {
    private Long id;
    /**
     * A nullable Integer, while rawTime is a primitive long. setDate does not touch rawTime, so
     * both must be updated when the time changes.
     */
    private Integer hrv;
    private Date date;
    private long rawTime;

    public HrvEntity() {
    }

    public HrvEntity(Long id, Integer hrv, Date date, long rawTime) {
        this.id = id;
        this.hrv = hrv;
        this.date = date;
        this.rawTime = rawTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getHrv() {
        return hrv;
    }

    public void setHrv(Integer hrv) {
        this.hrv = hrv;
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
