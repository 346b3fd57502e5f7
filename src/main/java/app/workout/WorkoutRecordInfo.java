/*
 * Plain mutable record for one workout: name, resource number, duration, calories, heart rate,
 * date, id, training and map types and a detected flag, read and written through getters and
 * setters. Numeric fields default to 0 and name and date to null until set, and toString prints
 * all eleven fields.
 */
package app.workout;

import java.util.Date;

public class WorkoutRecordInfo {
  private String name;
  private int resources;
  private int category;
  private int duration;
  private int calories;
  private int heartRate;
  /**
   * setDate keeps the caller's Date object itself, so later changes to that object show through
   * getDate.
   */
  private Date date;
  private int id;
  private int trainingType;
  private int mapType;
  private boolean detected;

  public Date getDate() {
    return date;
  }

  public int getId() {
    return id;
  }

  public int getMapType() {
    return mapType;
  }

  public int getTrainingType() {
    return trainingType;
  }

  public int getResources() {
    return resources;
  }

  public int getCalories() {
    return calories;
  }

  public int getDuration() {
    return duration;
  }

  public int getHeartRate() {
    return heartRate;
  }

  public String getName() {
    return name;
  }

  public boolean isDetected() {
    return detected;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public void setDetected(boolean detected) {
    this.detected = detected;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setMapType(int mapType) {
    this.mapType = mapType;
  }

  public void setTrainingType(int trainingType) {
    this.trainingType = trainingType;
  }

  public void setResources(int resources) {
    this.resources = resources;
  }

  public void setCalories(int calories) {
    this.calories = calories;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setHeartRate(int heartRate) {
    this.heartRate = heartRate;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    // Labels use workOut-style names rather than the field names, and a null name or date prints
    // as the text null.
    return "WorkOutRecordsInfo{" +
            "workOutName='" + name + '\'' +
            ", worOutResources=" + resources +
            ", workOutCategory=" + category +
            ", workOutDuration=" + duration +
            ", workOutCalories=" + calories +
            ", workOutHeartRate=" + heartRate +
            ", date=" + date +
            ", id=" + id +
            ", trainingType=" + trainingType +
            ", mapType=" + mapType +
            ", isDetected=" + detected +
            '}';
  }
}
