/*
 * Write-only holder of one sleep for the advice request. Start and end are strings, while total
 * and type are ints that read 0 when never set. The four stage counts are boxed, so each can stay
 * null independently of the others.
 */
package com.dravelio.ring.health.recovery.model;

/**
 * One sleep of a day: total and stage minutes, start and end as minutes of the day, type 1 for
 * night sleep and 2 for a nap.
 */
public class Sleep {
    private int total;
    private String startTime;
    private String endTime;
    private int type;
    private Integer awake;
    private Integer deep;
    private Integer light;
    private Integer rem;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAwake(Integer awake) {
        this.awake = awake;
    }

    public void setDeep(Integer deep) {
        this.deep = deep;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public void setRem(Integer rem) {
        this.rem = rem;
    }
}
