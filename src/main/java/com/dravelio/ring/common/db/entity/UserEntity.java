/*
 * Holds the user's profile: gender, birthday, and height, weight and step length each in two
 * units. All fields are nullable, and nothing converts between the two units of a pair.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The user's profile; each length and weight is kept in both units.
 */
public class UserEntity {
    private Long id;
    /**
     * A bare Integer whose coding is not defined in this class.
     */
    private Integer gender;
    private Date birthday;
    /**
     * Each pair (heightCm/heightIn, weightKg/weightLbs, stepLengthCm/stepLengthIn) is two
     * independent fields. Setting one never updates the other, so a caller changing a value must
     * set both or the units will disagree. For example, setHeightCm(180) leaves heightIn at its
     * old value.
     */
    private Integer heightCm;
    private Integer heightIn;
    /**
     * Integers, so fractions are not kept: 70.5 kg must be rounded before it is set.
     */
    private Integer weightKg;
    private Integer weightLbs;
    private Integer stepLengthCm;
    private Integer stepLengthIn;

    public UserEntity() {
    }

    /**
     * Parameters run id, gender, birthday, then the six measures in field order. All six are
     * Integer, so a swapped pair compiles.
     */
    public UserEntity(Long id, Integer gender, Date birthday, Integer heightCm, Integer heightIn, Integer weightKg, Integer weightLbs, Integer stepLengthCm, Integer stepLengthIn) {
        this.id = id;
        this.gender = gender;
        this.birthday = birthday;
        this.heightCm = heightCm;
        this.heightIn = heightIn;
        this.weightKg = weightKg;
        this.weightLbs = weightLbs;
        this.stepLengthCm = stepLengthCm;
        this.stepLengthIn = stepLengthIn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(Integer heightCm) {
        this.heightCm = heightCm;
    }

    public Integer getHeightIn() {
        return heightIn;
    }

    public void setHeightIn(Integer heightIn) {
        this.heightIn = heightIn;
    }

    public Integer getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(Integer weightKg) {
        this.weightKg = weightKg;
    }

    public Integer getWeightLbs() {
        return weightLbs;
    }

    public void setWeightLbs(Integer weightLbs) {
        this.weightLbs = weightLbs;
    }

    public Integer getStepLengthCm() {
        return stepLengthCm;
    }

    public void setStepLengthCm(Integer stepLengthCm) {
        this.stepLengthCm = stepLengthCm;
    }

    public Integer getStepLengthIn() {
        return stepLengthIn;
    }

    public void setStepLengthIn(Integer stepLengthIn) {
        this.stepLengthIn = stepLengthIn;
    }
}
