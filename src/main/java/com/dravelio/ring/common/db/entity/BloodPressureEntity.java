/*
 * Carries one blood-pressure reading: the two values sbp and dbp and the Date it was taken, with
 * no checks between them.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * A single blood-pressure reading (mmHg).
 */
public class BloodPressureEntity {
    private Long id;
    /**
     * sbp and dbp are separate nullable Integers. Nothing here keeps both set or orders them, so a
     * reader may meet either one as null.
     */
    private Integer sbp;
    private Integer dbp;
    private Date date;

    public BloodPressureEntity() {
    }

    public BloodPressureEntity(Long id, Integer sbp, Integer dbp, Date date) {
        this.id = id;
        this.sbp = sbp;
        this.dbp = dbp;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSbp() {
        return sbp;
    }

    public void setSbp(Integer sbp) {
        this.sbp = sbp;
    }

    public Integer getDbp() {
        return dbp;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
