package chart.bar;

/**
 * The common base of the chart data sets; it holds nothing of its own.
 */
public abstract class BaseChartData {
}
