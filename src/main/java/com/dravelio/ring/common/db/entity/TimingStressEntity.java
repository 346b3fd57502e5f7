/*
 * Holds one stress record as a mutable bean with a date, a stress string, int average, min and
 * max, a device address, an update date and four int category values. Every numeric field is
 * primitive, so a record built with the no-arg constructor reads 0 for each of them rather than
 * null. The class computes nothing. It neither derives the categories or summary values from the
 * string nor checks them against one another.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

public class TimingStressEntity {
    private Long id;
    private Date date;
    private String stressStr;
    /**
     * Primitive ints with no range checks; the class does not enforce min ≤ average ≤ max.
     */
    private int average;
    private int min;
    private int max;
    private String address;
    private Date updateDate;
    /**
     * This and the three category fields below are separate ints; no method here sums them or ties
     * them to average.
     */
    private int relaxed;//放松

    private int normal;//一般
    private int medium;//中等
    private int stressed;//压力大

    /**
     * Takes twelve positional arguments, eight of them int (average, min, max, then the four
     * categories after updateDate). Misordered values compile and land in the wrong fields.
     */
    public TimingStressEntity(Long id, Date date, String stressStr, int average, int min, int max, String address, Date updateDate, int relaxed, int normal, int medium, int stressed) {
        this.id = id;
        this.date = date;
        this.stressStr = stressStr;
        this.average = average;
        this.min = min;
        this.max = max;
        this.address = address;
        this.updateDate = updateDate;
        this.relaxed = relaxed;
        this.normal = normal;
        this.medium = medium;
        this.stressed = stressed;
    }

    public TimingStressEntity() {
    }

    public String getAddress() {
        return address;
    }

    public int getAverage() {
        return average;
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

    public int getMedium() {
        return medium;
    }

    public int getMin() {
        return min;
    }

    public int getNormal() {
        return normal;
    }

    public int getRelaxed() {
        return relaxed;
    }

    public String getStressStr() {
        return stressStr;
    }

    public int getStressed() {
        return stressed;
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

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setRelaxed(int relaxed) {
        this.relaxed = relaxed;
    }

    public void setStressStr(String stressStr) {
        this.stressStr = stressStr;
    }

    public void setStressed(int stressed) {
        this.stressed = stressed;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints every field, with the four category values last.
        return "TimingStressEntity{" +
                "id=" + id +
                ", date=" + date +
                ", stressStr='" + stressStr + '\'' +
                ", average=" + average +
                ", min=" + min +
                ", max=" + max +
                ", address='" + address + '\'' +
                ", updateDate=" + updateDate +
                ", relaxed=" + relaxed +
                ", normal=" + normal +
                ", medium=" + medium +
                ", stressed=" + stressed +
                '}';
    }
}
