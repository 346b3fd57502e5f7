/*
 * Keeps, as the application's lifecycle callbacks, an ordered list of live activities and a count
 * of started ones. Creation appends, resume moves an already tracked activity to the end, and
 * destruction removes it, so the last entry is the one most recently created or resumed. Start and
 * stop raise and lower the count. Reads return copies or plain values.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities (registered by the application): which are alive, in the order
 * they were created or last resumed, and how many are started, that is visible.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Starts minus stops; above zero means at least one screen is visible.
     */
    private int startedCount;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public int getActivityCount() {
        return activities.size();
    }

    public int getStartedCount() {
        return startedCount;
    }

    /** The activity created or resumed last, or null when none is alive. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The activities alive, the top one last. */
    public List<Activity> getActivities() {
        // A copy, so callers can finish activities while iterating without the tracker's list
        // changing under them.
        return new ArrayList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only an activity already in the list moves; one created before the callbacks were
        // registered is not added here. Example: A then B created gives [A, B]; returning to A
        // gives [B, A].
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
