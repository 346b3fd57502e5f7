package com.dravelio.ring.health.sleep;

/**
 * A page of the sleep card pager: one night's statistics, as on the sleep tab's day page.
 */
public class SleepDetailFragment extends SleepDayStatisticsFragment {
}
