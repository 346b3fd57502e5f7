package com.dravelio.ring.common.component.chart.entry;

/**
 * Settings for one colored line segment in a chart shader: an integer position, a stroke width and
 * the colors to blend. The colors array is stored as given, not copied.
 */
public class ColorsLineShaderEntry {
    private int position;
    private float lineWidth;
    private int[] colors;
    private ColorType colorType;

    public enum ColorType {DAY, SLEEP}

    /**
     * Leaves colorType null, so getColorType() callers must handle null.
     */
    public ColorsLineShaderEntry(int position, float lineWidth, int[] colors) {
        this.position = position;
        this.lineWidth = lineWidth;
        this.colors = colors;
    }

    public ColorsLineShaderEntry(int position, float lineWidth, int[] colors, ColorType colorType) {
        this.position = position;
        this.lineWidth = lineWidth;
        this.colors = colors;
        this.colorType = colorType;
    }

    public int getPosition() {
        return position;
    }

    public int[] getColors() {
        return colors;
    }

    public ColorType getColorType() {
        return colorType;
    }

    public float getValue() {
        return lineWidth;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setColorType(ColorType colorType) {
        this.colorType = colorType;
    }
}
