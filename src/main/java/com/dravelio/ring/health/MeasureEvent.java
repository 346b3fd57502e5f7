/*
 * Mutable pair of a measurement type and a flag, sent on measureEvent; endMeasuring posts one with
 * flag false.
 */
package com.dravelio.ring.health;

public class MeasureEvent {
  private int type;
  private boolean flag;

  public MeasureEvent(int type, boolean flag) {
    this.type = type;
    this.flag = flag;
  }

  public MeasureEvent() {
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }
}
