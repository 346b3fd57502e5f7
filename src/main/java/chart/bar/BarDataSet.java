/*
 * Holds the data for a bar chart: a label, the bar width and a list of bars. Each bar is a
 * BarEntry with a start value, a bar value, a normal colour and a highlight colour. Both classes
 * are filled once through their constructors. Only the entries, the width and the entry fields
 * have getters.
 */
package chart.bar;

import java.util.List;

public class BarDataSet extends BaseChartData {

    // 图表名
    private String label;

    // 每条柱子的数值
    private List<BarEntry> entries;

    // 图表的每根柱子的宽度
    private float width;

    /**
     * Keeps the given list reference as it is, so later changes to that list show up through
     * getEntries.
     */
    public BarDataSet(String label, List<BarEntry> entries, float width) {
        this.label = label;
        this.entries = entries;
        this.width = width;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public float getWidth() {
        return width;
    }

    public static class BarEntry {

        private float startValue;

        private float barValue;

        private int color;

        private int highLightColor;

        public BarEntry(float startValue, float barValue, int color, int highLightColor) {
            this.startValue = startValue;
            this.barValue = barValue;
            this.color = color;
            this.highLightColor = highLightColor;
        }

        public float getBarValue() {
            return barValue;
        }

        public int getColor() {
            return color;
        }

        public int getHighLightColor() {
            return highLightColor;
        }

        public float getStartValue() {
            return startValue;
        }

        @Override
        public String toString() {
            return "InnerEntry{" +
                    "startValue=" + startValue +
                    ", barValue=" + barValue +
                    ", color=" + color +
                    ", highLightColor=" + highLightColor +
                    '}';
        }
    }

}
