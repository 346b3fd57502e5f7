/*
 * isEnabled returns true on every call; no setting changes it.
 */
package config;

/**
 * Whether the app offers a choice of units (metric or imperial); this app does.
 */
public abstract class UnitConfig {
    public static boolean isEnabled() {
        return true;
    }
}
