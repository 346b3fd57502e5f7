/*
 * A single eagerly created instance whose only call asks the ring, through BandCommandManager, for
 * its sleep data; nothing is returned or kept here.
 */
package com.dravelio.ring.health.sleep.utils;

import app.ble.command.BandCommandManager;

/**
 * Ends the night on a pull to refresh: the ring is asked for its sleep, which its listener stores.
 */
public class SleepEndManager {
    private static final SleepEndManager instance = new SleepEndManager();

    public static SleepEndManager getInstance() {
        return instance;
    }

    public void endSleep() {
        BandCommandManager.getInstance().querySleep();
    }
}
