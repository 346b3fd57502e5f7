/*
 * Holds one step record as a mutable bean with a date, a steps string, an int timeInterval, a
 * device address and an update date. Fields are returned exactly as set. The class neither parses
 * the steps string nor uses timeInterval in any computation.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingStepsEntity {
    private Long id;
    private Date date;
    private String steps;
    /**
     * Primitive, so it reads 0 after the no-arg constructor.
     */
    private int timeInterval;
    private String address;
    private Date updateDate;

    public TimingStepsEntity() {

    }

    /**
     * Copies each argument into its field without validation; null strings and dates are kept as
     * given.
     */
    public TimingStepsEntity(Long id, Date date, String steps, int timeInterval, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.steps = steps;
        this.timeInterval = timeInterval;
        this.address = address;
        this.updateDate = updateDate;
    }

    public String getAddress() {
        return address;
    }

    public Date getDate() {
        return date;
    }

    public Long getId() {
        return id;
    }

    public String getSteps() {
        return steps;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints the fields raw, quoting the two strings; null values appear as "null".
        return "TimingStepsEntity{" +
                "id=" + id +
                ", date=" + date +
                ", steps='" + steps + '\'' +
                ", timeInterval=" + timeInterval +
                ", address='" + address + '\'' +
                ", updateDate=" + updateDate +
                '}';
    }
}
