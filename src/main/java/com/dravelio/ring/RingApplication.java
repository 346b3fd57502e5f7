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

    /** The app-wide events. The code reaches them under several names; all are this one holder. */
    public static final AppEvents events = new AppEvents();
    public static final AppEvents appEvents = events;
    public static final AppEvents appViewModel = events;
    public static final AppEvents sharedViewModel = events;
    public static final AppEvents appState = events;
    public static final AppEvents sharedData = events;
    public static final AppEvents ringDevice = events;
    public static final AppEvents appLiveData = events;
    public static final AppEvents bleState = events;
    public static final AppEvents globalData = events;
    public static final AppEvents globalViewModel = events;
    public static final AppEvents instance = events;

    @Override
    public void onCreate() {
        super.onCreate();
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
