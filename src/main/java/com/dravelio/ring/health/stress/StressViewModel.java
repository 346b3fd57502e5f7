package com.dravelio.ring.health.stress;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The stressViewModel variable of fragment_recovery_detail's binding, which only keeps it: the
 * recovery page reads the stress ratio itself.
 */
public class StressViewModel extends AndroidViewModel {
    public StressViewModel(@NonNull Application application) {
        super(application);
    }
}
