package com.dravelio.ring.common.helper;

import java.util.EnumSet;
import java.util.Set;

/**
 * The Today screen's sync progress: the kinds of data it waits for.
 */
public class TodayProgressBarHelper {
    public enum InfoType {SLEEP, STEP, HRV, HEART_RATE, ACTIVITY, RECOVERY, BLOOD_OXYGEN}

    private static final TodayProgressBarHelper instance = new TodayProgressBarHelper();
    private final Set<InfoType> shown = EnumSet.noneOf(InfoType.class);

    public static TodayProgressBarHelper getInstance() {
        return instance;
    }

    public synchronized void show(InfoType type) {
        shown.add(type);
    }

    public synchronized void hide(InfoType type) {
        shown.remove(type);
    }
}
