package com.dravelio.ring.health.stress;

import androidx.lifecycle.ViewModel;

/**
 * The stressViewModel variable of fragment_recovery_detail's binding, which only keeps it: the
 * recovery page reads the stress ratio itself.
 */
public class StressViewModel extends ViewModel {
}
