/*
 * Carries one blood-oxygen reading with its time held twice, as a Date and as a raw long. It is
 * built whole by the constructor or field by field through setters.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * A single blood-oxygen reading (percent).
 */
public class BloodOxygenEntity {
    private Long id;
    /**
     * Integer, so an entity from the no-argument constructor keeps this null until set, while
     * rawTime reads 0.
     */
    private Integer bloodOxygen;
    private Date date;
    private long rawTime;

    public BloodOxygenEntity() {
    }

    public BloodOxygenEntity(Long id, Integer bloodOxygen, Date date, long rawTime) {
        this.id = id;
        this.bloodOxygen = bloodOxygen;
        this.date = date;
        this.rawTime = rawTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(Integer bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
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
