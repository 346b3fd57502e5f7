/*
 * Write-only holder of the profile for the advice request. Every field reads 0 or null until its
 * setter runs, and height and weight take whole numbers only.
 */
package com.dravelio.ring.health.recovery.model;

/**
 * The user's profile as the advice request sends it: age, sex, height (cm) and weight (kg).
 */
public class UserInfo {
    private int age;
    private String sex;
    private int height;
    private int weight;

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
