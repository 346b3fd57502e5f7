/*
 * Holds one blood-oxygen record as a mutable bean with a date, a readings string, int average, min
 * and max, a device address and an update date. Nothing in the class derives the summary values
 * from the string, so whoever fills the object must keep them consistent with it. Getters return
 * the fields unchanged, and toString prints them all.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingBloodOxygenEntity {
    private Long id;
    private Date date;
    private String bloodOxygenStr;
    /**
     * These three are primitive ints, so after the no-arg constructor each reads 0, and 0 cannot
     * be told apart from unset.
     */
    private int average;
    private int min;
    private int max;
    private String address;
    private Date updateDate;

    /**
     * Copies the arguments without checking that min ≤ average ≤ max. Because average, min and max
     * are all int in that order, swapped arguments still compile.
     */
    public TimingBloodOxygenEntity(Long id, Date date, String bloodOxygenStr, int average, int min, int max, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.bloodOxygenStr = bloodOxygenStr;
        this.average = average;
        this.min = min;
        this.max = max;
        this.address = address;
        this.updateDate = updateDate;
    }

    public TimingBloodOxygenEntity() {
    }

    public String getAddress() {
        return address;
    }

    public int getAverage() {
        return average;
    }

    public String getBloodOxygenStr() {
        return bloodOxygenStr;
    }

    public Date getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public void setBloodOxygenStr(String bloodOxygenStr) {
        this.bloodOxygenStr = bloodOxygenStr;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Single-quotes the two string fields; a null string still appears, as 'null'.
        return "TimingBloodOxygenEntity{" +
                "id=" + id +
                ", date=" + date +
                ", bloodOxygenStr='" + bloodOxygenStr + '\'' +
                ", average=" + average +
                ", min=" + min +
                ", max=" + max +
                ", address='" + address + '\'' +
                ", updateDate=" + updateDate +
                '}';
    }
}
