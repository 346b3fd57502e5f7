/*
 * Keeps, under the singleton's lock, two sets: the info kinds the Today screen counts and the
 * kinds that have finished loading. Each finished kind is handed to the main thread for
 * progressInfoType observers, and getTotalSteps and getFinishedSteps give the two numbers for the
 * progress bar.
 */
package com.dravelio.ring.common.helper;

import android.os.Handler;
import android.os.Looper;

import com.dravelio.ring.RingApplication;

import java.util.EnumSet;
import java.util.Set;

/**
 * The Today screen's sync progress: the kinds of data it waits for, and those that have loaded.
 * Each kind that loads is posted on progressInfoType.
 */
public class TodayProgressBarHelper {
    public enum InfoType {SLEEP, STEP, HRV, HEART_RATE, ACTIVITY, RECOVERY, BLOOD_OXYGEN}

    private static final TodayProgressBarHelper instance = new TodayProgressBarHelper();
    /**
     * LiveData setValue must run on the main thread, so loads finished on other threads go through
     * this handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Set<InfoType> shown = EnumSet.noneOf(InfoType.class);
    private final Set<InfoType> loaded = EnumSet.noneOf(InfoType.class);

    public static TodayProgressBarHelper getInstance() {
        return instance;
    }

    public synchronized void addInfoType(InfoType type) {
        shown.add(type);
        // Re-adding a kind marks it pending again, so a reload counts as unfinished until
        // completeInfoType runs.
        loaded.remove(type);
    }

    public synchronized void hide(InfoType type) {
        shown.remove(type);
    }

    public synchronized void completeInfoType(InfoType type) {
        loaded.add(type);
        // Each kind arrives on its own: values posted before the main thread runs would merge into
        // the last one, and the Today tab counts arrivals.
        MAIN.post(() -> RingApplication.events.progressInfoType.setValue(type));
    }

    public synchronized int getTotalSteps() {
        return shown.size();
    }

    /**
     * Counts loaded kinds that are still shown. Example: shown {SLEEP, STEP, HRV} and loaded
     * {STEP, ACTIVITY} gives 1 of 3.
     */
    public synchronized int getFinishedSteps() {
        int finished = 0;
        for (InfoType type : shown) {
            if (loaded.contains(type)) {
                finished++;
            }
        }
        return finished;
    }
}
