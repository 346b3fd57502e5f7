/*
 * Builds the list of notification kinds for the settings screen and persists the user's choices.
 * loadNotifications keeps the KINDS rows whose type the ring supports and marks each enabled from
 * a JSON list in preferences; saveNotifications writes the enabled types back and sends them to
 * the ring. attach must come before onNotificationEnabled or onListenerDialogCancelled, since both
 * call into the activity.
 */
package notification;

import android.bluetooth.BluetoothAdapter;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.ble.command.DeviceCommander;
import app.settings.BandNotificationSettings;
import app.temperature.PreferenceStore;
import app.util.JsonUtils;

/**
 * The notification kinds the ring supports (BandNotificationSettings) with those the user sends to
 * it. Switching a kind on asks for what it needs: calls and SMS their permissions, the other apps
 * the notification access.
 */
public class NotificationViewModel {
    public static final int TYPE_CALL = 0;
    public static final int TYPE_SMS = 1;
    /**
     * Each row is type, icon resource, name resource; the list keeps this row order, so support
     * only filters and never reorders.
     */
    private static final int[][] KINDS = {
            {TYPE_CALL, R.drawable.ic_notification_call, R.string.notification_call},
            {TYPE_SMS, R.drawable.ic_notification_sms, R.string.notification_sms},
            {2, R.drawable.ic_notification_email, R.string.notification_email},
            {3, R.drawable.ic_notification_app, R.string.notification_app}};
    private static final String ENABLED_KEY = "band_notification_enabled";

    private final MutableLiveData<List<BandNotification>> notificationList = new MutableLiveData<>();
    /**
     * Set by attach; null until then.
     */
    private IndicatorLightActivity activity;
    /**
     * The type whose switch waits on the notification-access dialog, remembered so a cancel can
     * turn that one back off.
     */
    private int listenerType;

    public void attach(IndicatorLightActivity activity) {
        this.activity = activity;
    }

    public LiveData<List<BandNotification>> getNotificationList() {
        return notificationList;
    }

    public void loadNotifications() {
        List<Integer> supported = BandNotificationSettings.getNotificationList();
        List<Integer> enabled = JsonUtils.toList(PreferenceStore.getInstance().getString(ENABLED_KEY, null), Integer[].class);
        List<BandNotification> list = new ArrayList<>();
        for (int[] kind : KINDS) {
            // A null supported list yields an empty card list; supported [1, 3] gives SMS first,
            // then the app kind.
            if (supported != null && supported.contains(kind[0])) {
                list.add(new BandNotification(kind[0], kind[1], kind[2], enabled.contains(kind[0])));
            }
        }
        // LiveData.setValue must be called on the main thread.
        notificationList.setValue(list);
    }

    /** Stores the kinds switched on and sends them to the ring. */
    public void saveNotifications(List<BandNotification> list) {
        // Only switched-on types are stored, so a kind turned off is dropped and an all-off screen
        // saves an empty list.
        List<Integer> enabled = new ArrayList<>();
        for (BandNotification notification : list) {
            if (notification.isEnabled()) {
                enabled.add(notification.getType());
            }
        }
        PreferenceStore.getInstance().putString(ENABLED_KEY, JsonUtils.toJson(enabled));
        // The ring receives the same list just stored, so phone and ring agree after each save.
        DeviceCommander.getInstance().sendNotificationTypes(enabled);
    }

    public void createBond(String address) {
        // getRemoteDevice throws IllegalArgumentException when the address is not a valid
        // Bluetooth address.
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).createBond();
    }

    public void onNotificationEnabled(int type) {
        // Calls get the phone-state tip and the answer-call request, and SMS gets its own
        // permission check. Any other kind opens the access dialog only when the app is not yet a
        // notification listener; otherwise nothing happens.
        if (type == TYPE_CALL) {
            activity.showPhoneStatePermissionTip();
            activity.requestAnswerCallPermission();
        } else if (type == TYPE_SMS) {
            activity.checkSmsPermission();
        } else if (!NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName())) {
            listenerType = type;
            activity.showListenerDialog();
        }
    }

    /** Without the notification access the app's notifications can't reach the ring. */
    public void onListenerDialogCancelled() {
        // Reverts only the remembered type's switch; other switches keep their state.
        activity.updateItemChecked(listenerType, false);
    }
}
