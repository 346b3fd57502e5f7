/*
 * Holds one temperature record as a mutable bean with a date, a temperature string, Float average,
 * max and min, a device address and an update date. Getters and setters pass values through
 * unchanged, so the boxed Float fields can be null. No method derives the summary values from the
 * string or checks them against it.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingTemperatureEntity {
    private Long id;
    private Date date;
    private String temperatureStr;
    /**
     * Boxed Floats, so each is null until set and its getter returns that null.
     */
    private Float average;
    private Float max;
    private Float min;
    private String address;
    private Date updateDate;

    /**
     * Takes average, max and min in that order, the same as TimingHrvEntity but different from the
     * blood-oxygen and stress entities. All three are Float, so a swapped call compiles.
     */
    public TimingTemperatureEntity(Long id, Date date, String temperatureStr, Float average, Float max, Float min, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.temperatureStr = temperatureStr;
        this.average = average;
        this.max = max;
        this.min = min;
        this.address = address;
        this.updateDate = updateDate;
    }

    /**
     * Leaves every field null.
     */
    public TimingTemperatureEntity() {
    }

    public String getAddress() {
        return address;
    }

    public Float getAverage() {
        return average;
    }

    public Date getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public Float getMax() {
        return max;
    }

    public Float getMin() {
        return min;
    }

    public String getTemperatureStr() {
        return temperatureStr;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public void setMin(Float min) {
        this.min = min;
    }

    public void setTemperatureStr(String temperatureStr) {
        this.temperatureStr = temperatureStr;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints the fields raw, with max before min and the two strings quoted.
        return "TimingTemperatureEntity{" +
                "id=" + id +
                ", date=" + date +
                ", temperatureStr='" + temperatureStr + '\'' +
                ", average=" + average +
                ", max=" + max +
                ", min=" + min +
                ", address='" + address + '\'' +
                ", updateDate=" + updateDate +
                '}';
    }
}
