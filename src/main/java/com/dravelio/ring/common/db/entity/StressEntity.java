/*
 * Holds one stress reading as a mutable bean made of an Integer id, a Date, an Integer stress
 * value and a primitive long rawTime. Getters return the fields as stored, nulls included. rawTime
 * reads 0 when the object is built with the no-arg constructor.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class StressEntity {

    private Integer id;
    private Date date;
    private Integer stress;
    private long rawTime;

    public StressEntity(){}

    public StressEntity(Integer id, Date date, Integer stress, long rawTime) {
        this.id = id;
        this.date = date;
        this.stress = stress;
        this.rawTime = rawTime;
    }

    public Date getDate() {
        return date;
    }

    public Integer getId() {
        return id;
    }

    public long getRawTime() {
        return rawTime;
    }

    public Integer getStress() {
        return stress;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    public void setStress(Integer stress) {
        this.stress = stress;
    }
}
