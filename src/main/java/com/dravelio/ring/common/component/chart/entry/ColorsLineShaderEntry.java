package com.dravelio.ring.common.component.chart.entry;

/**
 * One point of a chart: its colour resource, its value and the colors to blend. The colors array
 * is stored as given, not copied.
 */
public class ColorsLineShaderEntry {
    private int colorRes;
    private float value;
    private int[] colors;
    private ColorType colorType;

    public enum ColorType {DAY, SLEEP}

    /**
     * Leaves colorType null, so getColorType() callers must handle null.
     */
    public ColorsLineShaderEntry(int colorRes, float value, int[] colors) {
        this.colorRes = colorRes;
        this.value = value;
        this.colors = colors;
    }

    public ColorsLineShaderEntry(int colorRes, float value, int[] colors, ColorType colorType) {
        this.colorRes = colorRes;
        this.value = value;
        this.colors = colors;
        this.colorType = colorType;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int[] getColors() {
        return colors;
    }

    public ColorType getColorType() {
        return colorType;
    }

    public float getValue() {
        return value;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setColorType(ColorType colorType) {
        this.colorType = colorType;
    }
}
