package com.dravelio.ring.health.activity;

import androidx.lifecycle.ViewModel;

/**
 * The viewModel variable of fragment_activity and fragment_activity_statistics, whose bindings only
 * keep it.
 */
public class ActivityDetailStatisticsViewModel extends ViewModel {
}
