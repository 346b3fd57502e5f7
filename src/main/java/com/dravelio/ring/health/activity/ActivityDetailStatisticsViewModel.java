package com.dravelio.ring.health.activity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The viewModel variable of fragment_activity and fragment_activity_statistics, whose bindings only
 * keep it.
 */
public class ActivityDetailStatisticsViewModel extends AndroidViewModel {
    public ActivityDetailStatisticsViewModel(@NonNull Application application) {
        super(application);
    }
}
