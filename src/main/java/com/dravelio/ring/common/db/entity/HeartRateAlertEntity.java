/*
 * Holds the high heart-rate alert setting as an on/off switch plus a value, one record per stored
 * id.
 */
package com.dravelio.ring.common.db.entity;

/**
 * The high heart-rate alert: on or off and its rate.
 */
public class HeartRateAlertEntity {
    private Long id;
    /**
     * Both fields are nullable wrappers, so unboxing enable or hr before either is set throws
     * NullPointerException.
     */
    private Boolean enable;
    private Integer hr;

    public HeartRateAlertEntity() {
    }

    public HeartRateAlertEntity(Long id, Boolean enable, Integer hr) {
        this.id = id;
        this.enable = enable;
        this.hr = hr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Integer getHr() {
        return hr;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }
}
