/*
 * Plain mutable holder with no constructor: title starts as 0 and info and type as null until the
 * setters fill them. InfoType names the five fields a row can edit.
 */
package com.dravelio.ring.user.profile;

/**
 * One profile row: its title, the value shown, and which field it edits.
 */
public class ProfileBean {
    private int title;
    private String info;
    private InfoType type;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public InfoType getType() {
        return type;
    }

    public void setType(InfoType type) {
        this.type = type;
    }

    public enum InfoType {
        GENDER, HEIGHT, WEIGHT, BIRTHDAY, STEP_LENGTH
    }
}
