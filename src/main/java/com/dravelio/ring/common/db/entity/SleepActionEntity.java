/*
 * Stores one day's sleep actions as a single String, with an address and the time the record was
 * last updated.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The sleep actions of one day as the ring reports them.
 */
public class SleepActionEntity {
    private Long id;
    private Date date;
    /**
     * The actions are kept as one String. Nothing here parses it, so its format is fixed by the
     * code that writes and reads it.
     */
    private String actionStr;
    private String address;
    /**
     * Separate from date: date names the day, and updateDate holds whatever the last writer put
     * there. No setter here changes it on its own.
     */
    private Date updateDate;

    public SleepActionEntity() {
    }

    public SleepActionEntity(Long id, Date date, String actionStr, String address, Date updateDate) {
        this.id = id;
        this.date = date;
        this.actionStr = actionStr;
        this.address = address;
        this.updateDate = updateDate;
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

    public String getActionStr() {
        return actionStr;
    }

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
