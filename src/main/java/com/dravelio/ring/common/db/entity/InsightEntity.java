/*
 * Stores one day's insight card as text, an int suggest, an int card state, two Long times and a
 * Boolean conditionFour. There is no logic here beyond plain getters and setters.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The insight of one day: its text, suggestion and the state of its card.
 */
public class InsightEntity {
    private Long id;
    private Date date;
    private String content;
    /**
     * suggest and state are primitive ints, so a fresh entity reads 0 for both. Which numbers mean
     * what is decided by the code that sets them.
     */
    private int suggest;
    private int state;
    /**
     * setTime and saveTime are Long objects that stay null until set. getSetTime and setSetTime
     * are the getter and setter of a field named setTime; neither is a method that sets a time.
     */
    private Long setTime;
    private Long saveTime;
    /**
     * A Boolean object with three states: true, false, and null when never set.
     */
    private Boolean conditionFour;

    public InsightEntity() {
    }

    public InsightEntity(Long id, Date date, String content, int suggest, int state, Long setTime, Long saveTime, Boolean conditionFour) {
        this.id = id;
        this.date = date;
        this.content = content;
        this.suggest = suggest;
        this.state = state;
        this.setTime = setTime;
        this.saveTime = saveTime;
        this.conditionFour = conditionFour;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSuggest() {
        return suggest;
    }

    public void setSuggest(int suggest) {
        this.suggest = suggest;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getSetTime() {
        return setTime;
    }

    public void setSetTime(Long setTime) {
        this.setTime = setTime;
    }

    public Long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }

    public Boolean getConditionFour() {
        return conditionFour;
    }

    public void setConditionFour(Boolean conditionFour) {
        this.conditionFour = conditionFour;
    }
}
