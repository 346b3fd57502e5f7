/*
 * A single shared tracker whose three calls each write one prefixed line to the app log; it keeps
 * no state, so calls may come in any order.
 */
package analytics;

import logging.Logger;

/**
 * Records the events, pages and user properties the app reports in the app's log. It sends
 * nothing anywhere.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        Logger.info("analytics event: " + event);
    }

    /** A page shown: its class name and its title. */
    public void trackPage(String pageName, String pageTitle) {
        // A page "Home" titled "Start" is logged as: analytics page: Home (Start).
        Logger.info("analytics page: " + pageName + " (" + pageTitle + ")");
    }

    public void setUserProperty(String name, String value) {
        Logger.info("analytics user property: " + name + " = " + value);
    }
}
