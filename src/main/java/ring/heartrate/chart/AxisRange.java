/*
 * Mutable holder for a chart axis range made of a minimum, a maximum and a step; all three stay 0
 * until their setters are called.
 */
package ring.heartrate.chart;

public class AxisRange {

    private float min;

    private float max;

    private float step;

    public float getStep() {
        return step;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setMax(float max) {
        this.max = max;
    }


}
