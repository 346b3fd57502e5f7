/*
 * Holds one sleep record as a plain mutable bean. It stores the stage durations, a detail string,
 * a device address, completion, wake and fall-asleep times, and several type, timestamp and
 * raw-time values. The record is filled either through the all-field constructor or one field at a
 * time through setters. Most boxed getters turn a stored null into zero or false, while toString
 * prints the raw fields with their nulls. getTotalTime and the two format getters compute their
 * results from the stored fields on each call, so they reflect a setter's change at once. No
 * method validates or bounds any value.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;
import java.util.Locale;

public class SleepEntity {

    /**
     * Boxed, so it stays null until the constructor or setId supplies a value, and getId returns
     * it unchanged.
     */
    private Long id;
    private Integer deep;//深睡
    private Integer light;//浅睡
    private Integer awake;//清醒
    private Integer rem;//rem
    private String detail;//详情
    private String address;
    private Float completion;
    private Date date;
    private Date updateDate;
    /**
     * Primitive, so an instance built with the no-arg constructor starts at 0, which
     * getWakeUpTimeFormat renders as 00:00.
     */
    private int wakeUpTime;//起床时间 单位 min
    private int fallAsleepTime;//入睡时间 单位 min
    /**
     * Boxed and possibly null; getIsGoMore maps null to Boolean.FALSE, so callers cannot tell
     * unset from false through the getter.
     */
    private Boolean isGoMore;
    private Integer sleepType;
    private Integer napTime;//小睡时间

    private Long gomoreTimestamp;

    /**
     * Unlike most boxed fields here, its getter passes null through, so callers must handle null
     * themselves.
     */
    private Integer sleepChronotype;

    private Integer bedtime;

    /**
     * Primitive long, so it reads 0 until set.
     */
    private long rawTime;


    public SleepEntity() {
    }

    /**
     * Copies every argument straight into its field with no checks, so nulls are kept and become
     * zero or false only through the null-mapping getters. Several adjacent parameters share a
     * type (deep, light, awake, rem as Integer; wakeUpTime and fallAsleepTime as int), so swapped
     * arguments still compile.
     */
    public SleepEntity(Long id, Integer deep, Integer light, Integer awake, Integer rem, String detail, String address, Float completion, Date date, Date updateDate, int wakeUpTime, int fallAsleepTime, Boolean isGoMore, Integer sleepType, Integer napTime, Long gomoreTimestamp, Integer sleepChronotype, Integer bedtime, long rawTime) {
        this.id = id;
        this.deep = deep;
        this.light = light;
        this.awake = awake;
        this.rem = rem;
        this.detail = detail;
        this.address = address;
        this.completion = completion;
        this.date = date;
        this.updateDate = updateDate;
        this.wakeUpTime = wakeUpTime;
        this.fallAsleepTime = fallAsleepTime;
        this.isGoMore = isGoMore;
        this.sleepType = sleepType;
        this.napTime = napTime;
        this.gomoreTimestamp = gomoreTimestamp;
        this.sleepChronotype = sleepChronotype;
        this.bedtime = bedtime;
        this.rawTime = rawTime;
    }

    public String getAddress() {
        return address;
    }

    public Integer getAwake() {
        // Returns 0 for a null field; awake is not part of getTotalTime.
        return awake == null ? Integer.valueOf(0) : awake;
    }

    public Integer getBedtime() {
        // The int-typed branch unboxes bedtime and the result is boxed back to Integer, so a null
        // field comes out as 0 rather than null.
        return bedtime == null ? 0 : bedtime.intValue();
    }

    public Float getCompletion() {
        return completion == null ? Float.valueOf(0f) : completion;
    }

    public Date getDate() {
        return date;
    }

    public Integer getDeep() {
        return deep == null ? Integer.valueOf(0) : deep;
    }

    public String getDetail() {
        return detail;
    }

    public int getFallAsleepTime() {
        return fallAsleepTime;
    }

    public String getFallAsleepTimeFormat() {
        // Splits the minute count into hours and minutes, e.g. 1410 gives 1410/60 = 23 and 1410%60
        // = 30, so "23:30". Values of 1440 or more are not wrapped, so 1500 gives "25:00". The
        // English locale keeps ASCII digits whatever the default locale is.
        return String.format(Locale.forLanguageTag("en"), "%02d:%02d", fallAsleepTime / 60, fallAsleepTime % 60);
    }

    public Long getGomoreTimestamp() {
        return gomoreTimestamp;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsGoMore() {
        // A null field reads as Boolean.FALSE.
        return isGoMore == null ? Boolean.FALSE : isGoMore;
    }

    public Integer getLight() {
        return light == null ? Integer.valueOf(0) : light;
    }

    public Integer getNapTime() {
        return napTime == null ? Integer.valueOf(0) : napTime;
    }

    public long getRawTime() {
        return rawTime;
    }

    public Integer getRem() {
        return rem == null ? Integer.valueOf(0) : rem;
    }

    public Integer getSleepChronotype() {
        // Returns the stored value, including null.
        return sleepChronotype;
    }

    public Integer getSleepType() {
        // A null field reads as 0, so an unset type and a stored 0 look the same to callers.
        return sleepType == null ? Integer.valueOf(0) : sleepType;
    }

    /**
     * Sums rem, light, deep and napTime, each null counting as 0; awake is left out. For example,
     * deep 90, light 200, rem 60 and a null napTime give 350. The int sum wraps on overflow.
     */
    public int getTotalTime() {
        int remMin = rem == null ? 0 : rem;
        int lightMin = light == null ? 0 : light;
        int deepMin = deep == null ? 0 : deep;
        int napMin = napTime == null ? 0 : napTime;
        return remMin + lightMin + deepMin + napMin;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public int getWakeUpTime() {
        return wakeUpTime;
    }

    public String getWakeUpTimeFormat() {
        // Same split as the fall-asleep format, e.g. 435 gives 435/60 = 7 and 435%60 = 15, so
        // "07:15".
        return String.format(Locale.forLanguageTag("en"), "%02d:%02d", wakeUpTime / 60, wakeUpTime % 60);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAwake(Integer awake) {
        this.awake = awake;
    }

    public void setBedtime(Integer bedtime) {
        this.bedtime = bedtime;
    }

    public void setCompletion(Float completion) {
        this.completion = completion;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDeep(Integer deep) {
        this.deep = deep;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFallAsleepTime(int fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public void setGomoreTimestamp(Long gomoreTimestamp) {
        this.gomoreTimestamp = gomoreTimestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the argument as given, null included; getIsGoMore later reads a null as false.
     */
    public void setIsGoMore(Boolean goMore) {
        isGoMore = goMore;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public void setNapTime(Integer napTime) {
        this.napTime = napTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    public void setRem(Integer rem) {
        this.rem = rem;
    }

    public void setSleepChronotype(Integer sleepChronotype) {
        this.sleepChronotype = sleepChronotype;
    }

    public void setSleepType(Integer sleepType) {
        this.sleepType = sleepType;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setWakeUpTime(int wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null shows as "null" even where the getter would return 0 or
        // false.
        return "SleepEntity{" +
                "id=" + id +
                ", deep=" + deep +
                ", light=" + light +
                ", awake=" + awake +
                ", rem=" + rem +
                ", detail='" + detail + '\'' +
                ", address='" + address + '\'' +
                ", completion=" + completion +
                ", date=" + date +
                ", updateDate=" + updateDate +
                ", wakeUpTime=" + wakeUpTime +
                ", fallAsleepTime=" + fallAsleepTime +
                ", isGoMore=" + isGoMore +
                ", sleepType=" + sleepType +
                ", napTime=" + napTime +
                ", gomoreTimestamp=" + gomoreTimestamp +
                ", sleepChronotype=" + sleepChronotype +
                ", bedtime=" + bedtime +
                ", rawTime=" + rawTime +
                '}';
    }
}
