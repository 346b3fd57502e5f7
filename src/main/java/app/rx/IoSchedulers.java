/*
 * Returns RxJava's shared io scheduler for blocking work through one static call.
 */
package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler for blocking work: RxJava's io scheduler. */
public final class IoSchedulers {
    private IoSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
