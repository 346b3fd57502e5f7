/*
 * Carries one workout record: its times, type and state, step, distance and calorie totals, goal,
 * heart-rate summary, minutes per intensity zone and a file path. A record is built by the
 * constructor, filled through setters, or overwritten from another record with copy. copy moves
 * every field but the id, so an existing record can take a newer record's values while keeping its
 * key. The primitive fields rawTime, timeStamp, step and goalValue read 0 when unset, and every
 * other field is nullable.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * One workout, from the app or from the ring (rawTime is the ring's start time).
 */
public class WorkOutRecordsEntity {
    private Long id;
    /**
     * startDate and endDate are independent Dates. Nothing here checks that the end follows the
     * start or agrees with trainingSeconds.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Neither rawTime nor timeStamp is derived from startDate or from each other. Each must be set
     * on its own, and both read 0 until then.
     */
    private long rawTime;
    private long timeStamp;
    /**
     * trainingType, trainingState, saveType and goalType are bare Integers whose codes are not
     * defined in this class.
     */
    private Integer trainingType;
    private Integer trainingState;
    private Integer saveType;
    /**
     * Kept as a String, not a number, so its format is set by whoever writes it.
     */
    private String intensity;
    /**
     * show and isDetected are Boolean objects that stay null until set, so unboxing either one
     * before then throws NullPointerException.
     */
    private Boolean show;
    private Boolean isDetected;
    /**
     * A primitive int, while distance is a nullable Integer. A record with no data therefore reads
     * 0 steps but null distance.
     */
    private int step;
    private Integer distance;
    /**
     * Float, so it may be fractional when set and is null when unset.
     */
    private Float calories;
    /**
     * Nothing here derives this from startDate and endDate. A one-hour workout holds 3600 here
     * only if the writer set it.
     */
    private Integer trainingSeconds;
    private Integer goalType;
    /**
     * A primitive long that reads 0 when no goal was set, even while goalType is null.
     */
    private long goalValue;
    /**
     * The heart-rate samples held as one String. minHr, maxHr and heartRate are separate fields
     * not computed from it here, so each must be set alongside the list.
     */
    private String hrList;
    private Integer minHr;
    private Integer maxHr;
    private Integer heartRate;
    /**
     * The five zone fields (light, weight, aerobic, anaerobic, max) are separate nullable
     * Integers. Nothing sums them or checks them against trainingSeconds, so a 30-minute workout
     * can hold any split its writer sets.
     */
    private Integer lightMinutes;
    private Integer weightMinutes;
    private Integer aerobicMinutes;
    private Integer anaerobicMinutes;
    private Integer maxMinutes;
    /**
     * A Long object that is null until set, unlike the primitive timeStamp.
     */
    private Long saveTime;
    /**
     * Stored as given, with no check of its format.
     */
    private String address;
    private Integer averageStepFrequency;
    /**
     * Float, so it is null when unset and may be fractional when set.
     */
    private Float climb;
    /**
     * Kept only as text. This class never opens or checks the file, so the path can outlive the
     * file it names.
     */
    private String filePath;

    public WorkOutRecordsEntity() {
    }

    /**
     * Takes all 31 fields in declaration order. Many neighbouring parameters share a type (runs of
     * Integer, two longs, two Dates), so a swapped argument compiles silently. A new field must be
     * added here, to the getters and setters, and to copy.
     */
    public WorkOutRecordsEntity(Long id, Date startDate, Date endDate, long rawTime, long timeStamp, Integer trainingType, Integer trainingState, Integer saveType, String intensity, Boolean show, Boolean isDetected, int step, Integer distance, Float calories, Integer trainingSeconds, Integer goalType, long goalValue, String hrList, Integer minHr, Integer maxHr, Integer heartRate, Integer lightMinutes, Integer weightMinutes, Integer aerobicMinutes, Integer anaerobicMinutes, Integer maxMinutes, Long saveTime, String address, Integer averageStepFrequency, Float climb, String filePath) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rawTime = rawTime;
        this.timeStamp = timeStamp;
        this.trainingType = trainingType;
        this.trainingState = trainingState;
        this.saveType = saveType;
        this.intensity = intensity;
        this.show = show;
        this.isDetected = isDetected;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.trainingSeconds = trainingSeconds;
        this.goalType = goalType;
        this.goalValue = goalValue;
        this.hrList = hrList;
        this.minHr = minHr;
        this.maxHr = maxHr;
        this.heartRate = heartRate;
        this.lightMinutes = lightMinutes;
        this.weightMinutes = weightMinutes;
        this.aerobicMinutes = aerobicMinutes;
        this.anaerobicMinutes = anaerobicMinutes;
        this.maxMinutes = maxMinutes;
        this.saveTime = saveTime;
        this.address = address;
        this.averageStepFrequency = averageStepFrequency;
        this.climb = climb;
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public long getRawTime() {
        return rawTime;
    }

