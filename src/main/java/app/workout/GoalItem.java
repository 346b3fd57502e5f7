/*
 * Mutable holder describing one goal option: its goal type, title, subtitle and description text,
 * an elevation value, a count and a selected flag. With only the implicit constructor, each field
 * starts at its Java default (null, 0 or false) until its setter runs, and setSelected is the one
 * way to change selection.
 */
package app.workout;

import com.crrepa.ble.conn.type.CRPGoalsType;

public class GoalItem {
  private boolean selected;
  private String title;
  private String subtitle;
  private String description;
  private float elevation;
  private int count;
  private CRPGoalsType goalType;

  public String getDescription() {
    return description;
  }

  public CRPGoalsType getGoalType() {
    return goalType;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public float getElevation() {
    return elevation;
  }

  public int getCount() {
    return count;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setGoalType(CRPGoalsType goalType) {
    this.goalType = goalType;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setElevation(float elevation) {
    this.elevation = elevation;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
