/*
 * Pairs a notification type code with its icon and name resource ids, all fixed at construction.
 * The enabled flag is the only mutable field, and saveNotifications collects the types whose flag
 * is set.
 */
package notification;

/** One kind of phone notification the ring can show, and whether it is sent to the ring. */
public class BandNotification {
    private final int type;
    private final int iconRes;
    private final int nameRes;
    /**
     * Changed in place through setEnabled, so every holder of this object sees the new state.
     */
    private boolean enabled;

    public BandNotification(int type, int iconRes, int nameRes, boolean enabled) {
        this.type = type;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
