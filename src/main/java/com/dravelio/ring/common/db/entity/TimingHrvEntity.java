/*
 * Holds one HRV record as a mutable bean with a date, an HRV string, Float average, max and min, a
 * device address and an update date. Getters and setters pass values through unchanged, so the
 * boxed Float fields can be null. Nothing derives the summary values from the string or checks
 * them against it.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingHrvEntity {

    private Long id;
    private Date date;
    private String hrvStr;
    /**
     * Boxed Floats, so each stays null until set and its getter returns that null.
     */
    private Float average;
    private Float max;
    private Float min;
    private String address;
    private Date updateDate;

    public TimingHrvEntity() {
    }

    /**
     * Takes average, max and min in that order, unlike TimingBloodOxygenEntity, which takes min
     * before max. All three are Float, so a swapped call compiles.
     */
    public TimingHrvEntity(Long id, Date date, String hrvStr, Float average, Float max, Float min, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.hrvStr = hrvStr;
        this.average = average;
        this.max = max;
        this.min = min;
        this.address = address;
        this.updateDate = updateDate;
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

    public String getHrvStr() {
        return hrvStr;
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

    public void setHrvStr(String hrvStr) {
        this.hrvStr = hrvStr;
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

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Lists max before min, following the field order.
        return "TimingHrvEntity{" +
                "id=" + id +
                ", date=" + date +
                ", hrvStr='" + hrvStr + '\'' +
                ", average=" + average +
                ", max=" + max +
                ", min=" + min +
                ", address='" + address + '\'' +
                ", updateDate=" + updateDate +
                '}';
    }
}
