/*
 * Carries one skin-temperature reading and the Date it was taken.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * A single skin-temperature reading (degrees Celsius).
 */
public class TemperatureEntity {
    private Long id;
    private Date date;
    /**
     * Primitive float, so an unset reading is 0.0 rather than null. A missing reading therefore
     * cannot be told apart from a real zero.
     */
    private float temp;

    public TemperatureEntity() {
    }

    public TemperatureEntity(Long id, Date date, float temp) {
        this.id = id;
        this.date = date;
        this.temp = temp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }
}