    public void setRawTime(long rawTime) {
        this.rawTime = rawTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Integer getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(Integer trainingType) {
        this.trainingType = trainingType;
    }

    public Integer getTrainingState() {
        return trainingState;
    }

    public void setTrainingState(Integer trainingState) {
        this.trainingState = trainingState;
    }

    public Integer getSaveType() {
        return saveType;
    }

    public void setSaveType(Integer saveType) {
        this.saveType = saveType;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public Boolean getIsDetected() {
        return isDetected;
    }

    public void setIsDetected(Boolean isDetected) {
        this.isDetected = isDetected;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Float getCalories() {
        return calories;
    }

    public void setCalories(Float calories) {
        this.calories = calories;
    }

    public Integer getTrainingSeconds() {
        return trainingSeconds;
    }

    public void setTrainingSeconds(Integer trainingSeconds) {
        this.trainingSeconds = trainingSeconds;
    }

    public Integer getGoalType() {
        return goalType;
    }

    public void setGoalType(Integer goalType) {
        this.goalType = goalType;
    }

    public long getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(long goalValue) {
        this.goalValue = goalValue;
    }

    public String getHrList() {
        return hrList;
    }

    public void setHrList(String hrList) {
        this.hrList = hrList;
    }

    public Integer getMinHr() {
        return minHr;
    }

    public void setMinHr(Integer minHr) {
        this.minHr = minHr;
    }

    public Integer getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(Integer maxHr) {
        this.maxHr = maxHr;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public Integer getLightMinutes() {
        return lightMinutes;
    }

    public void setLightMinutes(Integer lightMinutes) {
        this.lightMinutes = lightMinutes;
    }

    public Integer getWeightMinutes() {
        return weightMinutes;
    }

    public void setWeightMinutes(Integer weightMinutes) {
        this.weightMinutes = weightMinutes;
    }

    public Integer getAerobicMinutes() {
        return aerobicMinutes;
    }

    public void setAerobicMinutes(Integer aerobicMinutes) {
        this.aerobicMinutes = aerobicMinutes;
    }

    public Integer getAnaerobicMinutes() {
        return anaerobicMinutes;
    }

    public void setAnaerobicMinutes(Integer anaerobicMinutes) {
        this.anaerobicMinutes = anaerobicMinutes;
    }

    public Integer getMaxMinutes() {
        return maxMinutes;
    }

    public void setMaxMinutes(Integer maxMinutes) {
        this.maxMinutes = maxMinutes;
    }

    public Long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getAverageStepFrequency() {
        return averageStepFrequency;
    }

    public void setAverageStepFrequency(Integer averageStepFrequency) {
        this.averageStepFrequency = averageStepFrequency;
    }

    public Float getClimb() {
        return climb;
    }

    public void setClimb(Float climb) {
        this.climb = climb;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Takes every value of the other record but its id.
     */
    public void copy(WorkOutRecordsEntity other) {
        // Every field is assigned, so nulls in the other record overwrite values here too, and id
        // is left out so this record keeps its key. other must not be null, or this first line
        // throws NullPointerException. Date references are shared, not cloned: after copy both
        // records hold the same mutable Date objects, so changing one through its getter shows in
        // the other.
        this.startDate = other.startDate;
        this.endDate = other.endDate;
        this.rawTime = other.rawTime;
        this.timeStamp = other.timeStamp;
        this.trainingType = other.trainingType;
        this.trainingState = other.trainingState;
        this.saveType = other.saveType;
        this.intensity = other.intensity;
        this.show = other.show;
        this.isDetected = other.isDetected;
        // step and goalValue are primitives and copy their numbers. The wrapper fields copy
        // references, which cannot leak changes because Integer, Float and Boolean are immutable.
        this.step = other.step;
        this.distance = other.distance;
        this.calories = other.calories;
        this.trainingSeconds = other.trainingSeconds;
        this.goalType = other.goalType;
        this.goalValue = other.goalValue;
        this.hrList = other.hrList;
        this.minHr = other.minHr;
        this.maxHr = other.maxHr;
        this.heartRate = other.heartRate;
        this.lightMinutes = other.lightMinutes;
        this.weightMinutes = other.weightMinutes;
        this.aerobicMinutes = other.aerobicMinutes;
        this.anaerobicMinutes = other.anaerobicMinutes;
        this.maxMinutes = other.maxMinutes;
        this.saveTime = other.saveTime;
        this.address = other.address;
        this.averageStepFrequency = other.averageStepFrequency;
        this.climb = other.climb;
        // A field added to the class must also be added here, or copy keeps this record's old
        // value for it.
        this.filePath = other.filePath;
    }
}
