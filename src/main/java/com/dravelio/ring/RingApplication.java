/*
 * Keeps a static reference to itself, set in onCreate, so code without a Context can reach the
 * application. At launch it also registers the activity tracker and starts the ring connection.
 */
package com.dravelio.ring;

import android.app.Application;
import android.content.Context;

import com.dravelio.ring.common.event.AppEvents;

import app.activity.ActivityTracker;
import ring.ble.BleConnectionManager;

/**
 * The application: the app-wide context and the app-wide events.
 */
public class RingApplication extends Application {
    private static RingApplication application;

    /** The app-wide events. */
    public static final AppEvents events = new AppEvents();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the static getters work for the tracker and connection code that follows;
        // before this point they return null, and getAppContext throws.
        application = this;
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // The bound ring, if any, is connected from the start.
        BleConnectionManager.getInstance().establishConnection();
    }

    public static RingApplication getInstance() {
        return application;
    }

    public static RingApplication getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }
}
