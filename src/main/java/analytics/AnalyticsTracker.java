package analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records the events, pages and user properties the app reports. It keeps them in memory and
 * sends nothing anywhere.
 */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private final List<String> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void logEvent(String event) {
        events.add(event);
    }

    /** A page shown: its class name and its title. */
    public synchronized void trackPage(String pageName, String pageTitle) {
        events.add("page:" + pageName + ":" + pageTitle);
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new LinkedHashMap<>(userProperties);
    }
}
