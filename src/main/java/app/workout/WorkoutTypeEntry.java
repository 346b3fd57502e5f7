/*
 * Describes one workout type by name and resource id, both set only in the constructor; training
 * type and category are filled in later by setters and stay null and 0 until then.
 */
package app.workout;

import com.dravelio.ring.health.workout.WorkOutTrainingType;

public class WorkoutTypeEntry {
  private String name;
  private int resourceId;
  private WorkOutTrainingType trainingType;
  private int category;

  public WorkoutTypeEntry(String name, int resourceId) {
    this.name = name;
    this.resourceId = resourceId;
  }

  public WorkOutTrainingType getTrainingType() {
    return trainingType;
  }

  public int getResourceId() {
    return resourceId;
  }

  public String getName() {
    return name;
  }

  public int getCategory() {
    return category;
  }

  public void setTrainingType(WorkOutTrainingType trainingType) {
    this.trainingType = trainingType;
  }

  public void setCategory(int category) {
    this.category = category;
  }
}
