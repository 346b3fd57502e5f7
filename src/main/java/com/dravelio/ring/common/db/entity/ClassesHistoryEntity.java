/*
 * Records one class history entry as its stored id, an int historyId and the Date of the entry.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One class (meditation) history entry.
 */
public class ClassesHistoryEntity {
    private Long id;
    /**
     * Primitive int, so an entity built with the no-argument constructor reports 0 here until set.
     */
    private int historyId;
    private Date date;

    public ClassesHistoryEntity() {
    }

    public ClassesHistoryEntity(Long id, int historyId, Date date) {
        this.id = id;
        this.historyId = historyId;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
