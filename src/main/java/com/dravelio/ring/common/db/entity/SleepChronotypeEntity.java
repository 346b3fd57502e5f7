/*
 * Stores the sleep chronotype result for one day as a date and a bedtime hour.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The sleep chronotype found for one day, with its bedtime hour (0-23).
 */
public class SleepChronotypeEntity {
    private Long id;
    private Date date;
    /**
     * An unchecked Integer. The 0-23 range is not enforced here, so a value such as 24 or -1 is
     * stored as given, and an unset bedtime is null.
     */
    private Integer bedtime;

    public SleepChronotypeEntity() {
    }

    public SleepChronotypeEntity(Long id, Date date, Integer bedtime) {
        this.id = id;
        this.date = date;
        this.bedtime = bedtime;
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

    public Integer getBedtime() {
        return bedtime;
    }

    public void setBedtime(Integer bedtime) {
        this.bedtime = bedtime;
    }
}
