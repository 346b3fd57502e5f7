/*
 * Stores the mood value tagged on a single day, keyed by a Date.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The mood tag of one day; the date is the start of that day.
 */
public class DailyTagEntity {
    private Long id;
    /**
     * Nothing here truncates the Date to the start of its day, so the caller must pass that value
     * itself.
     */
    private Date date;
    /**
     * Nullable, so an unset mood reads null.
     */
    private Integer moodValue;

    public DailyTagEntity() {
    }

    public DailyTagEntity(Long id, Date date, Integer moodValue) {
        this.id = id;
        this.date = date;
        this.moodValue = moodValue;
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

    public Integer getMoodValue() {
        return moodValue;
    }

    public void setMoodValue(Integer moodValue) {
        this.moodValue = moodValue;
    }
}
