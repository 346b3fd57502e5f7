/*
 * Returns RxAndroid's main-thread scheduler through one static call, for work that must run on the
 * UI thread.
 */
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The main-thread scheduler: RxAndroid's. */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
